// Stand-in for the AMap 3D map SDK's BitmapDescriptor (com.amap.api:3dmap): a drawable resource id.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
