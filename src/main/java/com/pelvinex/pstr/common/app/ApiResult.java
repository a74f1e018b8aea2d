/*
 * Immutable value holding a business call's outcome: a success flag, an error code and message,
 * and an optional payload of type T. It is built either field by field or from a BaseResponse plus
 * data. It compares, hashes and prints by all four fields, so two results with equal fields are
 * interchangeable in equality checks and as map keys.
 */
package com.pelvinex.pstr.common.app;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<T> {
    private final boolean successful;
    private final String errorCode;
    private final String errorMessage;
    private final T data;

    /**
     * 从BaseResponse实例，以及可能为null的data实例构建Result。
     *
     * @param baseResponse BaseResponse实例。
     * @param data 业务层所返回的数据。
     * @constructor 创建一个ApiResult实例，其第一、二、三个字段从baseResponse中获得，第四个字段是data。
     */
    public ApiResult(BaseResponse baseResponse, T data) {
        // Delegates to the four-field constructor; baseResponse must be non-null, since its
        // getters are called on it directly.
        this(baseResponse.getResult(), baseResponse.getErrorCode(), baseResponse.getErrorMessage(), data);
    }

    public ApiResult(boolean successful, String errorCode, String errorMessage, T data) {
        this.successful = successful;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    /**
     * 获得业务返回数据的值。
     *
     * @return 返回数据的值。由于某种原因，可能为null。
     */
    public final T getData() {
        return this.data;
    }

    /**
     * 获得业务错误的代码。
     *
     * @return 错误代码字符串。
     */
    public final String getErrorCode() {
        return this.errorCode;
    }

    /**
     * 获得业务错误的消息。
     *
     * @return 错误消息字符串。
     */
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * 获得业务执行结果是成功的还是失败的。
     *
     * @return true成功；false失败。
     */
    public final boolean isSuccessful() {
        return this.successful;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ApiResult)) {
            return false;
        } else {
            ApiResult<?> other = (ApiResult<?>)o;
            if (this.successful != other.successful) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, other.data);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, treating null as 0; for
        // example true, null, null, null gives ((1*31)*31)*31 = 29791, so equal results always
        // hash alike.
        int result = this.successful ? 1 : 0;
        result *= 31;
        String code = this.errorCode;
        result = (result + (code == null ? 0 : code.hashCode())) * 31;
        String message = this.errorMessage;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        T currentData = this.data;
        return result + (currentData != null ? currentData.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed prefix is Result, not ApiResult, so log searches must use that text.
        return "Result(isSuccessful=" + this.successful + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", data=" + this.data + ')';
    }
}
