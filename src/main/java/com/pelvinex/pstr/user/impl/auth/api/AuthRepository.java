/*
 * Gives callers access to the auth endpoints. The constructor builds an AuthApi from the
 * environment's main Retrofit client, and each coroutine method passes its request and
 * Continuation straight to it. renewTokenSync is the blocking variant for code that is not in a
 * coroutine, and it performs the HTTP call on the calling thread.
 */
package com.pelvinex.pstr.user.impl.auth.api;

import com.pelvinex.pstr.common.app.BaseResponse;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.user.impl.data.model.LoginReq;
import com.pelvinex.pstr.user.impl.data.model.LoginResponseWrapper;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewReq;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewRespWrapper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;

public final class AuthRepository {
    private final Retrofit retrofit;
    private final AuthApi api;

    /**
     * Throws at once if the environment is null, instead of failing later on first use.
     */
    public AuthRepository(ApiEnvironment posDataStore) {
        Intrinsics.checkNotNullParameter(posDataStore, "posDataStore");
        retrofit = posDataStore.getMainClient();
        Object service = retrofit.create(AuthApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "authRetrofitClient.create(UserServiceApi::class.java)");
        this.api = (AuthApi) service;
    }

    /**
     * Returns either the decoded response or the coroutine suspension marker, following Kotlin's
     * suspend convention as seen from Java.
     */
    public final Object login(LoginReq loginReq, Continuation<? super LoginResponseWrapper> continuation) {
        return api.login(loginReq, continuation);
    }

    public final Object revokeToken(String token, Continuation<? super BaseResponse> continuation) {
        return api.revokeToken(token, continuation);
    }

    public final Object renewToken(TokenRenewReq tokenRenewReq, Continuation<? super TokenRenewRespWrapper> continuation) {
        return api.renewToken(tokenRenewReq, continuation);
    }

    /**
     * Throws IOException when the request cannot be carried out. An HTTP error status still comes
     * back as a Response, so callers should check isSuccessful() before they read the body.
     */
    public final Response<TokenRenewRespWrapper> renewTokenSync(TokenRenewReq tokenRenewReq) throws IOException {
        Intrinsics.checkNotNullParameter(tokenRenewReq, "tokenRenewReq");
        Response<TokenRenewRespWrapper> response = api.renewTokenCall(tokenRenewReq).execute();
        Intrinsics.checkNotNullExpressionValue(response, "userServiceApi.renewTokenCall(tokenRenewReq).execute()");
        return response;
    }
}
