/*
 * Extends the base merchant with a server id and an enabled flag, each under its own JSON key, and
 * makes the id the sole basis of identity. Two Merchants with the same id but different names are
 * equal and hash alike.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model;

import com.google.gson.annotations.SerializedName;

public class Merchant extends BaseMerchant {

    @SerializedName("mrchId")
    private String merchantId;

    @SerializedName("enbld")
    private boolean enabledStatus;

    public Merchant(String mrchNm, String mrchTyp, String mrchSubTyp, String mrchId, boolean enbld) {
        super(mrchNm, mrchTyp, mrchSubTyp);
        this.merchantId = mrchId;
        this.enabledStatus = enbld;
    }

    /**
     * Two merchants match by id; an object that is not a Merchant never matches.
     * A null id throws here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Merchant)) {
            return false;
        }
        return getMerchantId().equals(((Merchant) o).getMerchantId());
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    @Override
    public int hashCode() {
        // Uses the id alone, as equals does, so equal merchants share a hash.
        return getMerchantId().hashCode();
    }

    public boolean isEnabledStatus() {
        return enabledStatus;
    }

    public void setEnabledStatus(boolean enabledStatus) {
        this.enabledStatus = enabledStatus;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
