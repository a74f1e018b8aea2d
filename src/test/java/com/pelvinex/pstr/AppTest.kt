package com.pelvinex.pstr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidkeystore.AndroidKeyStoreProvider
import backend.BackendServer
import com.google.firebase.analytics.ktx.AnalyticsKt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.pelvinex.pstr.main.home.BackgroundRefreshService
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Runs the app as the device would: the backend replacement on this machine with the endpoint setting pointing at
 * it, the host's key store, the permissions granted, MyApplication created from the manifest by Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer

    companion object {
        init {
            AndroidKeyStoreProvider.install()
        }
    }

    @Before
    fun startBackend() {
        // the Firebase stand-ins live for the whole JVM: each test sees only its own recordings
        FirebaseCrashlytics.getInstance().logs.clear()
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).apply { eventNames.clear(); eventParams.clear(); userId = null; screenName = null }
        backend = BackendServer(File("stubs/backend/data")).start()
        System.setProperty("pstr.api.endpoint", backend.baseUrl())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // the system creates the bound service when MainActivity binds it
        val app = RuntimeEnvironment.getApplication()
        val service = Intent(app, BackgroundRefreshService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            service, service.component, Robolectric.setupService(BackgroundRefreshService::class.java).onBind(service)
        )
    }

    @After
    fun stopBackend() {
        // the app's calls still in flight land in this test, not on the next test's main looper
        var asked = -1
        waitFor(3) { (backend.requests.size == asked).also { asked = backend.requests.size } }
        GlobalContext.stopKoin()
        backend.stop()
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Types [user] and the password into the login screen's fields and taps Login. */
    fun submitLogin(login: Activity, user: String = "agent1") {
        val edits = ArrayList<EditText>()
        fun collect(v: View) { if (v is EditText) edits.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(login.window.decorView)
        edits[0].setText(user); edits[1].setText("Passw0rd!")
        login.findViewById<View>(com.pelvinex.pstr.user.impl.R.id.loginButton).performClick()
    }

    /** Lets the main looper and the app's background work run until [done] or the time is up. */
    fun waitFor(seconds: Long = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The activity the app started last, created and resumed as Android would (other apps' intents, the camera's, are passed over). */
    fun nextActivity(from: Activity): Activity? {
        val intent: Intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component != null } ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The visible texts of a screen, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
