package app.gmap;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.d_2;

import f.e0.d.k_2;

import java.lang.ref.SoftReference;

/**
 * Registered with the location client in place of the real callback. The real one is held only
 * softly, so it can be released under memory pressure.
 */
public class SoftLocationCallback extends d_2 {
    private final SoftReference<d_2> callbackRef;

    public SoftLocationCallback(d_2 callback) {
        this.callbackRef = new SoftReference<>(callback);
    }

    @Override
    public void b(LocationResult locationResult) {
        k_2.e(locationResult, "locationResult");
        // Base handling runs before forwarding.
        super.b(locationResult);
        // Once the referent is cleared, results are dropped silently.
        if (this.callbackRef.get() != null) {
            Object obj = this.callbackRef.get();
            k_2.c(obj);
            ((d_2) obj).b(locationResult);
        }
    }

    @Override
    public void a(LocationAvailability locationAvailability) {
        k_2.e(locationAvailability, "locationAvailability");
        super.a(locationAvailability);
        // Availability changes are dropped in the same way once the referent is gone.
        if (this.callbackRef.get() != null) {
            Object obj = this.callbackRef.get();
            k_2.c(obj);
            ((d_2) obj).a(locationAvailability);
        }
    }
}
