/*
 * Forwards location results and availability changes to another LocationCallback that it holds
 * only through a SoftReference, so the garbage collector may clear the target under memory
 * pressure. Once cleared, every later event is dropped silently while this wrapper itself stays
 * registered.
 */
package app.gmap;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationCallback;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;

public class SoftLocationCallback extends LocationCallback {
    private final SoftReference<LocationCallback> callbackRef;

    public SoftLocationCallback(LocationCallback callback) {
        this.callbackRef = new SoftReference<>(callback);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        // The base class handler runs first, then the target if it still exists; availability
        // changes follow the same order.
        super.onLocationResult(locationResult);
        Object obj = this.callbackRef.get();
        if (obj != null) {
            ((LocationCallback) obj).onLocationResult(locationResult);
        }
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        Intrinsics.checkNotNullParameter(locationAvailability, "locationAvailability");
        super.onLocationAvailability(locationAvailability);
        Object obj = this.callbackRef.get();
        if (obj != null) {
            ((LocationCallback) obj).onLocationAvailability(locationAvailability);
        }
    }
}
