/*
 * Shared steps for the deployment tests, built on AppTest's launch, login submission, activity
 * tracking and waits. signIn follows the launcher to the login screen and returns the screen that
 * comes after it. openForm builds on signIn: it waits for the first draft-list request, can log
 * out and go on offline, stores the current main screen in home and opens the create form.
 * takePhoto and tap drive a photo grid that grids or merchantGrid finds in that form, and openForm
 * must run before anything reads home.
 */
package com.pelvinex.pstr.deployment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelvinex.pstr.AppTest
import com.pelvinex.pstr.R
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget.PhotoGridGroup
import com.pelvinex.pstr.user.impl.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.FileOutputStream

/** The steps the deployment screens share: sign-in, the create form (online or offline) and the camera. */
abstract class DeploymentTest : AppTest() {
    /**
     * The first activity to follow the launcher is taken as the login screen. The screen after
     * login gets 15 seconds to appear, five more than next's default.
     */
    fun signIn(): Activity {
        val launcher = launch()
        var login: Activity? = null
        waitFor { login = nextActivity(launcher); login != null }
        submitLogin(login!!)
        return next(login!!, 15)
    }

    /**
     * If nothing starts within the given seconds, the !! on the result ends the test with a
     * null-pointer exception.
     */
    fun next(from: Activity, seconds: Long = 10): Activity {
        var a: Activity? = null
        waitFor(seconds) { a = nextActivity(from); a != null }
        return a!!
    }

    /**
     * Reading this before any openForm call throws, because it is lateinit.
     */
    lateinit var home: Activity

    /** Signs in agent1, waits for the master-data sync (and, [offline], logs out and continues offline) and taps the home screen's create icon. */
    fun openForm(offline: Boolean = false): Activity {
        var main = signIn()
        // The home screen counts as ready once the backend has seen the draft-list request, so the
        // offline switch and the icon tap come after that first load.
        waitFor { backend.requests.contains("POST deployment/draft/list") }
        if (offline) {
            main.findViewById<View>(com.pelvinex.pstr.main.R.id.logout_btn).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Logging out may pass through more than one screen, so started activities are
            // followed until the login screen shows up.
            var again = next(main)
            while (again !is LoginActivity) again = next(again)
            clickText(again.window.decorView, "Continue offline")
            main = next(again)
        }
        home = main
        main.findViewById<View>(R.id.leading_icon).performClick()
        val form = next(main)
        // The condition is never true, so this works as a pause of up to one second for the form
        // to settle before it is returned.
        waitFor(1) { false }
        return form
    }

    /** The device's camera app: answers the capture intent by writing a JPEG to the given uri. */
    fun takePhoto(form: Activity, grid: RecyclerView, slot: Int) {
        val app = RuntimeEnvironment.getApplication()
        // A fake camera activity is registered for the capture intent, so the form finds a handler
        // and starts the capture for a result.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        // FileProvider keeps its roots in a static cache: drop the previous test's sandbox paths
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        tap(grid, slot)
        // Other activities may start before the capture, so the queue is drained until the capture
        // intent turns up. If the queue runs out, capture is null and the next line fails.
        var capture = shadowOf(form).nextStartedActivityForResult
        while (capture != null && capture.intent.action != MediaStore.ACTION_IMAGE_CAPTURE) capture = shadowOf(form).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The output uri must be a content uri handed out by the app's own FileProvider authority.
        assertTrue(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.pelvinex.pstr.provider/"))
        // the file behind the uri: the newest one the app created for the capture
        val file = form.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.maxByOrNull { it.lastModified() }!!
        // Writes a 64 by 48 pixel JPEG at quality 90 into that file before the result arrives, so
        // the form finds a real image there.
        FileOutputStream(file).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data intent, so the form has to read the photo from the uri it
        // passed in EXTRA_OUTPUT.
        shadowOf(form).receiveResult(capture.intent, Activity.RESULT_OK, null)
        waitFor(1) { false }
    }

    fun tap(grid: RecyclerView, position: Int) {
        val child = grid.layoutManager!!.findViewByPosition(position)!!
        // The tap lands at the centre of the cell. For example, a cell at left 0 with width 200
        // gives x = 100.
        val x = child.left + child.width / 2f; val y = child.top + child.height / 2f
        val t = SystemClock.uptimeMillis()
        // A down event followed by an up event 50 ms later at the same point goes through the
        // grid's own touch handling, not through performClick.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitFor(1) { false }
    }

    /**
     * Searches depth-first and clicks only the first TextView whose text matches exactly, since
     * any() stops at the first true result. Buttons count because they are TextViews. Returns
     * false when nothing matches.
     */
    fun clickText(v: View, text: String): Boolean =
        if (v is android.widget.TextView && v.text.toString() == text) v.performClick().let { true }
        else v is ViewGroup && (0 until v.childCount).any { clickText(v.getChildAt(it), text) }

    /**
     * Gives an empty list when no dialog has been shown or the latest dialog has no window.
     */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    /**
     * Once a PhotoGridGroup is found, its children are not searched.
     */
    fun grids(v: View): List<PhotoGridGroup> = if (v is PhotoGridGroup) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList()

    /**
     * Takes the first grid in tree order, and throws if the form has no grid at all.
     */
    fun merchantGrid(form: Activity) = grids(form.window.decorView).first()
}
