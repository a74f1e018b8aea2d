/*
 * Holds one zone within a country for a user, with Gson names, and ZoneDaoImpl stores and reads
 * it. Identity is the pair of zone id and country id, so the same zone id under two countries
 * gives two distinct zones.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Zone {
    @SerializedName("zoneNm")
    private String zoneName;
    private String userName;
    @SerializedName("zoneId")
    private String zoneId;
    @SerializedName("ctryId")
    private String countryId;
    @SerializedName("enbld")
    private boolean enabled;

    /**
     * All four strings must be non-null, which is why a NULL text column read back by ZoneDaoImpl
     * fails here.
     */
    public Zone(String userName, String zoneId, String zoneName, String countryId, boolean enabled) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Intrinsics.checkNotNullParameter(zoneName, "zoneName");
        Intrinsics.checkNotNullParameter(countryId, "countryId");
        this.userName = userName;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.countryId = countryId;
        this.enabled = enabled;
    }

    public final String getCountryId() {
        return this.countryId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getZoneId() {
        return this.zoneId;
    }

    public final String getZoneName() {
        return this.zoneName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when zoneId and countryId both match; zoneName is not compared.
        if (obj instanceof Zone) {
            Zone zone = (Zone) obj;
            return Intrinsics.areEqual(zone.zoneId, this.zoneId) &&
                    Intrinsics.areEqual(zone.countryId, this.countryId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the two ids joined into one string, so equal zones hash alike: ("Z1", "C2")
        // hashes "Z1C2". ("Z", "1C2") gives the same hash, but equals still tells the two apart.
        return Intrinsics.stringPlus(zoneId, countryId).hashCode();
    }

    /**
     * Converting to a string yields the zone name.
     */
    public String toString() {
        return this.zoneName;
    }
}
