package app.gmap;

import android.content.Context;

import app.map.SimpleLocation;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.d_2;

import f.e0.c.l;
import f.x;

/**
 * Passes each location result to action as a SimpleLocation with an empty third field.
 */
public final class ForwardingLocationCallback extends d_2 {
    final l<SimpleLocation, x> action;
    final boolean keepUpdates;
    final GoogleMapProvider provider;
    final Context context;

    ForwardingLocationCallback(l<? super SimpleLocation, x> action, boolean _keepUpdates, GoogleMapProvider provider,
            Context context) {
        super();
        this.action = (l<SimpleLocation, x>) action;
        this.keepUpdates = _keepUpdates;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void b(LocationResult locationResult) {
        // A null result is ignored, and action is not called.
        if (locationResult != null) {
            l<SimpleLocation, x> simpleLocationResult = this.action;
            boolean _keepUpdates = this.keepUpdates;
            GoogleMapProvider owner = this.provider;
            Context ctx = this.context;
            simpleLocationResult.j(
                    new SimpleLocation(locationResult.b().getLatitude(), locationResult.b().getLongitude(), ""));
            // Without keepUpdates, the request for this context is removed after the first
            // delivered location, which makes it one-shot.
            if (!_keepUpdates) {
                owner.init(ctx);
            }
        }
    }
}
