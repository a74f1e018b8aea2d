/*
 * Envelope for a token renewal reply. The status and error fields go to BaseResponse, and the
 * renewed TokenInfo is the payload.
 */
package com.pelvinex.pstr.user.impl.data.model;

import com.pelvinex.pstr.common.app.BaseResponse;

public final class TokenRenewRespWrapper extends BaseResponse {
	private final TokenInfo payload;

	public TokenRenewRespWrapper(TokenInfo payload, boolean isSuccess, String errorCode, String errorMessage) {
		super(isSuccess, errorCode, errorMessage);
		this.payload = payload;
	}

	public final TokenInfo getPayload() {
		return this.payload;
	}
}
