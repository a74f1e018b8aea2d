/*
 * Result of adding a merchant: the base response's success flag, error code and message, plus the
 * merchant it carries, which is fixed once built.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model;

import com.pelvinex.pstr.common.app.BaseResponse;

public final class AddMerchantResponse extends BaseResponse {
    private final Merchant merchant;

    public AddMerchantResponse(Merchant merchant, boolean success, String errorCode, String errorMessage) {
        super(success, errorCode, errorMessage);
        this.merchant = merchant;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }
}
