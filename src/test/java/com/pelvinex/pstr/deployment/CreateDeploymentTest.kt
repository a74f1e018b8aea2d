/*
 * Drives the deployment form through its views: merchant search and picking, merchant photos,
 * drafts saved to the server or on the device, publishing, leaving with changes, addresses from
 * the location, and competitors. Opening the form, taking photos, the merchant photo grid, the
 * dialog texts and the home screen come from DeploymentTest. Results are read back from the test
 * backend's requests and its merchants, drafts and deployments. Many steps end with waitFor(n) {
 * false }: the condition never holds, so the call simply runs the main looper and background work
 * for n seconds.
 */
package com.pelvinex.pstr.deployment

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelvinex.pstr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CreateDeploymentTest : DeploymentTest() {

    @Test fun searchesMerchantsFromThreeLetters() {
        val form = openForm()
        val name = form.findViewById<AutoCompleteTextView>(R.id.input_merchant_name)
        // Two letters and two seconds of waiting must not reach the merchant search.
        name.setText("Su")
        waitFor(2) { false }
        assertFalse(backend.requests.contains("POST merchant/search"))
        name.setText("Sun")
        // The third letter starts the search within 5 seconds.
        assertTrue(waitFor(5) { backend.requests.contains("POST merchant/search") })
        // the answer shows as a list under the field
        assertTrue(waitFor { name.isPopupShowing })
        // Each suggestion row is built from the adapter and its visible texts are collected. The
        // backend's data gives two matches, in this order.
        assertEquals(listOf("Sunrise Grocery", "Sunny Cafe"), (0 until name.adapter.count).flatMap { texts(name.adapter.getView(it, null, name.parent as ViewGroup)) })
    }

    @Test fun takesMerchantPhoto() {
        val form = openForm()
        val grid = merchantGrid(form)
        // the camera answers a form rebuilt since it asked, which no longer knows the file: a message, no crash
        assertTrue(grid.handleActivityResult(grid.viewItemList[0].photoTakenRequestCode, Activity.RESULT_OK, null))
        assertEquals(form.getString(R.string.photo_load_failed), ShadowToast.getTextOfLatestToast())
        takePhoto(form, grid, 0)
        // the slot now holds the app's resized copy of the picture
        assertTrue(waitFor { grid.getPhotoStorageList()[0].localPath.let { !it.isNullOrEmpty() && BitmapFactory.decodeFile(it) != null } })
    }

    /** Turns contactless on and ticks the first payment option. */
    private fun chooseContactlessOption(form: Activity) {
        // The switch is turned on before the contactless field is tapped; then the first option is
        // ticked in the dialog that opens.
        form.findViewById<android.widget.CompoundButton>(R.id.enabledSwitch).isChecked = true
        form.findViewById<View>(R.id.input_contactless).performClick()
        tickFirstInDialog(R.id.list_payment_options, R.id.cb_contactless_item, R.id.btn_done)
    }

    /** Ticks the first row's check box in the dialog on screen and closes it with [done]. */
    private fun tickFirstInDialog(list: Int, checkBox: Int, done: Int) {
        // populateItems makes the ListView create its rows, so the first row's check box exists
        // before it is ticked.
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<android.widget.ListView>(list)
        shadowOf(rows).populateItems()
        rows.getChildAt(0).findViewById<android.widget.CheckBox>(checkBox).isChecked = true
        dialog.findViewById<View>(done).performClick()
    }

    /** Chooses the first entry of one of the form's spinners. */
    private fun choose(form: Activity, spinner: Int) {
        // Selects position 1 of the Spinner with id spinner inside the given view, then runs the
        // looper for a second so the selection takes effect.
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
        chooseContactlessOption(form)
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        // Merchants are counted before the two saves.
        val merchants = backend.merchants().size
        repeat(2) {
            form.findViewById<View>(R.id.firstButton).performClick()
            // Each save waits for the draft and its dialog, then the dialog is dismissed so the
            // next save shows a new one.
            waitFor { backend.drafts().isNotEmpty() && dialogTexts().isNotEmpty() }
            waitFor(1) { false }
            ShadowDialog.getLatestDialog().dismiss()
        }
        // the second save sends the merchant and outlet ids the server gave at the first
        assertEquals(merchants + 1, backend.merchants().size)
        // The two saves together add one merchant and leave one draft on the server.
        assertEquals(1, backend.drafts().size)
        val draft = backend.drafts().values.first().getAsJsonObject("draft")
        assertEquals(backend.drafts().toString(), "Corner shop", draft.get("mrchNm").asString)
        // Each key's value is read as a string, or null where the key is absent; the contactless
        // flag reads as true.
        assertEquals(draft.toString(), listOf("Mr Tan", "+65 6123 4567", "Yes", "true"), listOf("mrchCntcPrsn", "mrchCntcInfo", "visaAcptnc", "cntcless").map { draft.get(it)?.asString })
        // The chosen designation gives a non-empty id, and the ticked option appears in the
        // payment option list.
        assertTrue(draft.toString(), draft.get("desgntnId").asString.isNotEmpty() && draft.get("pymtOptnLst").toString().contains("pymtOptnId"))
    }

    @Test fun savesDraftLocallyWhenOfflineAndReloadsItWithItsItems() {
        // With offline set, the save stays on the device.
        val form = openForm(offline = true)
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        addPosItem(form)
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        form.findViewById<View>(R.id.firstButton).performClick()
        waitFor { dialogTexts().contains("The draft is saved on this device while you are offline.") }
        // Asserted after the wait so that a failure prints the dialog's texts.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The draft is saved on this device while you are offline."))
        // No create request reached the backend.
        assertFalse(backend.requests.contains("POST deployment/draft/create"))
        ShadowDialog.getLatestDialog().dismiss()
        // Finishing the form leaves home showing, and its drawer opens the drafts list.
        form.finish()
        // My drafts from the drawer, then the draft's row
        val drawer = home.findViewById<RecyclerView>(com.pelvinex.pstr.main.R.id.drawer_item_list)
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { "My drafts" in texts(it) }.callOnClick()
        var drafts: Activity? = null
        waitFor { drafts = nextActivity(home); drafts != null }
        var row: View? = null
        // Waits for the list's first row to be laid out; its actionContainer then reopens the
        // draft.
        waitFor { row = rowOf(drafts!!.window.decorView); row != null }
        row!!.findViewById<View>(com.pelvinex.pstr.main.R.id.actionContainer).performClick()
        var again: Activity? = null
        waitFor { again = nextActivity(drafts!!); again != null }
        waitFor(2) { false }
        // The reopened form carries the merchant name and the one item added by addPosItem.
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
        // Publishing an empty form shows the publish explanation.
        form.findViewById<View>(R.id.secondButton).performClick()
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Publish sends the deployment; it cannot be edited afterwards."))
    }

    @Test fun asksBeforeLeavingWithChangesAndShowsRules() {
        val form = openForm()
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        // Going back with an unsaved change asks before leaving, and the form stays open.
        form.onBackPressed()
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Leave this deployment?"))
        assertFalse(form.isFinishing)
        // The note menu item shows the rules, from Save through to Publish.
        shadowOf(form).clickMenuItem(R.id.menu_note)
        waitFor(1) { false }
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.startsWith("Save keeps the deployment as a draft") && it.endsWith("cannot be edited afterwards.") })
    }

    /** Adds one item of the first group to the first location; returns the POS section. */
    private fun addPosItem(form: Activity): ViewGroup {
        val pos = form.findViewById<ViewGroup>(R.id.visaPosInfoView)
        // The section's add button opens a picker in fragmentContainer.
        pos.findViewById<View>(R.id.btn_add).performClick()
        waitFor(2) { false }
        // This btn_add is looked up under fragmentContainer, so it is the picker's own add button,
        // not the section's. It adds the first item, and confirm closes the picker.
        form.findViewById<ViewGroup>(R.id.fragmentContainer).findViewById<View>(R.id.btn_add).performClick()
        waitFor(1) { false }
        form.findViewById<View>(R.id.confirmButton).performClick()
        waitFor(2) { false }
        return pos
    }

    /** Picks the first suggestion of a merchant or outlet field from the drop-down on show. */
    private fun pick(field: AutoCompleteTextView) {
        // Focus brings up the drop-down when it is not already showing.
        if (!field.isPopupShowing) field.requestFocus()
        assertTrue(waitFor { field.isPopupShowing && field.adapter.count > 0 })
        // Selecting row 0 and completing picks the first suggestion as a tap would.
        field.listSelection = 0
        field.performCompletion()
        waitFor(1) { false }
    }

    @Test fun publishesAPickedMerchantsOutlet() {
        val form = openForm()
        val name = form.findViewById<AutoCompleteTextView>(R.id.input_merchant_name)
        name.setText("Sunn")
        pick(name)
        // A picked merchant locks the name field.
        assertFalse(name.isEnabled)
        form.findViewById<View>(R.id.ic_merchant_delete).performClick()
        waitFor(1) { false }
        // The delete icon unlocks and clears it.
        assertTrue(name.isEnabled && name.text.isEmpty())
        name.setText("Sunr")
        pick(name)
        // Picking a merchant searches its outlets by the merchant's id.
        assertTrue(backend.requests.toString(), waitFor { backend.requests.contains("POST outlet/search/merchant/M-100") })
        pick(form.findViewById(R.id.input_outlet))
        // the outlet's dialog changes its name and postcode
        form.findViewById<View>(R.id.submitButton).performClick()
        waitFor(1) { false }
        // The outlet's edit dialog opens filled with its current address.
        val edit = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Sunrise Orchard", edit.findViewById<EditText>(R.id.outletEditAddressEt)!!.text.toString())
        edit.findViewById<EditText>(R.id.outletEditAddressEt)!!.setText("Sunrise Orchard Mall")
        edit.findViewById<EditText>(R.id.outletEditPostcodeEt)!!.setText("238802")
        // The positive button closes the dialog and keeps the edits.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(1) { false }
        assertFalse(edit.isShowing)
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        addPosItem(form)
        chooseContactlessOption(form)
        // Deployments are counted before publishing.
        val before = backend.deployments().size
        form.findViewById<View>(R.id.secondButton).performClick()
        waitFor(1) { false }
        // Publish asks again, and btnPublish in that dialog sends the deployment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPublish).performClick()
        assertTrue(backend.requests.toString(), waitFor { backend.deployments().size == before + 1 })
        assertTrue(backend.requests.contains("POST outlet/update"))
        val sent = backend.deployments().values.last().toString()
        // The sent deployment carries the outlet id and the edited postcode and name; the outlet
        // update was sent as well.
        assertTrue(sent, sent.contains("O-200") && sent.contains("238802") && sent.contains("Sunrise Orchard Mall"))
        // Success finishes the form and shows a toast.
        assertTrue(waitFor { form.isFinishing })
        assertEquals("The deployment is published.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun fillsTheAddressFromTheLocation() {
        val form = openForm()
        // The shadow LocationManager lets the test set the device's location fix.
        val device = shadowOf(form.getSystemService(android.location.LocationManager::class.java))
        // cancelButton is the view the test taps to use the location; it shows once a photo has
        // found one.
        val locate = form.findViewById<View>(R.id.cancelButton)
        // each photo resolves the device's location once; Singapore is listed for reverse geocoding
        for ((place, lat, lng) in listOf(Triple(0, 1.3040, 103.8318), Triple(1, 1.2841, 103.8511))) {
            // Each fix gets its own timestamp, 1 then 2, and is set before its photo is taken.
            device.simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = place + 1L })
            takePhoto(form, merchantGrid(form), place)
            assertTrue(waitFor { locate.isShown })
            locate.performClick()
            waitFor(2) { false }
        }
        // The first location has a single address, which is filled in directly.
        assertEquals("1 Orchard Road", form.findViewById<EditText>(R.id.input_address).text.toString())
        // two places answer the second location: a choice opens
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("5 Raffles Place", "6 Raffles Place")))
    }

    @Test fun savesCompetitorsWithTheirItemsAndFeedback() {
        val form = openForm()
        form.findViewById<EditText>(R.id.input_merchant_name).setText("Corner shop")
        val competitors = form.findViewById<ViewGroup>(R.id.competitorInfoView)
        // actionButton opens the competitor list, and the first competitor is ticked.
        competitors.findViewById<View>(R.id.actionButton).performClick()
        tickFirstInDialog(R.id.competitorList, R.id.competitorCheckBox, R.id.okButton)
        waitFor(1) { false }
        // The add button in buttonBar opens the item list in fragmentContainer; its first item is
        // ticked and doneButton closes it.
        competitors.findViewById<ViewGroup>(R.id.buttonBar).findViewById<View>(R.id.btn_add).performClick()
        waitFor(1) { false }
        val items = form.findViewById<ViewGroup>(R.id.fragmentContainer).findViewById<RecyclerView>(R.id.itemList)
        items.getChildAt(0).findViewById<android.widget.CheckBox>(R.id.competitorItemCheckBox).isChecked = true
        form.findViewById<View>(R.id.doneButton).performClick()
        waitFor(1) { false }
        // The feedback typed into categoryInput reaches the draft as comptrFdbk.
        competitors.findViewById<EditText>(R.id.categoryInput).setText("Rival gives cash back")
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        form.findViewById<View>(R.id.firstButton).performClick()
        // Saving sends the draft with the competitor entry and the feedback.
        assertTrue(waitFor { backend.drafts().isNotEmpty() })
        val draft = backend.drafts().values.first().getAsJsonObject("draft")
        assertEquals(draft.toString(), "Rival gives cash back", draft.get("comptrFdbk").asString)
        assertTrue(draft.toString(), draft.get("comptrEntryLst").toString().contains("K-ONE"))
    }

    @Test fun offersLocationSettingsWhenAPhotoFindsNoLocation() {
        val form = openForm()
        takePhoto(form, merchantGrid(form), 0)
        // No location was simulated, so the photo leads to the location-off dialog.
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Location is turned off. Turn it on to find the outlet address."))
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(1) { false }
        // Drains every started intent and looks for the location settings action.
        assertTrue(generateSequence { shadowOf(form).nextStartedActivity }.any { it.action == "android.settings.LOCATION_SOURCE_SETTINGS" })
        // back with the location on: the photo's lookup resolves it
        val device = shadowOf(form.getSystemService(android.location.LocationManager::class.java))
        // A fix that arrives after the settings screen still completes the photo's lookup.
        device.simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 1.3040; longitude = 103.8318 })
        assertTrue(waitFor { form.findViewById<View>(R.id.cancelButton).isShown })
    }
}
