/*
 * Holds one payment option for a user, with Gson field names. Equality and hashing use the option
 * id only, so options with the same id count as the same key in sets and maps, whatever their name
 * or flag.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOption implements Cloneable {
    @SerializedName("pymtOptnId")
    private String optionId;
    @SerializedName("pymtOptnNm")
    private String optionName;
    @SerializedName("enbld")
    private boolean enabled;
    private String userName;

    /**
     * userName and optionId must be non-null. optionName is not checked and may be null.
     */
    public PaymentOption(String userName, String optionId, String optionName, boolean enabled) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        this.userName = userName;
        this.optionId = optionId;
        this.optionName = optionName;
        this.enabled = enabled;
    }

    public final String getOptionId() {
        return this.optionId;
    }

    public final String getOptionName() {
        return this.optionName;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same String references as the
     * source.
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

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PaymentOption) {
            return Intrinsics.areEqual(((PaymentOption) obj).optionId, optionId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return optionId.hashCode();
    }
}
