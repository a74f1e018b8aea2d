package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The serialized names are the JSON keys, so fields can be renamed but the keys must stay.
 */
public class BaseMerchant {
    @SerializedName("mrchNm")
    private String merchantName;
    @SerializedName("mrchTypId")
    private String merchantType;
    @SerializedName("mrchSubTypId")
    private String merchantSubtype;

    public BaseMerchant(final String merchantName, final String merchantType, final String merchantSubtype) {
        this.merchantName = merchantName;
        this.merchantType = merchantType;
        this.merchantSubtype = merchantSubtype;
    }

    /**
     * Equality and hash use only the name, and a null name throws here. A Merchant, which matches
     * by id, never matches. Don't rename a merchant while it sits in a hashed collection.
     */
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof BaseMerchant) || o instanceof Merchant) return false;
        return getMerchantName().equals(((BaseMerchant) o).getMerchantName());
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantSubtype() {
        return merchantSubtype;
    }

    public String getMerchantType() {
        return this.merchantType;
    }

    @Override
    public int hashCode() {
        return this.merchantName.hashCode();
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantSubtype(String merchantSubtype) {
        this.merchantSubtype = merchantSubtype;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    @Override
    public String toString() {
        return getMerchantName();
    }
}
