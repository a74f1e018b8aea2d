/*
 * Holds the login screen's state as LiveData and runs two sign-in paths through UserRepo: password
 * login and token renewal after a fingerprint check. Each path raises the loading flag, calls the
 * repo on Dispatchers.IO inside viewModelScope, and reports through one-shot events. It then
 * clears the flag in finally. Construction resets the session-invalidated flag and seeds
 * remember-me and username from the repo.
 */
package com.pelvinex.pstr.user.impl.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.user.impl.data.domain.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginViewModel(
    private val userManager: UserRepo
) : ViewModel() {

    /**
     * Result codes. UNKNOWN_AUTHENTICATION_ERROR marks a thrown exception on both paths, while the
     * renewal codes go only to fingerprintResult.
     */
    companion object {
        const val NO_USERNAME_FOUND = 0
        const val UNKNOWN_AUTHENTICATION_ERROR = -1
        const val AUTHENTICATED_TOKEN_RENEWAL_SUCCESS = 2000
        const val AUTHENTICATED_TOKEN_RENEWAL_FAILED = 2001
    }

    private val isLoading = MutableLiveData(false)
    val fingerprintEnabled = MutableLiveData(userManager.isFingerprintLoginEnabled())
    val rememberMe = MutableLiveData(false)
    val username = MutableLiveData("")
    val password = MutableLiveData("")
    val loginSuccess = SingleLiveEvent<Any>()
    val loginResultCode = SingleLiveEvent<Int>()
    val fingerprintResult = SingleLiveEvent<Int>()

    init {
        userManager.setSessionInvalidated(false)
        // postValue applies later on the main thread, so observers first see the false and empty
        // defaults.
        rememberMe.postValue(userManager.canQuickLogin)
        username.postValue(userManager.savedUsername)
    }

    fun getLoading(): MutableLiveData<Boolean> = isLoading

    fun canUseFingerprint(context: Context): Boolean {
        return userManager.isBiometricAvailable(context)
    }

    fun enableFingerprint() {
        userManager.setFingerprintLoginEnabled(true)
    }

    fun enableOfflineMode() {
        // Sets the same flag that init clears, so a new instance of this model resets it.
        userManager.setSessionInvalidated(true)
    }

    fun login() {
        // Whitespace-only input passes this check. It is then trimmed to empty before sending, as
        // in "  bob " becoming "bob".
        if (!username.value.isNullOrEmpty() && !password.value.isNullOrEmpty()) {
            isLoading.postValue(true)
            viewModelScope.launch {
                try {
                    val loginResult = withContext(Dispatchers.IO) {
                        userManager.loginAsync(username.value!!.trim(), password.value!!.trim())
                    }
                    if (loginResult.isSuccessful) {
                        loginSuccess.value = Any()
                    } else {
                        // errorCode is a string parsed to Int, so "403" gives 403. A null or
                        // non-numeric code throws, and the catch turns that into
                        // UNKNOWN_AUTHENTICATION_ERROR.
                        loginResultCode.value = loginResult.errorCode!!.toInt()
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                    loginResultCode.value = UNKNOWN_AUTHENTICATION_ERROR
                } finally {
                    // Runs after success, error or exception, so the loading flag is cleared on
                    // every outcome.
                    isLoading.postValue(false)
                }
            }
        } else {
            // Empty fields report this code without setting the loading flag or calling the repo.
            loginResultCode.value = NO_USERNAME_FOUND
        }
    }

    fun loginWithFingerprintAuth() {
        isLoading.postValue(true)
        viewModelScope.launch {
            try {
                val renewTokenResult = withContext(Dispatchers.IO) {
                    userManager.renewTokenAsync()
                }
                if (renewTokenResult.isSuccessful) {
                    fingerprintResult.postValue(AUTHENTICATED_TOKEN_RENEWAL_SUCCESS)
                } else {
                    if (renewTokenResult.errorCode == "401") {
                        // Token rejected: drop the remembered session and disable quick login
                        userManager.onSessionTimeoutCheck(false)
                        fingerprintEnabled.postValue(false)
                        rememberMe.postValue(false)
                    }
                    // Posted for any failed renewal, after the reset when the code is "401".
                    fingerprintResult.postValue(AUTHENTICATED_TOKEN_RENEWAL_FAILED)
                }
            } catch (e: Exception) {
                fingerprintResult.postValue(UNKNOWN_AUTHENTICATION_ERROR)
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    fun clearCredentials() {
        userManager.clearCachedSession()
    }
}
