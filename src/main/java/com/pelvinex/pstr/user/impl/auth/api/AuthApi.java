/*
 * Declares the Retrofit POST endpoints for logging in, renewing a token and revoking a token, each
 * sending its argument as the request body. The methods that take a Continuation are Kotlin
 * suspend functions seen from Java, and their Object return is either the result or the suspension
 * marker.
 */
package com.pelvinex.pstr.user.impl.auth.api;

import com.pelvinex.pstr.common.app.BaseResponse;
import com.pelvinex.pstr.user.impl.data.model.LoginReq;
import com.pelvinex.pstr.user.impl.data.model.LoginResponseWrapper;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewReq;
import com.pelvinex.pstr.user.impl.data.model.TokenRenewRespWrapper;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {
    @POST("auth/login")
    Object login(@Body LoginReq loginReq, Continuation<? super LoginResponseWrapper> continuation);

    @POST("auth/renewToken")
    Object renewToken(@Body TokenRenewReq tokenRenewReq, Continuation<? super TokenRenewRespWrapper> continuation);

    /**
     * Same renew endpoint as a plain Retrofit Call, which a caller can run blocking with execute()
     * outside any coroutine.
     */
    @POST("auth/renewToken")
    Call<TokenRenewRespWrapper> renewTokenCall(@Body TokenRenewReq tokenRenewReq);

    @POST("auth/revokeToken")
    Object revokeToken(@Body String token, Continuation<? super BaseResponse> continuation);
}
