package com.pelvinex.pstr.user.impl.auth.api;

import com.pelvinex.pstr.common.app.BaseResponse;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.user.impl.data.model.LoginReq;
import com.pelvinex.pstr.user.impl.data.model.LoginResponseWrapper;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewReq;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewRespWrapper;

import coroutine.context.d_2;
import f.e0.d.k_2;

import j.t;
import j.u;

import java.io.IOException;

/**
 * Thin wrapper over AuthApi. Every call goes through the single api instance, which the
 * constructor builds once from the environment's main client.
 */
public final class AuthRepository {
    private final u retrofit;
    private final AuthApi api;

    public AuthRepository(ApiEnvironment posDataStore) {
        k_2.e(posDataStore, "posDataStore");
        retrofit = posDataStore.getMainClient();
        Object service = retrofit.b(AuthApi.class);
        k_2.d(service, "authRetrofitClient.create(UserServiceApi::class.java)");
        this.api = (AuthApi) service;
    }

    public final Object login(LoginReq loginReq, d_2<? super LoginResponseWrapper> continuation) {
        return api.login(loginReq, continuation);
    }

    public final Object revokeToken(String token, d_2<? super BaseResponse> continuation) {
        return api.revokeToken(token, continuation);
    }

    public final Object renewToken(TokenRenewReq tokenRenewReq, d_2<? super TokenRenewRespWrapper> continuation) {
        return api.renewToken(tokenRenewReq, continuation);
    }

    /**
     * Blocking counterpart of renewToken for callers that cannot suspend. An IOException from the
     * request is not caught here and reaches the caller.
     */
    public final t<TokenRenewRespWrapper> renewTokenSync(TokenRenewReq tokenRenewReq) throws IOException {
        k_2.e(tokenRenewReq, "tokenRenewReq");
        t<TokenRenewRespWrapper> response = api.renewTokenCall(tokenRenewReq).l();
        k_2.d(response, "userServiceApi.renewTokenCall(tokenRenewReq).execute()");
        return response;
    }
}
