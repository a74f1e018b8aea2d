/*
 * Holds one POS item for a user along with its group id. It is serializable and cloneable and uses
 * Gson field names. Unlike the other entities, its fields can be changed through setters, and each
 * setter rejects a null string. Equality needs the same id and a name that matches when case is
 * ignored, while hashing uses the id alone.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class PosItem implements Serializable, Cloneable {
    @SerializedName("posItmId")
    private String posItemId;
    @SerializedName("posItmNm")
    private String posItemName;
    @SerializedName("enbld")
    private boolean isEnabled;
    @SerializedName("posItmGrpId")
    private String itemGroupId;
    private String userName;

    /**
     * User, id, name and group id must be non-null.
     */
    public PosItem(String userName, String posItemId, String posItemName, boolean isEnabled, String itemGroupId) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(posItemId, "posItemId");
        Intrinsics.checkNotNullParameter(posItemName, "posItemName");
        Intrinsics.checkNotNullParameter(itemGroupId, "itemGroupId");
        this.userName = userName;
        this.posItemId = posItemId;
        this.posItemName = posItemName;
        this.isEnabled = isEnabled;
        this.itemGroupId = itemGroupId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields shallowly. A setter called on the copy replaces a
        // reference and leaves the source unchanged.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PosItem) {
            PosItem posItem = (PosItem) obj;
            // Example: ("P1", "Cola") equals ("P1", "COLA") but not ("P1", "Cola Zero") or ("P2",
            // "Cola"). Items that are equal here always share posItemId, so hashing on the id
            // alone stays consistent.
            return Intrinsics.areEqual(posItem.posItemId, this.posItemId) &&
                    StringsKt.equals(posItem.posItemName, this.posItemName, true);
        }
        return false;
    }

    public final String getItemGroupId() {
        return this.itemGroupId;
    }

    public final String getPosItemId() {
        return this.posItemId;
    }

    public final String getPosItemName() {
        return this.posItemName;
    }

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public int hashCode() {
        return this.posItemId.hashCode();
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final void setItemGroupId(String itemGroupId) {
        Intrinsics.checkNotNullParameter(itemGroupId, "<set-?>");
        this.itemGroupId = itemGroupId;
    }

    /**
     * Changing posItemId changes the hash code. An item already stored in a HashSet, or used as a
     * HashMap key, can no longer be found after this call.
     */
    public final void setPosItemId(String posItemId) {
        Intrinsics.checkNotNullParameter(posItemId, "<set-?>");
        this.posItemId = posItemId;
    }

    public final void setPosItemName(String posItemName) {
        Intrinsics.checkNotNullParameter(posItemName, "<set-?>");
        this.posItemName = posItemName;
    }

    public final void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }

    /**
     * Converting to a string yields only the item name.
     */
    public String toString() {
        return this.posItemName;
    }

}
