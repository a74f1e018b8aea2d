package com.pelvinex.pstr.user.api;

import android.app.Activity;
import android.os.Bundle;

import com.pelvinex.pstr.common.app.ApiResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Session contract. loadUsername and refreshToken take a continuation parameter and return Object
 * rather than a typed value.
 */
public interface UserSessionApi {
    void addValidator(LoginValidator loginValidator);
    Bundle buildLoginArgs(String username, boolean rememberDevice, String tokenType, String accessToken, String refreshToken);
    void clearSession();
    String getAccessToken();
    String getRefreshToken();
    String getSubjectId();
    String getUserId();
    String getUserMetaData();
    String getUsername();
    void initialize(Activity activity, Bundle args);
    boolean isFingerprintAvailable();
    boolean isGuest();
    boolean isLoggedIn();
    boolean isSessionExpired();
    void release(Activity activity);
    void removeValidator(LoginValidator loginValidator);
    void setRememberMe(boolean remember);
    Object loadUsername(Continuation<? super ApiResult<String>> continuation);
    Object refreshToken(Continuation<? super Unit> continuation);
    ApiResult<String> observeUsername();
}
