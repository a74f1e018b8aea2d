/*
 * Carries one ConfigurationResponse alongside the success flag and error fields that BaseResponse
 * keeps.
 */
package com.pelvinex.pstr.iokit.remoteconfig.model;

import com.pelvinex.pstr.common.app.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationResponseWrapper extends BaseResponse {
    private final ConfigurationResponse payload;

    public ConfigurationResponseWrapper(ConfigurationResponse payload, boolean success, String errorCode, String errorMessage) {
        super(success, errorCode, errorMessage);
        // Error code and message must be non-null, but the payload is not checked and may be null.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.payload = payload;
    }

    public final ConfigurationResponse getPayload() {
        return this.payload;
    }
}
