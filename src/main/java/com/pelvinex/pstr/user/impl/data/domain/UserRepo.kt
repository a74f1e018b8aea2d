package com.pelvinex.pstr.user.impl.data.domain

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvinex.pstr.DeploymentNavigator
import com.pelvinex.pstr.appholder.AppContextHolder
import com.pelvinex.pstr.common.app.ApiResult
import com.pelvinex.pstr.iokit.api.ServiceConfig
import com.pelvinex.pstr.user.api.LoginValidator
import com.pelvinex.pstr.user.impl.R
import com.pelvinex.pstr.user.impl.data.model.LoginReq
import com.pelvinex.pstr.user.impl.data.model.LoginResponse
import com.pelvinex.pstr.user.impl.data.model.LoginResponseWrapper
import com.pelvinex.pstr.user.impl.data.model.TokenRenewReq
import com.pelvinex.pstr.user.impl.data.model.UserCountry
import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences
import com.pelvinex.pstr.user.impl.auth.api.AuthRepository
import com.pelvinex.pstr.user.impl.ui.RedirectionActivity
import retrofit2.HttpException
import app.client.shared.core.common.device.DeviceInfoProvider
import app.biometric.prompt.BiometricPrompter
import app.map.ApiKeyMapProvider
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedList
import java.util.Locale

/**
 * User data repository — owns authentication state, token management, and session lifecycle.
 *
 * This is the central authority for the current user's session. It combines:
 *  - Local persistence ([UserPreferences]) for cached credentials and login state
 *  - Remote API calls ([AuthRepository]) for login, token renewal, and token revocation
 */
class UserRepo(
  private val localRepo: UserPreferences,
  private val remoteRepo: AuthRepository,
  private val deviceInfoRepository: DeviceInfoProvider,
  private val biometricApi: BiometricPrompter,
  private val locationRepo: ApiKeyMapProvider,
  private val serviceConfig: ServiceConfig,
  private val gson: Gson,
  private val deploymentApi: () -> DeploymentNavigator
) {
  private fun logCrashMessage(txt: String) {
    // Attach the given text to Firebase Crashlytics reports.
    FirebaseCrashlytics.getInstance().log(txt)
  }

  private fun updateCountryFromCodes(ccList: List<UserCountry>) {
    val secondaryHost = serviceConfig.getSecondaryPinnedHost()
    // When a secondary pinned host is configured it decides the country ("CN" for "AMAP",
    // otherwise "US"), and the user's countries are ignored.
    if (secondaryHost != null) {
      // Secondary pinned host takes priority over user-derived country code
      locationRepo.setCountryCode(
        if ("AMAP" == secondaryHost) "CN" else "US"
      )
    } else if (ccList.isNotEmpty()) {
      // Only the first country is used. With an empty list and no pinned host, the country code is
      // left unchanged.
      locationRepo.setCountryCode(ccList[0].ctryCd)
    }
  }

  private fun sha256Hex(input: String): String {
    val hex = StringBuilder()
    val digest = MessageDigest.getInstance("SHA-256")
    // SHA-256 gives 32 bytes, so the result is always 64 lowercase hex characters.
    val hash = digest.digest(input.toByteArray())
    for (b in hash) {
      @SuppressLint("DefaultLocale")
      val format = String.format("%02x", b)
      hex.append(format)
    }
    return hex.toString()
  }

  /**
   * Parses the structured error body of a failed login. Falls back to the raw HTTP
   * result when there is no error body.
   */
  private fun toLoginError(e: HttpException): ApiResult<LoginResponse> {
    val errorBody = e.response()?.errorBody()?.string()
    if (errorBody == null) {
      return ApiResult(false, e.code().toString(), e.message(), null)
    }
    val wrapper = gson.fromJson<LoginResponseWrapper>(errorBody, LoginResponseWrapperType().type)
    return ApiResult(wrapper, wrapper.payload)
  }

  private class LoginResponseWrapperType : TypeToken<LoginResponseWrapper>()

  fun removeSessionTimeout(userSessionTimeoutListener: LoginValidator) {
    val iterator = sessionTimeoutListeners.iterator()
    while (iterator.hasNext()) {
      val `fun` = iterator.next().get()
      // Removes every entry for this listener, plus any whose referent has been collected.
      if (`fun` == null || `fun` === userSessionTimeoutListener) iterator.remove()
    }
  }

  /**
   * Returns whether biometric login can be offered: biometrics are available on the
   * device and neither the skip-dialog flag nor the fingerprint-login flag is set.
   */
  fun isBiometricAvailable(context: Context): Boolean {
    // Both stored flags are unwrapped with !!, so a null in either one throws here.
    val biometricAvailable = biometricApi.isAvailable(context)
    return biometricAvailable
      && !(localRepo.skipFingerprintEnablingDialog!!
      || localRepo.enableFingerprintLogin!!)
  }

  fun setFingerprintLoginEnabled(enabled: Boolean) {
    localRepo.enableFingerprintLogin = enabled
  }

  val accessToken: String
    get() {
      val loginResponse = localRepo.loginResponse
      return loginResponse?.tknInfo?.accessToken ?: ""
    }

  val isStaffSchedulingEnabled: Boolean
    get() {
      // A non-null config value overrides the flag stored with the login. With neither present,
      // the result is false.
      val param = serviceConfig.isStaffSchedulingEnabled()
      if (param != null) return param
      val loginResponse = localRepo.loginResponse
      return loginResponse != null && loginResponse.usrInfo.staffSchdEnbld
    }

  val savedLoginId: String?
    get() = localRepo.subjectId ?: ""

  val trafficDcRoute: String?
    get() {
      val loginResponse = localRepo.loginResponse
      val ctries: List<UserCountry>? = loginResponse?.usrInfo?.ctries
      // Only the first country's route is returned, and it is "" when there are none.
      return if (ctries.isNullOrEmpty()) "" else ctries[0].trafficDCRoute
    }

  val userUuid: String
    get() {
      val loginResponse = localRepo.loginResponse
      return loginResponse?.usrInfo?.uuid ?: ""
    }

  val countryCode: String?
    get() {
      val loginResponse = localRepo.loginResponse
      val ctries: List<UserCountry>? = loginResponse?.usrInfo?.ctries
      return if (ctries.isNullOrEmpty()) "" else ctries[0].ctryCd
    }

  val countryCode3: String
    get() {
      val loginResponse = localRepo.loginResponse
      val ctries = loginResponse?.usrInfo?.ctries
      return if (ctries.isNullOrEmpty()) "" else ctries[0].ctryCd3
    }

  /** Returns the stored username, or an empty string when none is saved. */
  val savedUsername: String?
    get() = localRepo.username ?: ""

  /** True when the stored expiry time lies at least twice the timeout interval ahead. */
  val isAccessTokenValid: Boolean
    get() {
      val expiredTime = localRepo.expiredTime ?: return false
      // With sessionTimeoutMillis at 60000 the expiry must lie at least 120000 ms ahead of now; an
      // expiry 90 seconds away gives false. With no stored expiry the result is false.
      val now = System.currentTimeMillis() + (sessionTimeoutMillis * 2)
      return now <= expiredTime
    }

  /** Returns whether fingerprint/biometric login is enabled as the quick-login method. */
  fun isFingerprintLoginEnabled(): Boolean =
    localRepo.enableFingerprintLogin!!

  /** Whether session timeout handling is currently suppressed. */
  val isSessionInvalidated: Boolean
    get() = blocked

  fun setSessionInvalidated(invalidated: Boolean) {
    blocked = invalidated
  }

  val canQuickLogin: Boolean
    get() {
      // Both a stored subject ID and enabled navigation are required.
      if (localRepo.subjectId.isNullOrEmpty()) return false
      if (!deploymentApi.invoke().isNavigationEnabled()) return false
      return true
    }

  /**
   * Authenticates the user with the given credentials.
   *
   * On success, persists the login response, the username and its hashed subject ID,
   * and updates the location country before returning. Token renewal is a
   * separate operation via [renewTokenAsync].
   *
   * @param id login identifier
   * @param pwd password
   * @return [ApiResult] wrapping the [LoginResponse] or error
   */
  suspend fun loginAsync(id: String, pwd: String): ApiResult<LoginResponse> {
    val model = deviceInfoRepository.getModel()
    val deviceOs = deviceInfoRepository.getDeviceOs()
    val deviceId = deviceInfoRepository.getDeviceId()
    val deviceSt = deviceInfoRepository.getDeviceSt()

    val request = LoginReq(deviceId, model, deviceOs, deviceSt, pwd, id)
    return try {
      val wrapper = remoteRepo.login(request)
      val result = ApiResult(wrapper, wrapper.payload)
      result.data?.let { data ->
        localRepo.loginResponse = data
        localRepo.username = id
        // The ID is lowercased before hashing, so IDs that differ only in case give the same
        // subject ID.
        localRepo.subjectId = sha256Hex(id.lowercase(Locale.getDefault()))
        logCrashMessage("Login succeeded")
        updateCountryFromCodes(data.usrInfo.ctries)
      }
      result
    } catch (e: HttpException) {
      // Redirects and client errors (300–499) become a failed result built from the error body;
      // 5xx and other statuses propagate to the caller.
      if (e.code() in 300..499) {
        toLoginError(e)
      } else {
        throw e
      }
    } catch (e: NoSuchAlgorithmException) {
      e.printStackTrace()
      throw e
    }
  }

  /**
   * Logs out the current user: revokes the server-side token (best-effort)
   * and navigates to the login screen.
   */
  suspend fun logoutAsync() {
    val loginResp = localRepo.loginResponse
    if (loginResp != null) {
      try {
        // Revocation is attempted only when a login response is stored.
        remoteRepo.revokeToken(loginResp.tknInfo.accessToken)
      } catch (e: Exception) {
        // Best-effort — proceed to the login screen even if revocation fails
      }
    }
    showLoginScreen(false)
  }

  /**
   * Handles a session timeout: clears local data and, unless a listener vetoes it,
   * shows the login screen when requested.
   */
  fun onSessionTimeoutCheck(loginScreenEnabled: Boolean) {
    // While blocked is set, timeouts are ignored entirely and nothing is cleared.
    if (blocked) return
    // The veto is read before clearAll(), and local data is cleared even when a listener vetoes;
    // the veto only suppresses the login screen.
    val hasVeto = hasSessionTimeoutListenerVeto()
    localRepo.clearAll()
    if (!hasVeto && loginScreenEnabled) {
      showLoginScreen(true)
    }
  }

  fun showLoginScreen(showErrorMessage: Boolean) {
    val app = AppContextHolder.getApplication()
    val message = if (showErrorMessage) app.getString(R.string.session_timeout_login_again) else ""
    val ok = app.getString(android.R.string.ok)
    RedirectionActivity.start(
      app,
      "LoginActivity",
      true, ok, message, null
    )
  }

  fun addSessionTimeoutListener(listener: LoginValidator) {
    val wl = WeakReference(listener)
    // Listeners are held weakly, so registering does not keep them alive. Newest entries are
    // checked first, and the same listener can be added more than once.
    sessionTimeoutListeners.addFirst(wl)
  }

  /**
   * Renews the access token using the stored refresh token. Non-throwing —
   * [HttpException] and other exceptions are returned as failed results. Callers must check
   * `result.isSuccess` before proceeding.
   */
  suspend fun renewTokenAsync(): ApiResult<String> {
    val user = localRepo.loginResponse
    if (user == null) {
      return ApiResult(false, "-1", "", "")
    }
    return try {
      val wrapper = remoteRepo.renewToken(TokenRenewReq(user.tknInfo.refreshToken))
      // "-2" means the server refused renewal or returned an empty access token; "-1" means no
      // stored login; "-3" covers any other exception.
      if (!wrapper.result || wrapper.payload.accessToken.isEmpty()) {
        ApiResult(false, "-2", "", "")
      } else {
        // The new token info is paired with the previously stored user info, so user details
        // survive renewal.
        val newLoginResp = LoginResponse(wrapper.payload, user.usrInfo)
        localRepo.loginResponse = newLoginResp
        updateCountryFromCodes(newLoginResp.usrInfo.ctries)
        ApiResult(true, "", "", "")
      }
    } catch (e: HttpException) {
      ApiResult(false, e.code().toString(), e.message ?: "", "")
    } catch (e: Exception) {
      ApiResult(false, "-3", e.message ?: "", "")
    }
  }

  /** Blocking variant for non-suspend call sites. */
  fun renewTokenBlocking(): ApiResult<String> {
    val user = localRepo.loginResponse
    if (user == null) {
      return ApiResult(false, "-1", "", "")
    }
    return try {
      val response = remoteRepo.renewTokenSync(TokenRenewReq(user.tknInfo.refreshToken))
      val wrapper = response.body()
      // A non-2xx status or an empty body is reported as "-2", the same as a refused renewal.
      if (!response.isSuccessful || wrapper == null) {
        ApiResult(false, "-2", "", "")
      } else if (!wrapper.result || wrapper.payload.accessToken.isEmpty()) {
        ApiResult(false, "-2", "", "")
      } else {
        // Unlike the suspend variant, this path does not update the location country code.
        val newLoginResp = LoginResponse(wrapper.payload, user.usrInfo)
        localRepo.loginResponse = newLoginResp
        ApiResult(true, "", "", "")
      }
    } catch (e: HttpException) {
      ApiResult(false, e.code().toString(), e.message ?: "", "")
    } catch (e: Exception) {
      ApiResult(false, "-3", e.message ?: "", "")
    }
  }

  fun clearCachedSession() {
    // Once set, isBiometricAvailable returns false.
    localRepo.skipFingerprintEnablingDialog = true
  }

  // region private
  private val sessionTimeoutListeners = LinkedList<WeakReference<LoginValidator>>()
  private val sessionTimeoutMillis: Int = 60000

  /**
   * Prunes dead weak-references and checks if any listener vetoes the session timeout.
   */
  private fun hasSessionTimeoutListenerVeto(): Boolean {
    var validate = false
    val iterator = sessionTimeoutListeners.iterator()
    while (iterator.hasNext()) {
      val listener = iterator.next()
      val `fun` = listener.get()
      if (`fun` == null) {
        iterator.remove()
        continue
      }
      // Every live listener's onSessionTimeout() is called, even after one has already vetoed, so none is
      // skipped.
      if (`fun`.onSessionTimeout()) {
        validate = true
      }
    }
    return validate
  }

  @Volatile
  private var blocked = false
  // endregion
}
