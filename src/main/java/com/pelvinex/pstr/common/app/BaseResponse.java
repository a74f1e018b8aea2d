package com.pelvinex.pstr.common.app;

/**
 * The reply envelope of every backend call: "result", "errorCode" and "errorMessage" (Gson reads
 * the fields by these names); the wrappers that extend it add the "payload".
 */
public class BaseResponse {
    private final boolean result;
    private final String errorCode;
    private final String errorMessage;

    public BaseResponse(boolean result, String errorCode, String errorMessage) {
        this.result = result;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final boolean getResult() {
        return this.result;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
