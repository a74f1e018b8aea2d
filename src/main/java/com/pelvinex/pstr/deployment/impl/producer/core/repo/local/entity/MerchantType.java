/*
 * Holds one merchant type for a user. The short constructor builds a name-only entry with an empty
 * id and description and enabled set to false.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantType {
    private String merchantTypeId;
    private String merchantTypeName;
    private String description;
    private String userName;
    private boolean enabled;

    /**
     * Arguments come name first, then user, the reverse of the full constructor's order:
     * MerchantType("Retail", "u1") stores userName "u1", id "", name "Retail", description "" and
     * enabled false.
     */
    public MerchantType(String merchantTypeName, String userName) {
        this(userName, "", merchantTypeName, "", false);
    }

    /**
     * User, id and name must be non-null. description is not checked and may be null.
     */
    public MerchantType(String userName, String merchantTypeId, String merchantTypeName, String description, boolean enabled) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(merchantTypeId, "mrchTypId");
        Intrinsics.checkNotNullParameter(merchantTypeName, "mrchTypeNm");
        this.userName = userName;
        this.merchantTypeId = merchantTypeId;
        this.merchantTypeName = merchantTypeName;
        this.description = description;
        this.enabled = enabled;
    }

    public final String getMerchantTypeId() {
        return this.merchantTypeId;
    }

    public final String getMerchantTypeName() {
        return this.merchantTypeName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public String toString() {
        return this.merchantTypeName;
    }

}
