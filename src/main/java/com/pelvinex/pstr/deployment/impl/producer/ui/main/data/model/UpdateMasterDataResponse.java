/*
 * Wraps a response whose payload is a single string, with status and error fields kept by
 * BaseResponse.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model;

import com.pelvinex.pstr.common.app.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateMasterDataResponse extends BaseResponse {

    private final String payload;


    public UpdateMasterDataResponse(String payload, boolean status, String errorCode, String errorMessage) {
        super(status, errorCode, errorMessage);

        // A null payload, errorCode or errorMessage throws here, after the superclass constructor
        // has already run.
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        this.payload= payload;
    }

    public final String getPayload() {
        return payload;
    }

}
