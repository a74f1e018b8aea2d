/*
 * Holds one competitor for a user, with short JSON names for Gson. Identity rests on the
 * competitor id alone, so equals and hashCode treat two instances with the same id as one,
 * whatever their name, user or enabled flag.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Competitor implements Cloneable {
    private String userName;
    @SerializedName("comptrId")
    private String competitorId;
    @SerializedName("comptrNm")
    private String competitorName;
    @SerializedName("enbld")
    private boolean enabled;

    /**
     * Rejects a null user name, id or name at once. enabled is a primitive and needs no check.
     */
    public Competitor(String userName, String comptId, String comptName, boolean enabled) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(comptId, "comptId");
        Intrinsics.checkNotNullParameter(comptName, "comptName");
        this.userName = userName;
        this.competitorId = comptId;
        this.competitorName = comptName;
        this.enabled = enabled;
    }

    public final String getCompetitorId() {
        return this.competitorId;
    }

    public final String getCompetitorName() {
        return this.competitorName;
    }

    /**
     * Object.clone gives a shallow copy, and implementing Cloneable is what keeps it from throwing
     * CloneNotSupportedException.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }


    //override hash and equals
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Competitor) {
            // Intrinsics.areEqual compares null-safely, so a null id on either side does not throw
            // here.
            return Intrinsics.areEqual(((Competitor) obj).competitorId, competitorId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return competitorId.hashCode();
    }

    /**
     * Converting to a string yields just the name.
     */
    public String toString() {
        return this.competitorName;
    }

}
