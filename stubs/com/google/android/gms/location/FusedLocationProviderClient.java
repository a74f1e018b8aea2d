// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location): it answers
// from Android's LocationManager. Each request listens on every enabled provider (passive aside) and
// first hands on the newest last-known location, if there is one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Priority and fastest interval are ignored, unlike Play services; only the interval reaches
 * LocationManager, with no minimum distance, and the returned task is already complete.
 */
public class FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            removeLocationUpdates(callback);
            Looper target = looper != null ? looper : Looper.getMainLooper();
            LocationListener listener = location -> callback.onLocationResult(new LocationResult(location));
            listeners.put(callback, listener);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
                manager.requestLocationUpdates(provider, request.interval, 0f, listener, target);
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            }
            if (last != null) {
                Location first = last;
                new Handler(target).post(() -> {
                    if (listeners.get(callback) == listener) listener.onLocationChanged(first);
                });
            }
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
