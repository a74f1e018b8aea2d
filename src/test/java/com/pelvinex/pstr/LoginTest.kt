/*
 * Drives the app from its launcher through login, fingerprint login, offline entry, session
 * renewal, logout and error handling against the test backend that AppTest starts. Screens are
 * followed by taking each started intent from the shadow application and building that activity
 * with Robolectric, and dialogs are found in ShadowDialog's list of shown dialogs. The private
 * helpers build on each other: toLogin launches and waits for the next screen, and signedIn adds
 * signIn and expects MainActivity. Outcomes are checked on the screens and on what the backend
 * recorded, in the Crashlytics log and in the Analytics events, all of which AppTest clears before
 * each test.
 */
package com.pelvinex.pstr

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import com.google.firebase.analytics.ktx.AnalyticsKt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.pelvinex.dme.infrastructure.biometric.export.POSTrackingBiometricAuthActivity
import com.pelvinex.dme.infrastructure.uikit.activity.PureDialogActivity
import com.pelvinex.pstr.iokit.api.ErrorHandlingType
import com.pelvinex.pstr.iokit.api.ErrorListener
import com.pelvinex.pstr.launcher.LauncherActivity
import com.pelvinex.pstr.main.home.MainActivity
import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences
import com.pelvinex.pstr.user.impl.ui.LoginActivity
import app.client.shared.core.common.device.DeviceInfoProvider
import com.pelvinex.pstr.user.impl.ui.RedirectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadow.api.Shadow
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.io.IOException
import java.security.Permission
import java.time.Duration

/** Start, login and the session, from the launcher on, against the backend replacement. */
class LoginTest : AppTest() {
    /**
     * A getter rather than a stored value, so every access reads the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns whatever screen follows the launcher; the tests that care about its type check it
     * themselves.
     */
    private fun toLogin(): Activity = next(launch())

    /**
     * Polls for up to 15 seconds. The closure keeps the activity it built, because each
     * nextActivity call takes a started intent off the queue and builds a new activity. A timeout
     * fails the assertion, so the result is never null.
     */
    private fun next(from: Activity): Activity {
        var next: Activity? = null
        assertTrue(waitFor(15) { nextActivity(from)?.also { next = it } != null })
        return next!!
    }

    /**
     * Takes the EditTexts among the touchable views under contentLayout, in order: the first gets
     * the user and the second the password. With fewer than two fields it throws
     * IndexOutOfBoundsException.
     */
    private fun signIn(login: Activity, user: String = "agent1", password: String = "Passw0rd!") {
        val fields = login.findViewById<View>(R.id.contentLayout).touchables.filterIsInstance<EditText>()
        fields[0].setText(user)
        fields[1].setText(password)
        login.findViewById<TextView>(R.id.loginButton).performClick()
    }

    /**
     * Goes all the way to home: launcher, login with the default credentials, then an assertion
     * that MainActivity followed.
     */
    private fun signedIn(): Activity {
        val login = toLogin()
        signIn(login)
        return next(login).also { assertTrue(it is MainActivity) }
    }

    /**
     * single() throws unless exactly one view in the window matches, so the text must pick out one
     * view.
     */
    private fun click(screen: Activity, text: String) {
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
    }

    /** The dialog this test's app shows on top (screens of earlier tests may still be at work). */
    private fun dialog(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.context.applicationContext === app }

    /**
     * Null when no dialog of this app is showing or when the dialog has no standard message view.
     */
    private fun dialogMessage(): String? = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Grants USE_BIOMETRIC and reports a fingerprint feature, detected hardware and enrolled
     * fingerprints. The fingerprint test calls it again to restore enrolment after clearing it.
     */
    private fun enrolFingerprint() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setHasEnrolledFingerprints(true)
        }
    }

    @Test
    fun startsAndOpensLoginAfterTheSplash() {
        // Checks that Robolectric created the application class the manifest names.
        assertTrue(app is MyApplication)
        val launcher = launch()
        // After 100 ms of looper time no screen has started yet, so login comes only after the
        // splash's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNull(nextActivity(launcher))
        val login = next(launcher)
        assertTrue(login is LoginActivity)
        // The launcher finishes itself once it has started login.
        assertTrue(launcher.isFinishing)
        assertEquals("Login screen", AnalyticsKt.getAnalytics(Firebase.INSTANCE).screenName)
    }

    @Test
    fun deniedPermissionShowsDialogWhoseOkEndsTheApp() {
        // With one permission denied, the launcher asks for permissions at start.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val launcher = launch()
        val asked = shadowOf(launcher).lastRequestedPermission
        // Answers the request with the first permission granted and every other one denied. For
        // three requested permissions that gives granted, denied, denied.
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { if (it == 0) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        assertEquals(app.getString(R.string.permissions_error_message), dialogMessage())
        // System.exit would end the test JVM. This manager turns it into a SecurityException
        // carrying the exit status, and its empty checkPermission allows everything else,
        // including restoring the previous manager.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: Permission) {}
        })
        try {
            // Tapping OK and running the looper must reach System.exit(0), which shows up as the
            // message exit 0.
            assertEquals("exit 0", assertThrows(SecurityException::class.java) {
                dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }.message)
        } finally {
            // Restored even when the assertion fails, so later tests and the runner can exit.
            System.setSecurityManager(previous)
        }
    }

    @Test
    fun rootedDeviceStopsAtTheRootDialog() {
        // Build tags of test-keys make the app's root check report a rooted device.
        ShadowBuild.setTags("test-keys")
        val launcher = launch()
        assertTrue(waitFor { dialog() != null })
        assertEquals(app.getString(R.string.root_error_message), dialogMessage())
        // A second of looper time later no screen has started, so start-up stays at the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(nextActivity(launcher))
    }

    @Test
    fun loginErrorsShowTheirDialogs() {
        val login = toLogin()
        // With both fields empty, tapping the button shows its error at once.
        login.findViewById<TextView>(R.id.loginButton).performClick()
        assertEquals(login.getString(R.string.login_error_empty_credentials), dialogMessage())
        // Each user in the backend's data maps to one expected message. agent1 is sent a wrong
        // password; the others are sent the right one.
        for ((user, message) in listOf("agent1" to R.string.login_error_failed, "locked" to R.string.login_error_unauthorized,
            "legacy" to R.string.login_error_unavailable)) {
            // Dismissing first means the wait below succeeds only when the new attempt's dialog
            // shows, not on the old one.
            dialog()!!.dismiss()
            signIn(login, user, if (user == "agent1") "wrong" else "Passw0rd!")
            assertTrue(user, waitFor { dialog() != null })
            assertEquals(user, login.getString(message), dialogMessage())
        }
        dialog()!!.dismiss()
        // With the backend gone, the call fails on the connection. The longer wait allows for that
        // failure, and the app shows the same message as for the legacy user.
        backend.stop()
        signIn(login)
        assertTrue(waitFor(30) { dialog() != null })
        assertEquals(login.getString(R.string.login_error_unavailable), dialogMessage())
    }

    @Test
    fun loginStoresTheSessionAndOpensHome() {
        val login = toLogin()
        signIn(login)
        val main = next(login)
        assertTrue(main is MainActivity)
        // Home's task list request shows that the login went through before the stored session is
        // read.
        assertTrue(waitFor { backend.requests.contains("POST task/list") })
        // kept encrypted, and the device id went in its own field of the login request
        val stored = GlobalContext.get().get<UserPreferences>().loginResponse!!
        // The device id the provider reports must come back in the stored response's user info.
        assertEquals(GlobalContext.get().get<DeviceInfoProvider>().getDeviceId(), stored.usrInfo.dvcUid)
        // The raw preferences file must hold entries, yet no entry may contain the access token in
        // plain text.
        val file = app.getSharedPreferences("Postra_com_pelvinex_pstr_user_impl_storage_local_prefs_UserPreferences", 0).all
        assertTrue(file.isNotEmpty() && !file.toString().contains(stored.tknInfo.accessToken))
        // The crash log records the success but not the user name.
        assertTrue(FirebaseCrashlytics.getInstance().logs.let { it.contains("Login succeeded") && !it.contains("agent1") })
        assertTrue(AnalyticsKt.getAnalytics(Firebase.INSTANCE).eventNames.contains("Login clicked"))
    }

    @Test
    fun fingerprintLoginEntersOnlyOnAMatch() {
        enrolFingerprint()
        val login = toLogin()
        signIn(login)
        // With a fingerprint enrolled, a password login is followed by a dialog; confirming it
        // lets home open.
        assertTrue(waitFor { dialog() != null })
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(next(login) is MainActivity)
        // the app opened again: the fingerprint icon offers the quick login
        val again = toLogin()
        // The fingerprint login is offered through the view with id closeIcon, which must be
        // visible.
        val icon = again.findViewById<View>(R.id.closeIcon)
        assertTrue(icon.isShown)
        // the fingerprints were removed from the device since: the prompt closes refused, nothing is renewed
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setHasEnrolledFingerprints(false)
        icon.performClick()
        // The biometric activity is built from the intent the icon started. 300 ms of looper time
        // lets it handle the missing fingerprints and finish.
        val refused = Robolectric.buildActivity(POSTrackingBiometricAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(refused.isFinishing)
        assertEquals(1, shadowOf(refused).resultCode)
        enrolFingerprint()
        // First a cancelled prompt, then a match, both started from the same login screen.
        for (match in listOf(false, true)) {
            icon.performClick()
            val request = shadowOf(app).nextStartedActivity
            val auth = Robolectric.buildActivity(POSTrackingBiometricAuthActivity::class.java, request).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // ShadowBiometricPrompt completes the prompt now showing, either as recognised or as
            // cancelled by the user.
            if (match) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            else ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(auth.isFinishing)
            // Hands the auth activity's result code and data back to the login screen, as the
            // system would on return.
            shadowOf(again).receiveResult(request, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
            if (!match) {
                // After a cancel, no renewal reaches the backend within 3 seconds and no screen
                // starts.
                assertFalse(waitFor(3) { backend.requests.contains("POST auth/renewToken") })
                assertNull(nextActivity(again))
            }
        }
        // Home opens only after the match, and the session was renewed.
        assertTrue(next(again) is MainActivity)
        assertTrue(backend.requests.contains("POST auth/renewToken"))
    }

    @Test
    fun offlineEntryWithoutNetworkAndExit() {
        // A session from a first login exists before the app is launched again.
        signedIn()
        val again = toLogin()
        // The backend is stopped before the offline link is tapped, so the entry cannot rely on
        // the network.
        backend.stop()
        click(again, again.getString(R.string.login_offline_link))
        val main = next(again)
        assertTrue(main is MainActivity)
        val exit = main.findViewById<TextView>(R.id.logout_btn)
        // In this state the logout button reads as the exit string, and it leads back to login.
        assertEquals(main.getString(R.string.exit), exit.text.toString())
        exit.performClick()
        assertTrue(next(main) is LoginActivity)
    }

    @Test
    fun sessionIsRenewedAndA401LeadsBackToLogin() {
        // the system creates the manifest's providers with the process; this one attaches the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Tokens from the backend get a short lifetime of 60, so renewals become due within the
        // test.
        backend.tokenLifetime = 60
        // each screen runs its whole lifecycle here, so the process lifecycle sees the app go to the background
        fun open(type: Class<out Activity>): ActivityController<out Activity> {
            // Waits for the next started intent and builds the given type from it, so the caller
            // must name the type that intent targets.
            var intent: Intent? = null
            assertTrue(waitFor(15) { intent = shadowOf(app).nextStartedActivity; intent != null })
            return Robolectric.buildActivity(type, intent).setup()
        }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val login = open(LoginActivity::class.java)
        // The launcher is destroyed once login is up, and login once home is up. That way,
        // stopping home alone sends the app to the background.
        launcher.pause().stop().destroy()
        signIn(login.get())
        val home = open(MainActivity::class.java)
        login.pause().stop().destroy()
        assertTrue(waitFor { backend.requests.contains("GET config/configuration/list") })
        val asked = backend.requests.toList()
        // The renewal must come before the first configuration request. With the renewal at index
        // 3 and the configuration request at 5 the check passes; a missing renewal gives -1 and
        // fails.
        assertTrue(asked.toString(), asked.indexOf("POST auth/renewToken") in 0 until asked.indexOf("GET config/configuration/list"))
        // the bound refresh service renews the session every 10 minutes
        fun renewals() = backend.requests.count { it == "POST auth/renewToken" }
        // Only renewals after this point are compared with the count.
        var count = renewals()
        // (in small steps at the end: a call in flight times out if the clock jumps past its deadline)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertTrue(waitFor(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); renewals() > count })
        // back from the background with the token near its end: the app and the screen's calls renew it, the user stays
        home.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        count = renewals()
        home.restart().start().resume()
        // Coming back must produce at least two renewals beyond the count taken before the
        // restart.
        assertTrue(waitFor { renewals() > count + 1 })
        // For 5 seconds no screen may start and home may not finish, so the user stays signed in.
        assertFalse(waitFor(5) { shadowOf(app).peekNextStartedActivity() != null || home.get().isFinishing })
        // the service ends the session; the home screen's next call answers 401
        home.pause()
        // All tokens are revoked while home is paused, so its calls on resume are answered with
        // 401.
        backend.revokeAll()
        home.resume()
        // A 401 opens RedirectionActivity with the timeout message, and its OK leads to login.
        val redirect = next(home.get())
        assertTrue(redirect is RedirectionActivity)
        assertEquals(app.getString(R.string.session_timeout_login_again), dialogMessage())
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next(redirect) is LoginActivity)
    }

    @Test
    fun logoutRevokesTheTokenAndReturnsToLogin() {
        val main = signedIn()
        // The logout button asks for confirmation first.
        main.findViewById<View>(R.id.logout_btn).performClick()
        assertEquals(main.getString(R.string.logout_confirm_message), dialogMessage())
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val redirect = next(main)
        assertTrue(redirect is RedirectionActivity)
        assertTrue(next(redirect) is LoginActivity)
        // Logging out sends the revoke request.
        assertTrue(backend.requests.contains("POST auth/revokeToken"))
        val analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE)
        // eventParams runs parallel to eventNames, so the index of the last Logout clicked event
        // finds its parameters. Its Language parameter must be English.
        assertEquals("English", analytics.eventParams[analytics.eventNames.lastIndexOf("Logout clicked")].getString("Language"))
    }

    @Test
    fun serviceErrorsShowTheGenericDialogAndErrorsReachTheCrashLog() {
        val login = toLogin()
        // no job reaches this dialog by use (logoutAsync swallows the revoke's errors): the handler's rule, called directly
        GlobalContext.get().get<ErrorListener>().onError(IOException("no route"), listOf(ErrorHandlingType.ALL))
        assertTrue(next(login) is PureDialogActivity)
        assertEquals(login.getString(R.string.web_service_generic_error), dialogMessage())
        // An exception logged through Timber reaches the Crashlytics log as its message.
        Timber.e(IOException("disk full"))
        assertEquals("disk full", FirebaseCrashlytics.getInstance().logs.last())
    }
}
