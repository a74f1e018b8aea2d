/*
 * Holds one tag for a user. The id, code and display name are final once built. userName is not
 * final but has no setter here. toString yields the name.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTag {
    private final String tagId;
    private final String tagCode;
    private final String tagName;
    private final boolean enabled;
    private String userName;

    /**
     * All four strings must be non-null. The check messages use the short names id, tag and name.
     */
    public ItemTag(String userName, String tagId, String tagCode, String tagName, boolean enabled) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(tagId, "id");
        Intrinsics.checkNotNullParameter(tagCode, "tag");
        Intrinsics.checkNotNullParameter(tagName, "name");
        this.userName = userName;
        this.tagId = tagId;
        this.tagCode = tagCode;
        this.tagName = tagName;
        this.enabled = enabled;
    }

    public final String getTagId() {
        return this.tagId;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final String getTagCode() {
        return this.tagCode;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public String toString() {
        return this.tagName;
    }

}
