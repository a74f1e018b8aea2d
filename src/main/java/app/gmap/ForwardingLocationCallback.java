/*
 * Turns fused location results into SimpleLocation values for a Kotlin callback, and in one-shot
 * mode stops the owning provider's updates after the first delivery. GoogleMapProvider builds one
 * per createMap call and registers it behind a SoftLocationCallback, which forwards each result
 * here. A null result is ignored and leaves updates running.
 */
package app.gmap;

import android.content.Context;

import app.map.SimpleLocation;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingLocationCallback extends LocationCallback {
    final Function1<SimpleLocation, Unit> action;
    final boolean keepUpdates;
    final GoogleMapProvider provider;
    final Context context;

    ForwardingLocationCallback(Function1<? super SimpleLocation, Unit> action, boolean _keepUpdates, GoogleMapProvider provider,
            Context context) {
        super();
        this.action = (Function1<SimpleLocation, Unit>) action;
        this.keepUpdates = _keepUpdates;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            Function1<SimpleLocation, Unit> simpleLocationResult = this.action;
            boolean _keepUpdates = this.keepUpdates;
            GoogleMapProvider owner = this.provider;
            Context ctx = this.context;
            simpleLocationResult.invoke(
                    new SimpleLocation(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude(), ""));
            // When keepUpdates is false the stop comes after the action has run, so the single
            // location is delivered before updates for this context are removed.
            if (!_keepUpdates) {
                owner.stopLocationUpdates(ctx);
            }
        }
    }
}
