package com.pelvinex.pstr.deployment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.FileOutputStream
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelvinex.pstr.AppTest
import com.pelvinex.pstr.R
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CreateDeploymentActivity
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget.PhotoGridGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CreateDeploymentTest : AppTest() {

    /** Signs in (agent1 works offline: staff scheduling on; agent2 online), waits for the master-data sync and taps the home screen's create icon. */
    private fun openForm(user: String = "agent1"): Activity {
        val launcher = launch()
        var login: Activity? = null
        waitFor { login = nextActivity(launcher); login != null }
        val edits = ArrayList<EditText>()
        fun collect(v: View) { if (v is EditText) edits.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(login!!.window.decorView)
        edits[0].setText(user); edits[1].setText("Passw0rd!")
        login!!.findViewById<View>(com.pelvinex.pstr.user.impl.R.id.loginButton).performClick()
        var main: Activity? = null
        waitFor(15) { main = nextActivity(login!!); main != null }
        waitFor { backend.requests.contains("POST deployment/draft/list") }
        main!!.findViewById<View>(R.id.leading_icon).performClick()
        var form: Activity? = null
        waitFor { form = nextActivity(main!!); form != null }
        waitFor(1) { false }
        return form!!
    }

    /** The device's camera app: answers the capture intent by writing a JPEG to the given uri. */
    private fun takePhoto(form: Activity, grid: RecyclerView, slot: Int) {
        val app = RuntimeEnvironment.getApplication()
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        // FileProvider keeps its roots in a static cache: drop the previous test's sandbox paths
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        tap(grid, slot)
        var capture = shadowOf(form).nextStartedActivityForResult
        while (capture != null && capture.intent.action != MediaStore.ACTION_IMAGE_CAPTURE) capture = shadowOf(form).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        assertTrue(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.pelvinex.pstr.provider/"))
        // the file behind the uri: the newest one the app created for the capture
        val file = form.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.maxByOrNull { it.lastModified() }!!
        FileOutputStream(file).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(form).receiveResult(capture.intent, Activity.RESULT_OK, null)
        waitFor(1) { false }
    }

    private fun tap(grid: RecyclerView, position: Int) {
        val child = grid.layoutManager!!.findViewByPosition(position)!!
        val x = child.left + child.width / 2f; val y = child.top + child.height / 2f
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitFor(1) { false }
    }

    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    private fun grids(v: View): List<PhotoGridGroup> = if (v is PhotoGridGroup) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList()

    private fun merchantGrid(form: Activity) = grids(form.window.decorView).first()

    @Test fun opensNewDeployment() {
        val form = openForm()
        assertTrue(form is CreateDeploymentActivity)
        assertTrue(texts(form.window.decorView).containsAll(listOf("Save draft", "Store front", "POS items", "Competitors")))
    }

    @Test fun searchesMerchantsFromThreeLetters() {
        val form = openForm("agent2")
        val name = form.findViewById<EditText>(R.id.input_merchant_name)
        name.setText("Su")
        waitFor(2) { false }
        assertFalse(backend.requests.contains("POST merchant/search"))
        name.setText("Sun")
        assertTrue(waitFor(5) { backend.requests.contains("POST merchant/search") })
    }

    @Test fun takesMerchantPhoto() {
        val form = openForm()
        takePhoto(form, merchantGrid(form), 0)
        // the slot now holds the resized picture
        assertTrue(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.any { it.length() > 0 })
    }

    @Test fun savesDraftToServer() {
        val form = openForm("agent2")
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        form.findViewById<View>(R.id.firstButton).performClick()
        waitFor { backend.requests.contains("POST deployment/draft/create") && dialogTexts().isNotEmpty() }
        waitFor(1) { false }
        assertEquals(1, backend.drafts().size)
    }

    @Test fun savesDraftLocallyWhenOffline() {
        val form = openForm()
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        form.findViewById<View>(R.id.firstButton).performClick()
        waitFor { dialogTexts().contains("The draft is saved on this device while you are offline.") }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The draft is saved on this device while you are offline."))
        assertFalse(backend.requests.contains("POST deployment/draft/create"))
    }

    @Test fun publishChecksTheFormFirst() {
        val form = openForm("agent2")
        form.findViewById<View>(R.id.secondButton).performClick()
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Publish sends the deployment; it cannot be edited afterwards."))
        assertFalse(backend.requests.contains("POST deployment/create"))
    }

    @Test fun asksBeforeLeavingWithChangesAndShowsRules() {
        val form = openForm("agent2")
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        form.onBackPressed()
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Leave this deployment?"))
        assertFalse(form.isFinishing)
        shadowOf(form).clickMenuItem(R.id.menu_note)
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.startsWith("Save keeps the deployment as a draft") && it.endsWith("cannot be edited afterwards.") })
    }

    @Test fun addsPosItemsToALocation() {
        val form = openForm()
        val pos = form.findViewById<ViewGroup>(R.id.visaPosInfoView)
        pos.findViewById<View>(R.id.btn_add).performClick()
        waitFor(2) { false }
        form.findViewById<ViewGroup>(R.id.fragmentContainer).findViewById<View>(R.id.btn_add).performClick()
        waitFor(1) { false }
        form.findViewById<View>(R.id.confirmButton).performClick()
        waitFor(2) { false }
        assertTrue(texts(pos).toString(), pos.findViewById<android.widget.TextView>(R.id.tv_count).text.contains("1"))
    }
}
