// Stand-in for the Google Maps SDK's BitmapDescriptor (play-services-maps): a drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
