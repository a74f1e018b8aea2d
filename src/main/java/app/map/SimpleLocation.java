/*
 * Holds a latitude and longitude pair with an address string that, unlike the coordinates, may be
 * null. No getter exposes the address, but equals, hashCode and toString all include it.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleLocation {
    private final String address;
    private final double latitude;
    private final double longitude;

    public SimpleLocation(double latitude, double longitude, String address) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SimpleLocation)) {
            return false;
        } else {
            SimpleLocation location = (SimpleLocation)other;
            // Coordinates are compared as boxed Doubles, so NaN equals NaN and 0.0 differs from
            // -0.0, matching Double.hashCode below.
            if (!Intrinsics.areEqual((Double) this.latitude, location.latitude)) {
                return false;
            } else if (!Intrinsics.areEqual((Double) this.longitude, location.longitude)) {
                return false;
            } else {
                // Intrinsics.areEqual tolerates null, so two locations with null addresses and
                // equal coordinates are equal.
                return Intrinsics.areEqual(this.address, location.address);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null address contributes 0, which keeps hashCode consistent with the null-tolerant
        // equals.
        return (Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31 + (this.address == null ? 0 : this.address.hashCode());
    }

    @Override
    public String toString() {
        return "SimpleLocation(lat=" + this.latitude + ", long=" + this.longitude + ", address=" + this.address + ")";
    }
}
