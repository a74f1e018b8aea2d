// Stand-in for the AMap 3D map SDK's Marker (com.amap.api:3dmap). Its info window is its snippet,
// shown in its row of the stand-in map.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private Object object;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    public String label() {
        return infoWindowShown ? options.title + "\n" + options.snippet : options.title;
    }

    public int iconResId() {
        return options.icon == null ? 0 : options.icon.resId;
    }
}
