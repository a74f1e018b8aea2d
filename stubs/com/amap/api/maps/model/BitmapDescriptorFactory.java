// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (com.amap.api:3dmap).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
