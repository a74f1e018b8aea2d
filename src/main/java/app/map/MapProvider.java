package app.map;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This is the map backend contract. ApiKeyMapProvider adds setCountryCode on top of it.
 */
public interface MapProvider {
    void createMap(Context context, boolean enabled, Function1<? super SimpleLocation, Unit> onLocation);

    MapView getMapView();

    String getProviderName();

    void stopLocationUpdates(Context context);

    boolean navigateTo(Context context, double latitude, double longitude);

    void onDestroy();
}
