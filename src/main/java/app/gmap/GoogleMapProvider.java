/*
 * Requests fused location updates per Android context and opens turn-by-turn navigation in the
 * Google Maps app. createMap cancels any earlier request for the same context, wraps the caller's
 * action in a ForwardingLocationCallback inside a SoftLocationCallback, and records the client and
 * wrapper in clientCallbacks. stopLocationUpdates and onDestroy use those records to unregister.
 * navigateTo formats coordinates and hands them to openNavigation, which launches the Maps app
 * only if the intent resolves.
 */
package app.gmap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import app.location.impl.CoordinateFormat;
import app.map.MapProvider;
import app.map.MapType;
import app.map.MapView;
import app.map.SimpleLocation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.WeakHashMap;

public final class GoogleMapProvider implements MapProvider {
    private final Context context;
    /**
     * Weak keys let an entry vanish once its context is collected, even if stopLocationUpdates was
     * never called; each context holds at most one request because createMap stops the previous
     * one first.
     */
    private final WeakHashMap<Context, Pair<FusedLocationProviderClient, SoftLocationCallback>> clientCallbacks;

    public GoogleMapProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.clientCallbacks = new WeakHashMap<>();
    }

    private static final void logRemoveFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        Log.d("GoogleMapLocationProvider", "Failed to call removeLocationUpdates of Google Map.");
        Log.d("GoogleMapLocationProvider", String.valueOf(exception.getMessage()));
    }

    private static final void logRemoveSuccess(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Log.d("GoogleMapLocationProvider", "Successfully call removeLocationUpdates of Google Map.");
    }

    @Override
    public void stopLocationUpdates(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Pair<FusedLocationProviderClient, SoftLocationCallback> previous = this.clientCallbacks.get(context);
        if (previous != null) {
            // Removal is asynchronous; both listeners only log, and the map entry below is dropped
            // right away without waiting for the task.
            Task task = previous.getFirst().removeLocationUpdates(previous.getSecond());
            task.addOnFailureListener(exception -> logRemoveFailure(exception));
            task.addOnCompleteListener(result -> logRemoveSuccess(result));
        }
        // Runs even when nothing was registered, so stopping twice or for an unknown context does
        // nothing further.
        this.clientCallbacks.remove(context);
    }

    @Override
    public void createMap(Context context, boolean keepUpdates, Function1<? super SimpleLocation, Unit> action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        // Cancels this context's earlier request so a second createMap replaces its stream of
        // updates instead of adding another.
        stopLocationUpdates(context);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(100);
        // Updates are requested every 2000 ms and never delivered more often than every 1500 ms.
        locationRequest.setInterval(2000L);
        locationRequest.setFastestInterval(1500L);
        SoftLocationCallback callback = new SoftLocationCallback(new ForwardingLocationCallback(action, keepUpdates, this, context));
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        // Stored before the request so stopLocationUpdates, including the call a one-shot
        // ForwardingLocationCallback makes, can find this client and wrapper.
        this.clientCallbacks.put(context, new Pair<>(client, callback));
        // Callbacks are delivered on the calling thread's Looper.
        client.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<Context, Pair<FusedLocationProviderClient, SoftLocationCallback>> entry : this.clientCallbacks.entrySet()) {
            Pair<FusedLocationProviderClient, SoftLocationCallback> pair = entry.getValue();
            FusedLocationProviderClient client = pair.getFirst();
            SoftLocationCallback callback = pair.getSecond();
            client.removeLocationUpdates(callback);
        }
        this.clientCallbacks.clear();
    }

    @Override
    public MapView getMapView() {
        return GoogleMapFragment.Companion.create();
    }

    @Override
    public boolean navigateTo(Context context, double latitude, double longitude) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Six decimal places in US format, so 31.2304 becomes "31.230400" with a dot separator
        // whatever the device locale.
        return openNavigation(context, CoordinateFormat.format(6, latitude), CoordinateFormat.format(6, longitude));
    }

    @Override
    public String getProviderName() {
        return MapType.GMAP.name();
    }

    public boolean openNavigation(Context context, String destLat, String destLon) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(destLat, "destLat");
        Intrinsics.checkNotNullParameter(destLon, "destLon");
        // For example 31.230400 and 121.473700 give google.navigation:q=31.230400,121.473700.
        Uri uri = Uri.parse("google.navigation:q=" + destLat + "," + destLon);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"google.navigation:q=${destLat},${destLon}\")");

        Intent mapIntent = new Intent("android.intent.action.VIEW", uri);

        // Limiting the intent to the Maps package means resolveActivity below returns null, and
        // false is returned, when that app cannot handle it.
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
