/*
 * Contract for a rendered map that accepts markers and camera moves and reports addresses and map
 * loading through listeners. The nested MapViewDefaults holds Kotlin default-argument bridges.
 * Callers pass a bit mask in which bit 2 marks the second argument as omitted, and any non-null
 * superCall throws.
 */
package app.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;

public interface MapView {

    final class MapViewDefaults {
        public static void addMarker$default(MapView mapView, MapMarker marker, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addMarker");
            } else {
                // Bit 2 marks flag as omitted. For example, mask 2 with flag true still calls
                // addMarker(marker, false).
                if ((mask & 2) != 0) {
                    flag = false;
                }

                mapView.addMarker(marker, flag);
            }
        }

        public static void moveToLocation$default(MapView mapView, SimpleLocation location, float zoom, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveToLocation");
            } else {
                // With bit 2 set, the caller's zoom is replaced by -1.0F before forwarding, so the
                // implementation receives that value rather than any number passed in.
                if ((mask & 2) != 0) {
                    zoom = -1.0F;
                }

                mapView.moveToLocation(location, zoom);
            }
        }
    }

    void addMarker(MapMarker marker, boolean flag);

    void addMarkers(Collection<MapMarker> markers);

    void clear();

    void moveToLocation(SimpleLocation location, float zoom);

    void setOnAddressListener(Function1<? super String, Unit> listener);

    void setOnMapLoadedListener(Function0<Unit> listener);
}
