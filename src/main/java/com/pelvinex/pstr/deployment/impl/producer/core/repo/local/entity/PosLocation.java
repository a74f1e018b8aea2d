/*
 * Holds one POS location for a user under Gson field names. Two locations are equal when their ids
 * match, and toString yields the name.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PosLocation {
    @SerializedName("itmLocnId")
    private String locationId;
    @SerializedName("itmLocnNm")
    private String locationName;
    @SerializedName("enbld")
    private boolean enabled;
    private String userName;

    /**
     * User, id and name must be non-null.
     */
    public PosLocation(String userName, String locationId, String locationName, boolean enabled) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        this.userName = userName;
        this.locationId = locationId;
        this.locationName = locationName;
        this.enabled = enabled;
    }

    public final String getLocationId() {
        return this.locationId;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PosLocation) {
            return Intrinsics.areEqual(((PosLocation) obj).locationId, locationId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only locationId to match equals, so ("L1", "Shelf") and ("L1", "Aisle") count as
        // one location in a set.
        return locationId.hashCode();
    }

    public String toString() {
        return this.locationName;
    }
}
