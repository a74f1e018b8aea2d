/*
 * Implements the module's public session interface as a thin facade over one UserRepo: token,
 * country, fingerprint and listener calls are forwarded one-to-one, and the two suspend methods
 * hand their Continuation straight to the repository's async versions. Its only logic of its own
 * is Android navigation, where startRedirection and openLogin build Intents for the redirection
 * and login screens. UserApiFactory constructs it with the module's singleton UserRepo, so state
 * lives in the repository, not here.
 */
package com.pelvinex.pstr.user.impl.di;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvinex.pstr.common.app.ApiResult;
import com.pelvinex.pstr.user.api.LoginValidator;
import com.pelvinex.pstr.user.api.UserSessionApi;
import com.pelvinex.pstr.user.impl.data.domain.UserRepo;
import com.pelvinex.pstr.user.impl.ui.LoginActivity;
import com.pelvinex.pstr.user.impl.ui.RedirectionActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserApiImpl implements UserSessionApi {
    /**
     * Set once by the constructor and returned by getRepository; every method reads state through
     * it.
     */
    private final UserRepo userRepo;

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public String getUserUuid() {
        return this.userRepo.getUserUuid();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public String getTrafficDcRoute() {
        return this.userRepo.getTrafficDcRoute();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public Object renewToken(Continuation<? super ApiResult<String>> continuation) {
        // Returns whatever renewTokenAsync returns, including the coroutine suspension marker, so
        // the caller's coroutine machinery resumes it later.
        return getRepository().renewTokenAsync(continuation);
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public boolean isFingerprintLoginEnabled() {
        return this.userRepo.isFingerprintLoginEnabled();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public boolean isOfflineSession() {
        // Answers from UserRepo.isSessionInvalidated; no other state is consulted here.
        return this.userRepo.isSessionInvalidated();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public void setFingerprintLoginEnabled(boolean enabled) {
        this.userRepo.setFingerprintLoginEnabled(enabled);
    }

    /**
     * Counterpart of renewToken that calls renewTokenBlocking on the calling thread.
     */
    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public ApiResult<String> renewTokenBlocking() {
        return this.userRepo.renewTokenBlocking();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public void addValidator(LoginValidator loginValidator) {
        Intrinsics.checkNotNullParameter(loginValidator, "listener");
        // Validators are handed to the repository as session-timeout listeners; removeValidator
        // passes the same object to removeSessionTimeout.
        this.userRepo.addSessionTimeoutListener(loginValidator);
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public void removeValidator(LoginValidator loginValidator) {
        Intrinsics.checkNotNullParameter(loginValidator, "listener");
        this.userRepo.removeSessionTimeout(loginValidator);
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public void clearSession() {
        // Clearing is delegated to onSessionTimeoutCheck with the flag set to true; no state is
        // reset in this class.
        this.userRepo.onSessionTimeoutCheck(true);
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public String getCountryCode() {
        return this.userRepo.getCountryCode();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public String getCountryCode3() {
        return this.userRepo.getCountryCode3();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public String getAccessToken() {
        return this.userRepo.getAccessToken();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public String getUserMetaData() {
        // Returns the saved login id rather than any separate metadata record.
        return this.userRepo.getSavedLoginId();
    }

    /**
     * Returns UserRepo.isAccessTokenValid() unchanged, with no negation.
     */
    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public boolean isAccessTokenValid() {
        return this.userRepo.isAccessTokenValid();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public boolean isStaffSchedulingEnabled() {
        return this.userRepo.isStaffSchedulingEnabled();
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public Object logout(Continuation<? super Unit> continuation) {
        // getRepository returns the same userRepo field, so this and the direct field access are
        // interchangeable.
        Object logoutAsync = getRepository().logoutAsync(continuation);
        // hands the suspension marker through, otherwise completes with Unit
        return logoutAsync == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? logoutAsync : Unit.INSTANCE;
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public void startRedirection(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, RedirectionActivity.class);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // NEW_TASK together with CLEAR_TASK finishes the existing task, so RedirectionActivity
        // becomes its root and Back cannot return to the calling screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Only title skips the null check and goes to createArgs as given. target, buttonText and message
     * all pass through it first.
     */
    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public Bundle buildLoginArgs(String target, boolean showButton, String buttonText, String message, String title) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(message, "message");
        return RedirectionActivity.Companion.createArgs(target, showButton, buttonText, message, title);
    }

    @Override // com.pelvinex.pstr.user.api.UserSessionApi
    public void openLogin(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // No flags are added, so the login screen is pushed on top of the caller's task.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public UserApiImpl(UserRepo userRepo) {
        // Throws a NullPointerException if null, so every delegate call can assume a repository.
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
        this.userRepo = userRepo;
    }

    public final UserRepo getRepository() {
        return this.userRepo;
    }
}
