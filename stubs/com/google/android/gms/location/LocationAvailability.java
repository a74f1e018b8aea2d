// Stand-in for Google Play services' LocationAvailability (play-services-location); the stand-in
// client reports none.
package com.google.android.gms.location;

public final class LocationAvailability {
    private LocationAvailability() {
    }
}
