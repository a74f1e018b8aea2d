/*
 * Contract for the user session. It covers registering timeout validators, building login
 * arguments and opening login or redirection screens, and reading session values such as the
 * token, user, route and country data and the feature flags. It also covers renewing the token and
 * logging out.
 */
package com.pelvinex.pstr.user.api;

import android.app.Activity;
import android.os.Bundle;

import com.pelvinex.pstr.common.app.ApiResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Session contract. renewToken and logout take a continuation parameter and return Object
 * rather than a typed value.
 */
public interface UserSessionApi {
    void addValidator(LoginValidator loginValidator);
    Bundle buildLoginArgs(String target, boolean showButton, String buttonText, String message, String title);
    void clearSession();
    String getUserUuid();
    String getTrafficDcRoute();
    String getAccessToken();
    String getCountryCode();
    String getUserMetaData();
    String getCountryCode3();
    void startRedirection(Activity activity, Bundle args);
    boolean isFingerprintLoginEnabled();
    boolean isStaffSchedulingEnabled();
    boolean isAccessTokenValid();
    boolean isOfflineSession();
    void openLogin(Activity activity);
    void removeValidator(LoginValidator loginValidator);
    void setFingerprintLoginEnabled(boolean enabled);
    Object renewToken(Continuation<? super ApiResult<String>> continuation);
    Object logout(Continuation<? super Unit> continuation);
    /**
     * Blocking counterpart of renewToken: it returns the same ApiResult<String> type directly,
     * without a continuation.
     */
    ApiResult<String> renewTokenBlocking();
}
