package app.gmap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

import app.location.impl.CoordinateFormat;
import app.map.MapProvider;
import app.map.MapType;
import app.map.MapView;
import app.map.SimpleLocation;

import d.c.a.b.h.i_2;

import f.e0.c.l;
import f.e0.d.k_2;
import f.o;
import f.x;

import java.util.Map;
import java.util.WeakHashMap;

public final class GoogleMapProvider implements MapProvider {
    private final Context context;
    /**
     * Holds one client and callback per context. Weak keys let an entry disappear once its context
     * is no longer referenced elsewhere.
     */
    private final WeakHashMap<Context, o<com.google.android.gms.location.b_2, SoftLocationCallback>> clientCallbacks;

    public GoogleMapProvider(Context context) {
        k_2.e(context, "context");
        this.context = context;
        this.clientCallbacks = new WeakHashMap<>();
    }

    private static final void logRemoveFailure(Exception exception) {
        k_2.e(exception, "it");
        Log.d("GoogleMapLocationProvider", "Failed to call removeLocationUpdates of Google Map.");
        Log.d("GoogleMapLocationProvider", String.valueOf(exception.getMessage()));
    }

    private static final void logRemoveSuccess(i_2 task) {
        k_2.e(task, "it");
        Log.d("GoogleMapLocationProvider", "Successfully call removeLocationUpdates of Google Map.");
    }

    @Override
    public void init(Context context) {
        k_2.e(context, "context");
        // Stops the earlier request for this context before forgetting it. The outcome is only
        // logged, and with no earlier request only the remove runs.
        o<com.google.android.gms.location.b_2, SoftLocationCallback> previous = this.clientCallbacks.get(context);
        if (previous != null) {
            i_2 task = previous.c().n(previous.d());
            task.d(exception -> logRemoveFailure(exception));
            task.b(result -> logRemoveSuccess(result));
        }
        this.clientCallbacks.remove(context);
    }

    @Override
    public void createMap(Context context, boolean keepUpdates, l<? super SimpleLocation, x> action) {
        k_2.e(context, "context");
        k_2.e(action, "action");
        // Clears any earlier request for the same context, so at most one stays registered per
        // context.
        init(context);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.m(100);
        locationRequest.l(2000L);
        locationRequest.c(1500L);
        // Wrapped so that the client holds the forwarding callback, together with its action and
        // context, only through a soft reference.
        SoftLocationCallback callback = new SoftLocationCallback(new ForwardingLocationCallback(action, keepUpdates, this, context));
        com.google.android.gms.location.b_2 client = com.google.android.gms.location.f_2.a(context);
        this.clientCallbacks.put(context, new o<>(client, callback));
        // Updates are delivered on the looper of the calling thread.
        client.o(locationRequest, callback, Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        // Unregisters every tracked callback without observing the result, then forgets all of
        // them.
        for (Map.Entry<Context, o<com.google.android.gms.location.b_2, SoftLocationCallback>> entry : this.clientCallbacks.entrySet()) {
            o<com.google.android.gms.location.b_2, SoftLocationCallback> pair = entry.getValue();
            com.google.android.gms.location.b_2 client = pair.c();
            SoftLocationCallback callback = pair.d();
            client.n(callback);
        }
        this.clientCallbacks.clear();
    }

    @Override
    public MapView getMapView() {
        return GoogleMapFragment.companion.newInstance();
    }

    @Override
    public boolean isLocationValid(Context context, double latitude, double longitude) {
        k_2.e(context, "context");
        // Coordinates are sent with six decimals, for example 31.23 becomes "31.230000".
        return openNavigation(context, CoordinateFormat.format(6, latitude), CoordinateFormat.format(6, longitude));
    }

    @Override
    public String getProviderName() {
        return MapType.GMAP.name();
    }

    /**
     * Returns true only when the intent resolves to the Google Maps package and the activity was
     * started.
     */
    public boolean openNavigation(Context context, String destLat, String destLon) {
        k_2.e(context, "context");
        k_2.e(destLat, "destLat");
        k_2.e(destLon, "destLon");
        Uri uri = Uri.parse("google.navigation:q=" + destLat + "," + destLon);
        k_2.d(uri, "parse(\"google.navigation:q=${destLat},${destLon}\")");

        Intent mapIntent = new Intent("android.intent.action.VIEW", uri);

        mapIntent.setPackage("com.google.android.apps.maps");

        // Verify if the Google Maps app is installed
        boolean launched;
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
            launched = true;
        } else {
            launched = false;
        }

        return launched;
    }
}
