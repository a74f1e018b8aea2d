// Stand-in for the Google Maps SDK's Marker (play-services-maps). Its info window is its snippet,
// shown in its row of the stand-in map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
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
