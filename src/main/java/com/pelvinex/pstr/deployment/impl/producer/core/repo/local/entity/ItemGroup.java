/*
 * Holds one item group for a user, with Gson field names. sortOrder and userName carry no
 * @SerializedName, so Gson matches them by their field names. The second constructor lets
 * sortOrder fall back to 0.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemGroup {
    @SerializedName("itmGrpNm")
    private String groupName;
    @SerializedName("itmGrpId")
    private String groupId;
    private int sortOrder;
    private String userName;
    @SerializedName("enbld")
    private boolean enabled;

    /**
     * The user name, id and group name must be non-null. sortOrder is stored as given.
     */
    public ItemGroup(String userName, String id, String groupName, boolean enabled, int sortOrder) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        this.userName = userName;
        this.groupId = id;
        this.groupName = groupName;
        this.enabled = enabled;
        this.sortOrder = sortOrder;
    }

    // Default-argument constructor: sortOrder falls back to 0 when bit 0x10 of the mask is set.
    public ItemGroup(String userName, String id, String groupName, boolean enabled, int sortOrder, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 0x10 with sortOrder 7 stores 0, while a mask of 0 stores 7. Only bit
        // 0x10 is tested, so other bits change nothing.
        this(userName, id, groupName, enabled, (defaultsMask & 0x10) != 0 ? 0 : sortOrder);
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

}
