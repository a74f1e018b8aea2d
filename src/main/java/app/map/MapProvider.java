package app.map;

import android.content.Context;

import f.e0.c.l;
import f.x;

/**
 * This is the map backend contract. ApiKeyMapProvider adds setApiKey on top of it.
 */
public interface MapProvider {
    void createMap(Context context, boolean enabled, l<? super SimpleLocation, x> onLocation);

    MapView getMapView();

    String getProviderName();

    void init(Context context);

    boolean isLocationValid(Context context, double latitude, double longitude);

    void onDestroy();
}
