/*
 * Runs the login screen. It binds a view model to the layout, passes clicks and keyboard actions
 * to it, and turns the LiveData values it publishes into dialogs or into leaving the screen.
 * Password login reports back through loginSuccess or loginResultCode. Fingerprint login first
 * goes to BiometricPrompter with request code 10002, returns through onActivityResult, and then
 * ends in fingerprintResult. Each exit this class starts goes through leaveScreen, and numeric
 * error codes are turned into messages through errorActions, with a fallback for unknown codes.
 */
package com.pelvinex.pstr.user.impl.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.biometric.prompt.BiometricPrompter
import com.pelvinex.pstr.common.app.BaseActivity
import com.pelvinex.pstr.iokit.api.AnalyticsTracker
import com.pelvinex.pstr.iokit.api.AppInfo
import com.pelvinex.pstr.iokit.api.EventAttributes
import com.pelvinex.pstr.iokit.api.ServiceConfig
import com.pelvinex.pstr.main.api.ActivityHooks
import com.pelvinex.pstr.user.impl.ColorRes
import com.pelvinex.pstr.user.impl.R
import com.pelvinex.pstr.user.impl.binding.LoginBinding
import org.koin.android.ext.android.inject

internal class LoginActivity : BaseActivity() {

    companion object
    /**
     * Injected lazily through Koin. The same instance serves the layout binding, the observers and
     * the click handlers.
     */
    private val loginViewModel: LoginViewModel by inject()

    private lateinit var binding: LoginBinding

    private val appNavigator: ActivityHooks by inject()
    private val fingerprintAuthenticator: BiometricPrompter by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val sessionInfo: EventAttributes by inject()
    private val biometricSupport: AppInfo by inject()

    private val emptyFieldsMessage = "The username and password should not be empty."
    /**
     * Used as is in log text only. The user always sees the string resource of the matching
     * ErrorAction instead.
     */
    private val genericErrorMessage = "Unable to login, please try again later. - %s"
    private val wrongCredentialsMessage = "You may have input wrong user ID / password. Please reset your password from desktop or contact your administrator."
    private val resetPasswordMessage = "Please reset your password from desktop or contact your administrator, " +
            "Tap ‘OK’ to go to portal.example"
    private val unauthorizedMessage = "Unauthorized access"
    private val sessionExpiredMessage = "Session expired, please login again."

    // Login error codes mapped to the logged text and the message shown to the user
    private val errorActions = mapOf(
            0 to
                    ErrorAction(emptyFieldsMessage, R.string.login_error_empty_credentials),
            -1 to
                    ErrorAction(genericErrorMessage, R.string.login_error_unavailable),
            1001 to
                    ErrorAction(wrongCredentialsMessage, R.string.login_error_failed),
            1002 to
                    ErrorAction(resetPasswordMessage, R.string.login_error_failed),
            1007 to
                    ErrorAction(unauthorizedMessage, R.string.login_error_unauthorized),
            1003 to
                    ErrorAction("$genericErrorMessage - (unsubscribed)", R.string.login_error_failed),
            1004 to // 1004
                    ErrorAction("$genericErrorMessage - (VOL password updating required)", R.string.login_error_failed),
            1005 to
                    ErrorAction("$genericErrorMessage - (privilege issues)", R.string.login_error_failed),
            1006 to
                    ErrorAction("$genericErrorMessage - (no record on POS Tracking service)", R.string.login_error_failed)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Plain assignment replaces every other system UI flag. The light status bar flag draws
        // dark icons on the white bar set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE

        // lifecycleOwner must be set so that LiveData used in layout expressions refreshes the
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity)
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel

        // Observers are tied to this activity's lifecycle. They only deliver while it is started
        // and are removed on destroy.
        loginViewModel.loginSuccess.observe(this) { onLoginSucceeded(it) }
        loginViewModel.loginResultCode.observe(this) { onErrorCodeChanged(it) }
        loginViewModel.fingerprintResult.observe(this) { onLoginStateChanged(it) }

        binding.loginButton.setOnClickListener { onLoginClicked(it) }

        // Only ShapeDrawable and GradientDrawable backgrounds are tinted. Any other drawable type
        // keeps its colours.
        binding.closeIcon.background.let {
            when (it) {
                is ShapeDrawable -> it.paint.color = ContextCompat.getColor(this, ColorRes.COLOR_RES)
                is GradientDrawable -> it.setColor(ContextCompat.getColor(this, ColorRes.COLOR_RES))
            }
        }

        // The close icon starts fingerprint login, not closing.
        binding.closeIcon.setOnClickListener {
            onFingerprintClicked(it)
        }
        // Tapping the error text switches to offline mode and leaves at once, with no check of the
        // fields.
        binding.errorText.setOnClickListener { onOfflineLoginClicked(it) }

        binding.usernameInput.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        binding.passwordInput.setOnFocusChangeListener { v, hasFocus -> onPasswordFocusChanged(v, hasFocus) }
        binding.usernameInput.setOnFocusChangeListener { v, hasFocus -> onUsernameFocusChanged(v, hasFocus) }
        binding.contentLayout.setOnClickListener { onClearFocusClicked(it) }

        // The long-press to open the debug activity is only wired when isDebug() returns true.
        if (biometricSupport.isDebug()) {
            binding.backIcon.setOnLongClickListener { onLoginLongClick(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tagged in onResume, so each return to this screen is reported again.
        analyticsTracker.tagScreen(this, "Login screen")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For 10001, result 0 enables fingerprint and leaves, and 1 or 2 just leave. Any other
        // result keeps the screen open.
        if (requestCode == 10001) {
            when (resultCode) {
                0 -> {
                    loginViewModel.enableFingerprint()
                    leaveScreen()
                }
                1, 2 ->
                    leaveScreen()
            }
        }
        // 10002 is the request code sent by onFingerprintClicked. Only result 0 continues, and its
        // outcome arrives later through fingerprintResult.
        if (requestCode == 10002 && resultCode == 0) {
            loginViewModel.loginWithFingerprintAuth()
        }
    }

    private fun leaveScreen() {
        // The navigator hook is told before finish, in every exit path.
        appNavigator.onDetach(this)
        finish()
    }

    // OBSERVERS
    private fun onLoginSucceeded(success: Any?) {
        // The emitted value is ignored, so any emission counts as success.
        analyticsTracker.tagCustomerUserId(sessionInfo)
        showConfirmationDialog()
    }

    private fun onErrorCodeChanged(code: Int) {
        showErrorForCode(code)
    }

    // 2001 and -1 show an error dialog, 2000 counts as a successful login and leaves the screen
    private fun onLoginStateChanged(loginResult: Int?) {
        // Any other value, null included, is ignored and the screen stays as it is.
        when (loginResult) {
            2001 -> showErrorDialog(ErrorAction(sessionExpiredMessage, R.string.login_error_session_expired))
            -1 -> showErrorDialog(ErrorAction(genericErrorMessage, R.string.login_error_failed))
            2000 -> {
                analyticsTracker.tagCustomerUserId(sessionInfo)
                leaveScreen()
            }
        }
    }

    // CLICK LISTENERS
    private fun onLoginClicked(view: View) {
        analyticsTracker.logEvent("Login clicked", sessionInfo)
        // Same path as the Done key in onEditorAction, with the same analytics event.
        loginViewModel.login()
    }

    private fun onFingerprintClicked(view: View) {
        analyticsTracker.logEvent("Login with fingerprint clicked", sessionInfo)
        showFingerprintDialog(10002)
    }

    private fun onOfflineLoginClicked(view: View) {
        analyticsTracker.logEvent("Login in offline mode clicked", sessionInfo)
        loginViewModel.enableOfflineMode()
        leaveScreen()
    }

    private fun onLoginLongClick(view: View): Boolean {
        ServiceConfig.openDebugActivity(this)
        return true
    }

    // FINGERPRINT
    private fun showFingerprintDialog(requestCode: Int) {
        fingerprintAuthenticator.authenticate(this, requestCode,
                getString(R.string.login_fingerprint_auth_dialog_title),
                getString(R.string.login_fingerprint_auth_dialog_subtitle),
                getString(R.string.login_fingerprint_auth_dialog_desc))
    }

    // USERNAME/PASSWORD
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE triggers login. Other actions and hardware key events fall through.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            analyticsTracker.logEvent("Login clicked", sessionInfo)
            loginViewModel.login()
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false
    }

    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        // Both fields share one delayed scroll. Each focus gain posts a new one, so quick changes
        // can queue several.
        if (hasFocus) scheduleScroll()
    }

    private fun onUsernameFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) scheduleScroll()
    }

    private fun onClearFocusClicked(view: View) {
        // The keyboard is hidden using the window token of the tapped layout.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        // Only one field is cleared. The password field is checked first.
        when {
            binding.passwordInput.hasFocus() -> binding.passwordInput.clearFocus()
            binding.usernameInput.hasFocus() -> binding.usernameInput.clearFocus()
        }
    }

    // HELPERS
    private fun showErrorForCode(code: Int) {
        // Unknown codes, for example 1008, log the unavailable text plus " - (Service
        // Unavailable)" and show login_error_unavailable.
        val errorAction = errorActions.getOrElse(code) {
            ErrorAction(
                    logMessage = getString(R.string.login_error_unavailable) + " - (Service Unavailable)",
                    messageResId = R.string.login_error_unavailable
            )
        }
        showErrorDialog(errorAction)
    }

    private fun showConfirmationDialog() {
        // Without fingerprint support the screen closes straight away, with no dialog.
        if (loginViewModel.canUseFingerprint(this)) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.login_fingerprint_enable_dialog_title)
                    .setMessage(R.string.login_fingerprint_enable_dialog_message)
                    .setNegativeButton(R.string.login_fingerprint_enable_dialog_cancel) { _, _ ->
                        loginViewModel.clearCredentials()
                        leaveScreen()
                    }
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        loginViewModel.enableFingerprint()
                        leaveScreen()
                    }
                    .create()
                    .show()
        } else {
            leaveScreen()
        }
    }

    /**
     * The 500 ms delay measures the scroll half a second after focus changes, not at that moment.
     */
    private fun scheduleScroll() =
            binding.scrollView.postDelayed({ scrollToLoginButton() }, 500)

    /**
     * dy = button bottom + padding − visible bottom. For bottom 1200, padding 40, scrollY 100 and
     * height 900, it scrolls 1240 − 1000 = 240 px down. A negative result scrolls up.
     */
    private fun scrollToLoginButton() =
            binding.scrollView.smoothScrollBy(0,
                    binding.loginButton.bottom + binding.scrollView.paddingBottom
                            - (binding.scrollView.scrollY + binding.scrollView.height))

    private fun showErrorDialog(errorAction: ErrorAction) {
        // Only logMessage reaches the Timber debug log. The dialog shows the resource text, and
        // its button just dismisses it.
        timber.log.Timber.d(errorAction.logMessage)
        AlertDialog.Builder(this)
                .setMessage(getString(errorAction.messageResId))
                .setPositiveButton(getString(R.string.login_error_dialog_button)) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    /**
     * Pairs the text written to the log with the string resource shown to the user.
     */
    data class ErrorAction(
            val logMessage: String,
            @StringRes val messageResId: Int
    )
}
