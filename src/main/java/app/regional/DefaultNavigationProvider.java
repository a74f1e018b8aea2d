/*
 * Implements MapProvider with one location subscription per Context. createMap registers a
 * LocationListener for the context and requests updates from the enabled providers.
 * stopLocationUpdates and onDestroy remove those listeners again. The map of listeners is the only
 * place the class keeps them, so removing an entry is what ends its updates. navigateTo hands
 * coordinates to an external navigation app by intent, and getMapView builds a fresh map fragment
 * on each call.
 */
package app.regional;

import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import app.amap.AmapMapFragment;
import app.location.impl.CoordinateFormat;
import app.map.MapProvider;
import app.map.MapType;
import app.map.MapView;
import app.map.SimpleLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The provider used in China: the AMap view, fixes from the platform LocationManager (every enabled
 * provider but the passive one) and navigation in the AMap app.
 */
public final class DefaultNavigationProvider implements MapProvider {
    /**
     * Weak keys, at most one listener per context, since createMap first clears any earlier one.
     */
    private final WeakHashMap<Context, LocationListener> listeners = new WeakHashMap<>();

    public DefaultNavigationProvider(Context context) {
    }

    @Override
    public void createMap(Context context, boolean keepUpdates, Function1<? super SimpleLocation, Unit> action) {
        // Drops the listener from an earlier call for the same context, so repeated calls don't
        // stack subscriptions.
        stopLocationUpdates(context);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = location -> {
            action.invoke(new SimpleLocation(location.getLatitude(), location.getLongitude(), ""));
            // With keepUpdates false, the first fix delivered removes the listener from every
            // provider at once.
            if (!keepUpdates) {
                stopLocationUpdates(context);
            }
        };
        listeners.put(context, listener);
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                // 2000 is the minimum time between updates in milliseconds and 0 the minimum
                // distance in metres; callbacks arrive on the calling thread's Looper.
                manager.requestLocationUpdates(provider, 2000L, 0f, listener, Looper.myLooper());
            }
        }
    }

    @Override
    public MapView getMapView() {
        return AmapMapFragment.Companion.create();
    }

    @Override
    public String getProviderName() {
        return MapType.AMAP.name();
    }

    /**
     * Stops the updates requested for this context.
     */
    @Override
    public void stopLocationUpdates(Context context) {
        LocationListener listener = listeners.remove(context);
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }

    /**
     * Returns true only when the AMap app takes the navigation intent.
     */
    @Override
    public boolean navigateTo(Context context, double latitude, double longitude) {
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + context.getPackageName() + "&lat="
                + CoordinateFormat.format(6, latitude) + "&lon=" + CoordinateFormat.format(6, longitude) + "&dev=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.autonavi.minimap");
        // A null result means no activity in that package handles the URI, so the method returns
        // false rather than letting startActivity throw.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<Context, LocationListener> entry : listeners.entrySet()) {
            ((LocationManager) entry.getKey().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(entry.getValue());
        }
        listeners.clear();
    }
}
