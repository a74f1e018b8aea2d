/*
 * Holds one country for a user, read from JSON by Gson under short field names. Two countries are
 * equal when their ids match, and toString gives the name.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    @SerializedName("ctryId")
    private String countryId;
    @SerializedName("ctryNm")
    private String countryName;
    @SerializedName("enbld")
    private Boolean enabled;
    private String userName;

    /**
     * userName, countryId and countryName must be non-null. enabled is a boxed Boolean with no
     * check, so it may be null, and callers of getEnabled must allow for that.
     */
    public Country(String userName, String countryId, String countryName, Boolean enabled) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(countryId, "countryId");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.userName = userName;
        this.countryId = countryId;
        this.countryName = countryName;
        this.enabled = enabled;
    }

    public final String getCountryId() {
        return this.countryId;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Country) {
            return Intrinsics.areEqual(((Country) obj).countryId, countryId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only countryId to match equals, so a HashSet keeps one entry per id: id "C1" with
        // name "North" and id "C1" with name "Nord" collapse into one entry.
        return countryId.hashCode();
    }

    public String toString() {
        return this.countryName;
    }
}
