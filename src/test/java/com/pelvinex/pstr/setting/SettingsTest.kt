/*
 * Robolectric tests of the terms page and the settings screen for a signed-in user. Each test taps
 * a drawer row and builds the activity that the app then started from its intent with open().
 * termsShown decodes the text that the WebView last loaded so it can be compared with a raw
 * resource. The settings test saves Japanese and turns fingerprint login on, then follows the
 * restart intent into a new home screen and launches the app again to check the login screen.
 */
package com.pelvinex.pstr.setting

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import com.pelvinex.pstr.main.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import java.util.Locale

class SettingsTest : SignedInTest() {
    /**
     * Builds the activity named by the intent's component and passes it the intent so its extras
     * arrive; setup() takes it through create, start and resume. A null component fails on the !!.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The terms page's title and text. */
    private fun termsShown(main: Activity): Pair<CharSequence?, String> {
        tapDrawerRow(main, main.getString(R.string.menu_terms))
        val terms = open(started()!!)
        val web = terms.findViewById<WebView>(R.id.wv_privacy)
        // The page may be loaded after the activity is up, so the shadow is polled until it
        // records loaded data.
        waitFor { shadowOf(web).lastLoadData != null }
        // The WebView's last load data is Base64-encoded, so it is decoded back to the plain text
        // held in the raw resource.
        return (terms as AppCompatActivity).supportActionBar?.title to String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
    }

    private fun raw(id: Int) = RuntimeEnvironment.getApplication().resources.openRawResource(id).reader().readText()

    @Test
    fun termsShowTheTextOfTheAppLanguage() {
        val main = signIn().get()
        assertEquals("Terms and privacy" to raw(R.raw.terms), termsShown(main))
    }

    @Test
    fun settingsSaveLanguageRestartsHomeInItAndToggleFingerprintLogin() {
        val main = signIn().get()
        val app = RuntimeEnvironment.getApplication()
        // These three lines give the device fingerprint hardware, an enrolled finger and the
        // biometric permission, the state in which the test expects the switch to be visible.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setHasEnrolledFingerprints(true)
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC")
        tapDrawerRow(main, "Settings")
        val settings = open(started()!!)
        val spinner = settings.findViewById<Spinner>(R.id.regionSpinner)
        assertEquals("English", spinner.selectedItem)

        val switch = settings.findViewById<Switch>(R.id.toggleSwitch)
        assertEquals(View.VISIBLE, switch.visibility)
        switch.performClick()

        // Entry 2 of the spinner is the one the later checks expect to put the app in
        // Locale.JAPAN.
        spinner.setSelection(2)
        settings.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(settings.isFinishing)
        val restart = started()!!
        // The restart must clear the task, so the home screen is built anew in the saved language.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val home = open(restart)
        assertEquals(Locale.JAPAN, home.resources.configuration.locales[0])
        assertEquals(listOf("ホーム", "新規設置", "予定タスク", "下書き", "マイ設置", "利用規約とプライバシー", "設定"), drawerRows(home).flatMap { texts(it) })
        assertEquals("利用規約とプライバシー" to raw(R.raw.terms_ja), termsShown(home))
        // the switch turned fingerprint login on: the login screen offers it
        var login: Activity? = null
        // A fresh launch leads to the login screen, which is polled for because it opens after the
        // launcher.
        val launcher = launch()
        waitFor { login = nextActivity(launcher); login != null }
        assertTrue(login!!.findViewById<View>(com.pelvinex.pstr.user.impl.R.id.closeIcon).isShown)
    }
}
