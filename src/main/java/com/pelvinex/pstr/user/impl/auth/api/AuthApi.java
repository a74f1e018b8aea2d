package com.pelvinex.pstr.user.impl.auth.api;

import com.pelvinex.pstr.common.app.BaseResponse;
import com.pelvinex.pstr.user.impl.data.model.LoginReq;
import com.pelvinex.pstr.user.impl.data.model.LoginResponseWrapper;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewReq;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewRespWrapper;

import j.a0.a;
import j.a0.o;
import j.d_2;

public interface AuthApi {
    @o("auth/login")
    Object login(@a LoginReq loginReq, f.b0.d_2<? super LoginResponseWrapper> continuation);

    @o("auth/renewToken")
    Object renewToken(@a TokenRenewReq tokenRenewReq, f.b0.d_2<? super TokenRenewRespWrapper> continuation);

    /**
     * Same endpoint as renewToken but with no continuation, so renewTokenSync can wait for the
     * response directly.
     */
    @o("auth/renewToken")
    d_2<TokenRenewRespWrapper> renewTokenCall(@a TokenRenewReq tokenRenewReq);

    /**
     * The body is the bare token string, not a request model.
     */
    @o("auth/revokeToken")
    Object revokeToken(@a String token, f.b0.d_2<? super BaseResponse> continuation);
}
