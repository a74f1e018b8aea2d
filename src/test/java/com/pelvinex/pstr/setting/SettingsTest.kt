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
import com.pelvinex.pstr.main.SignedInTest
import com.pelvinex.pstr.setting.prefs.LocalePrefs
import com.pelvinex.pstr.setting.prefs.LocaleResolver
import com.pelvinex.pstr.user.api.UserSessionApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import java.util.Locale

class SettingsTest : SignedInTest() {
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun termsShown(main: Activity): String {
        tapDrawerRow(main, main.getString(R.string.menu_terms))
        val terms = open(started()!!)
        val web = terms.findViewById<WebView>(R.id.wv_privacy)
        waitFor { shadowOf(web).lastLoadData != null }
        return String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
    }

    private fun raw(id: Int) = RuntimeEnvironment.getApplication().resources.openRawResource(id).reader().readText()

    @Test
    fun termsShowTheTextOfTheAppLanguage() {
        val main = signIn().get()
        assertEquals(raw(R.raw.terms), termsShown(main))
    }

    @Test
    fun settingsSaveLanguageRestartsHomeInItAndToggleFingerprintLogin() {
        val main = signIn().get()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setHasEnrolledFingerprints(true)
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC")
        tapDrawerRow(main, "Settings")
        val settings = open(started()!!)
        val spinner = settings.findViewById<Spinner>(R.id.regionSpinner)
        assertEquals("English", spinner.selectedItem)

        val switch = settings.findViewById<Switch>(R.id.toggleSwitch)
        assertEquals(View.VISIBLE, switch.visibility)
        val user = GlobalContext.get().get<UserSessionApi>()
        val before = user.isFingerprintAvailable
        switch.performClick()
        assertEquals(!before, user.isFingerprintAvailable)

        spinner.setSelection(2)
        settings.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(settings.isFinishing)
        val restart = started()!!
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val home = open(restart)
        assertEquals(Locale.JAPAN, home.resources.configuration.locales[0])
        assertEquals(raw(R.raw.terms_ja), termsShown(home))
    }

    @Test
    fun localeResolvesFromTheSavedLanguageAndCountryElseTheDevice() {
        signIn()
        val prefs = LocalePrefs(RuntimeEnvironment.getApplication())
        val resolver = GlobalContext.get().get<LocaleResolver>()
        prefs.language = "zh"; prefs.country = "CN"
        assertEquals(Locale.CHINA, resolver.resolveLocale(RuntimeEnvironment.getApplication()))
        prefs.country = ""
        assertEquals(Locale.US, resolver.resolveLocale(RuntimeEnvironment.getApplication()))
        assertEquals("US", prefs.country)
    }
}
