package com.pelvinex.pstr.deployment

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.pelvinex.pstr.user.impl.ui.LoginActivity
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
import android.widget.AutoCompleteTextView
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

    private lateinit var home: Activity

    /** Signs in agent1, waits for the master-data sync (and, [offline], logs out and continues offline) and taps the home screen's create icon. */
    private fun openForm(offline: Boolean = false): Activity {
        val launcher = launch()
        var login: Activity? = null
        waitFor { login = nextActivity(launcher); login != null }
        val edits = ArrayList<EditText>()
        fun collect(v: View) { if (v is EditText) edits.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(login!!.window.decorView)
        edits[0].setText("agent1"); edits[1].setText("Passw0rd!")
        login!!.findViewById<View>(com.pelvinex.pstr.user.impl.R.id.loginButton).performClick()
        var main: Activity? = null
        waitFor(15) { main = nextActivity(login!!); main != null }
        waitFor { backend.requests.contains("POST deployment/draft/list") }
        if (offline) {
            main!!.findViewById<View>(com.pelvinex.pstr.main.R.id.logout_btn).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            var again: Activity = main!!
            while (again === main || again !is LoginActivity) { val from = again; var n: Activity? = null; waitFor { n = nextActivity(from); n != null }; again = n!! }
            clickText(again.window.decorView, "Continue offline")
            val login2 = again
            main = null
            waitFor { main = nextActivity(login2); main != null }
        }
        home = main!!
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

    private fun clickText(v: View, text: String): Boolean =
        if (v is android.widget.TextView && v.text.toString() == text) v.performClick().let { true }
        else v is ViewGroup && (0 until v.childCount).any { clickText(v.getChildAt(it), text) }

    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    private fun grids(v: View): List<PhotoGridGroup> = if (v is PhotoGridGroup) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList()

    private fun merchantGrid(form: Activity) = grids(form.window.decorView).first()

    @Test fun opensNewDeployment() {
        val form = openForm()
        assertTrue(form is CreateDeploymentActivity)
        assertTrue(texts(form.window.decorView).containsAll(listOf("Save draft", "Store front", "POS items", "Competitors")))
    }

    @Test fun searchesMerchantsFromThreeLetters() {
        val form = openForm()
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

    /** Chooses the first entry of one of the form's spinners. */
    private fun choose(form: Activity, spinner: Int) {
        form.findViewById<ViewGroup>(spinner).findViewById<android.widget.Spinner>(R.id.spinner).setSelection(1)
        waitFor(1) { false }
    }

    @Test fun savesDraftOfANewMerchantToServer() {
        val form = openForm()
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        choose(form, R.id.merchant_type_spinner); choose(form, R.id.merchant_sub_type_spinner)
        form.findViewById<EditText>(R.id.input_outlet).setText("Corner shop Tampines")
        choose(form, R.id.spinner_zone)
        form.findViewById<EditText>(R.id.input_address).setText("9 Tampines Ave")
        // contact details, designation, Visa acceptance, contactless and a payment option
        form.findViewById<EditText>(R.id.emailInput).setText("Mr Tan")
        choose(form, R.id.spinner_contact_destination)
        form.findViewById<EditText>(R.id.descriptionInput).setText("+65 6123 4567")
        form.findViewById<EditText>(R.id.nameInput).setText("Yes")
        form.findViewById<android.widget.CompoundButton>(R.id.enabledSwitch).isChecked = true
        form.findViewById<View>(R.id.input_contactless).performClick()
        val options = ShadowDialog.getLatestDialog()
        val list = options.findViewById<android.widget.ListView>(R.id.list_payment_options)
        shadowOf(list).populateItems()
        list.getChildAt(0).findViewById<android.widget.CheckBox>(R.id.cb_contactless_item).isChecked = true
        options.findViewById<View>(R.id.btn_done).performClick()
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        val merchants = backend.merchants().size
        repeat(2) {
            form.findViewById<View>(R.id.firstButton).performClick()
            waitFor { backend.drafts().isNotEmpty() && dialogTexts().isNotEmpty() }
            waitFor(1) { false }
            ShadowDialog.getLatestDialog().dismiss()
        }
        // the second save sends the merchant and outlet ids the server gave at the first
        assertEquals(merchants + 1, backend.merchants().size)
        assertEquals(1, backend.drafts().size)
        val draft = backend.drafts().values.first().getAsJsonObject("draft")
        assertEquals(backend.drafts().toString(), "Corner shop", draft.get("mrchNm").asString)
        assertEquals(draft.toString(), listOf("Mr Tan", "+65 6123 4567", "Yes", "true"), listOf("mrchCntcPrsn", "mrchCntcInfo", "visaAcptnc", "cntcless").map { draft.get(it)?.asString })
        assertTrue(draft.toString(), draft.get("desgntnId").asString.isNotEmpty() && draft.get("pymtOptnLst").toString().contains("pymtOptnId"))
    }

    @Test fun savesDraftLocallyWhenOfflineAndReloadsItWithItsItems() {
        val form = openForm(offline = true)
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        addPosItem(form)
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        form.findViewById<View>(R.id.firstButton).performClick()
        waitFor { dialogTexts().contains("The draft is saved on this device while you are offline.") }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The draft is saved on this device while you are offline."))
        assertFalse(backend.requests.contains("POST deployment/draft/create"))
        ShadowDialog.getLatestDialog().dismiss()
        form.finish()
        // My drafts from the drawer, then the draft's row
        val drawer = home.findViewById<RecyclerView>(com.pelvinex.pstr.main.R.id.drawer_item_list)
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { "My drafts" in texts(it) }.callOnClick()
        var drafts: Activity? = null
        waitFor { drafts = nextActivity(home); drafts != null }
        var row: View? = null
        waitFor { row = rowOf(drafts!!.window.decorView); row != null }
        row!!.findViewById<View>(com.pelvinex.pstr.main.R.id.actionContainer).performClick()
        var again: Activity? = null
        waitFor { again = nextActivity(drafts!!); again != null }
        waitFor(2) { false }
        assertEquals("Corner shop", again!!.findViewById<EditText>(R.id.input_merchant_name).text.toString())
        val pos = again!!.findViewById<ViewGroup>(R.id.visaPosInfoView)
        assertTrue(texts(again!!.window.decorView).toString(), pos.findViewById<android.widget.TextView>(R.id.tv_count).text.contains("1"))
    }

    /** The first row of the drafts list on show. */
    private fun rowOf(v: View): View? =
        if (v is RecyclerView && v.isShown && v.childCount > 0 && v.getChildAt(0).findViewById<View>(com.pelvinex.pstr.main.R.id.actionContainer) != null) v.getChildAt(0)
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { rowOf(v.getChildAt(it)) } else null

    @Test fun publishChecksTheFormFirst() {
        val form = openForm()
        form.findViewById<View>(R.id.secondButton).performClick()
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Publish sends the deployment; it cannot be edited afterwards."))
        assertFalse(backend.requests.contains("POST deployment/create"))
    }

    @Test fun asksBeforeLeavingWithChangesAndShowsRules() {
        val form = openForm()
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        form.onBackPressed()
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Leave this deployment?"))
        assertFalse(form.isFinishing)
        shadowOf(form).clickMenuItem(R.id.menu_note)
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.startsWith("Save keeps the deployment as a draft") && it.endsWith("cannot be edited afterwards.") })
    }

    /** Adds one item of the first group to the first location; returns the POS section. */
    private fun addPosItem(form: Activity): ViewGroup {
        val pos = form.findViewById<ViewGroup>(R.id.visaPosInfoView)
        pos.findViewById<View>(R.id.btn_add).performClick()
        waitFor(2) { false }
        form.findViewById<ViewGroup>(R.id.fragmentContainer).findViewById<View>(R.id.btn_add).performClick()
        waitFor(1) { false }
        form.findViewById<View>(R.id.confirmButton).performClick()
        waitFor(2) { false }
        return pos
    }

    /** Picks the first suggestion of a merchant or outlet field, as a tap on the drop-down. */
    private fun pick(field: AutoCompleteTextView) {
        waitFor { field.adapter.count > 0 }
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        waitFor(1) { false }
    }

    @Test fun publishesAPickedMerchantsOutlet() {
        val form = openForm()
        val name = form.findViewById<AutoCompleteTextView>(R.id.input_merchant_name)
        name.setText("Sunn")
        pick(name)
        assertFalse(name.isEnabled)
        form.findViewById<View>(R.id.ic_merchant_delete).performClick()
        waitFor(1) { false }
        assertTrue(name.isEnabled && name.text.isEmpty())
        name.setText("Sunr")
        pick(name)
        assertTrue(backend.requests.toString(), waitFor { backend.requests.contains("POST outlet/search/merchant/M-100") })
        pick(form.findViewById(R.id.input_outlet))
        // the outlet's dialog changes its name and postcode
        form.findViewById<View>(R.id.submitButton).performClick()
        waitFor(1) { false }
        val edit = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Sunrise Orchard", edit.findViewById<EditText>(R.id.outletEditAddressEt)!!.text.toString())
        edit.findViewById<EditText>(R.id.outletEditAddressEt)!!.setText("Sunrise Orchard Mall")
        edit.findViewById<EditText>(R.id.outletEditPostcodeEt)!!.setText("238802")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(1) { false }
        assertFalse(edit.isShowing)
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        addPosItem(form)
        val before = backend.deployments().size
        form.findViewById<View>(R.id.secondButton).performClick()
        waitFor(1) { false }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPublish).performClick()
        assertTrue(backend.requests.toString(), waitFor { backend.deployments().size == before + 1 })
        assertTrue(backend.requests.contains("POST outlet/update"))
        val sent = backend.deployments().values.last().toString()
        assertTrue(sent, sent.contains("O-200") && sent.contains("238802") && sent.contains("Sunrise Orchard Mall"))
    }

    @Test fun addsPosItemsToALocation() {
        val form = openForm()
        val pos = addPosItem(form)
        assertTrue(texts(pos).toString(), pos.findViewById<android.widget.TextView>(R.id.tv_count).text.contains("1"))
    }

    @Test fun fillsTheAddressFromTheLocation() {
        val form = openForm()
        val device = shadowOf(form.getSystemService(android.location.LocationManager::class.java))
        val locate = form.findViewById<View>(R.id.cancelButton)
        // each photo resolves the device's location once; Singapore is listed for reverse geocoding
        for ((place, lat, lng) in listOf(Triple(0, 1.3040, 103.8318), Triple(1, 1.2841, 103.8511))) {
            device.simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = place + 1L })
            takePhoto(form, merchantGrid(form), place)
            assertTrue(waitFor { locate.isShown })
            locate.performClick()
            waitFor(2) { false }
        }
        assertEquals("1 Orchard Road", form.findViewById<EditText>(R.id.input_address).text.toString())
        // two places answer the second location: a choice opens
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("5 Raffles Place", "6 Raffles Place")))
    }

    @Test fun savesCompetitorsWithTheirItemsAndFeedback() {
        val form = openForm()
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        val competitors = form.findViewById<ViewGroup>(R.id.competitorInfoView)
        competitors.findViewById<View>(R.id.actionButton).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<android.widget.ListView>(R.id.competitorList)
        shadowOf(list).populateItems()
        list.getChildAt(0).findViewById<android.widget.CheckBox>(R.id.competitorCheckBox).isChecked = true
        picker.findViewById<View>(R.id.okButton).performClick()
        waitFor(1) { false }
        competitors.findViewById<ViewGroup>(R.id.buttonBar).findViewById<View>(R.id.btn_add).performClick()
        waitFor(1) { false }
        val items = form.findViewById<ViewGroup>(R.id.fragmentContainer).findViewById<RecyclerView>(R.id.itemList)
        items.getChildAt(0).findViewById<android.widget.CheckBox>(R.id.competitorItemCheckBox).isChecked = true
        form.findViewById<View>(R.id.doneButton).performClick()
        waitFor(1) { false }
        competitors.findViewById<EditText>(R.id.categoryInput).setText("Rival gives cash back")
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        form.findViewById<View>(R.id.firstButton).performClick()
        assertTrue(waitFor { backend.drafts().isNotEmpty() })
        val draft = backend.drafts().values.first().getAsJsonObject("draft")
        assertEquals(draft.toString(), "Rival gives cash back", draft.get("comptrFdbk").asString)
        assertTrue(draft.toString(), draft.get("comptrEntryLst").toString().contains("K-ONE"))
    }

    @Test fun offersLocationSettingsWhenAPhotoFindsNoLocation() {
        val form = openForm()
        takePhoto(form, merchantGrid(form), 0)
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Location is turned off. Turn it on to find the outlet address."))
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(1) { false }
        assertTrue(generateSequence { shadowOf(form).nextStartedActivity }.any { it.action == "android.settings.LOCATION_SOURCE_SETTINGS" })
        // back with the location on: the photo's lookup resolves it
        val device = shadowOf(form.getSystemService(android.location.LocationManager::class.java))
        device.simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 1.3040; longitude = 103.8318 })
        assertTrue(waitFor { form.findViewById<View>(R.id.cancelButton).isShown })
    }
}
