/*
 * Immutable pair of token info and user info. UserPreferences turns it into Gson JSON for
 * encrypted storage and parses it back.
 */
package com.pelvinex.pstr.user.impl.data.model;

public final class LoginResponse {
	private final TokenInfo tknInfo;
	private final UserInfo usrInfo;

	public LoginResponse(TokenInfo tknInfo, UserInfo usrInfo) {
		super();
		this.tknInfo = tknInfo;
		this.usrInfo = usrInfo;
	}

	public final TokenInfo getTknInfo() {
		return this.tknInfo;
	}

	public final UserInfo getUsrInfo() {
		return this.usrInfo;
	}
}
