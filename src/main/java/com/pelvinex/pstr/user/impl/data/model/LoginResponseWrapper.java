/*
 * Envelope for a login reply. The success flag, error code and error message go to BaseResponse,
 * and the LoginResponse is carried as the payload.
 */
package com.pelvinex.pstr.user.impl.data.model;

import com.pelvinex.pstr.common.app.BaseResponse;

public final class LoginResponseWrapper extends BaseResponse {
	private final LoginResponse payload;

	public LoginResponseWrapper(LoginResponse payload, boolean isSuccess, String errorCode, String errorMessage) {
		super(isSuccess, errorCode, errorMessage);
		this.payload = payload;
	}

	public final LoginResponse getPayload() {
		return this.payload;
	}
}
