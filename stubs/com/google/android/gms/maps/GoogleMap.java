// Stand-in for the Google Maps SDK's GoogleMap (play-services-maps): keeps the markers and the camera
// it is given and shows them as rows of text; a click on a marker's row goes to the click listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once here, with no animation as in the SDK.
 */
public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private LatLng target;
    private float zoom = 2f;
    private OnMarkerClickListener markerClickListener;
    private LinearLayout view;

    LinearLayout attach(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        render();
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::render);
        markers.add(marker);
        render();
        return marker;
    }

    public void clear() {
        markers.clear();
        render();
    }

    public void animateCamera(CameraUpdate update) {
        target = update.target;
        // Zoom is kept as given, while the SDK limits it to the map's zoom range.
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        render();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private void render() {
        if (view == null) return;
        view.removeAllViews();
        TextView camera = new TextView(view.getContext());
        camera.setText(target == null ? "" : target.latitude + ", " + target.longitude + " @" + zoom);
        view.addView(camera);
        for (Marker marker : markers) {
            TextView row = new TextView(view.getContext());
            row.setText(marker.label());
            row.setCompoundDrawablesWithIntrinsicBounds(marker.iconResId(), 0, 0, 0);
            row.setOnClickListener(v -> {
                // Returning false opens only this marker's window here; the SDK also centers the
                // camera on it and closes any other open window.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
            });
            view.addView(row);
        }
    }
}
