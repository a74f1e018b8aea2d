/*
 * Shows a full-screen summary of one Deployment before it is published and lets the user publish
 * or cancel. onCreate fills the layout from the entry. It passes stored ids and keys through
 * MasterDataQueries to get location, item-group and designation display text. It also builds
 * multi-line text for the POS items and the competitors. Each button calls its optional listener
 * and then dismisses. Set confirmListener and cancelListener before the user can tap a button; if
 * a listener is null, that button only closes the dialog.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries
import com.pelvinex.pstr.ids.secondary.LayoutIds
import com.pelvinex.pstr.ids.secondary.ViewIds
import com.pelvinex.pstr.deployment.draft.model.Deployment

/**
 * Full-screen dialog that summarises a deployment entry and lets the user
 * confirm or cancel publishing it.
 */
class PublishConfirmDialog(
    context: Context,
    private val entry: Deployment,
    private val masterDataRepository: MasterDataQueries
) :
    Dialog(context) {
     /**
      * Both listeners are public and nullable. The click handlers read them at click time, so a
      * listener assigned after show still works.
      */
     var confirmListener: ConfirmListener? = null
     var cancelListener: CancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.publishConfirmDialog)
        // The layout is widened to full screen after setContentView, and only when a window
        // exists.
        if (window != null) {
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val merchantName = findViewById<TextView>(ViewIds.tvMerchantName)
        val outletName = findViewById<TextView>(ViewIds.tvOutletName)
        val contactPerson = findViewById<TextView>(ViewIds.tvContactPerson)
        val designation = findViewById<TextView>(ViewIds.tvDesignation)
        val posItemsList = findViewById<TextView>(ViewIds.tvPosItemList)
        val exitApp = findViewById<Button>(ViewIds.btnCancel)
        val publishBtn = findViewById<Button>(ViewIds.btnPublish)
        val comptDetails = findViewById<TextView>(ViewIds.tvCompetitorDetails)
        val note = findViewById<TextView>(ViewIds.tvNote)
        val contactInfo = findViewById<TextView>(ViewIds.tvContactInfo)
        val visaAcptnc = findViewById<TextView>(ViewIds.tvVisaAcceptance)
        val comptrFdbk = findViewById<TextView>(ViewIds.tvCompetitorFeedback)

        merchantName.setText(entry.merchantName)
        outletName.setText(entry.outlet.outletName)

        // Contact person and designation are only shown when not blank
        if (entry.contactPersonName != null && entry.contactPersonName.trim { it <= ' ' } != "") {
            contactPerson.setText(entry.contactPersonName)
        }

        // The designation is stored as a key, and the user sees the text returned by
        // getDisplayName.
        if (entry.designation != null && entry.designation.trim { it <= ' ' } != "") {
            designation.setText(masterDataRepository.getDisplayName(entry.designation))
        }

        // The note is set whenever it is non-null, even if empty. The fields further down skip
        // empty strings as well as null.
        if (entry.note != null) {
            note.setText(entry.note)
        }

        // One block per location: "<location>:" followed by "name(value)-count" lines
        var str = StringBuilder()

        for (item in entry.deployedPosLocations) {
            val location = masterDataRepository.getLocale(item.locationID) + ":\n"
            str.append(location)
            val posItems = item.itemList
            // Example: a location that getLocale resolves to "North", holding item "Stand" in
            // group "Display" with count 2, yields "North:\nStand(Display)-2\n\n". An empty
            // location list sets empty text.
            for (posItem in posItems) {
                // The value in parentheses is the name of the item's group.
                str.append(posItem.posItemName).append("(").append(masterDataRepository.getItemGroupName(posItem.itemGroupId)).append(")").append("-")
                    .append(posItem.count).append("\n")
            }
            // Each location block ends with a blank line, the last one included.
            str.append("\n")
        }

         posItemsList.setText(str.toString())

        var competitorDetails = StringBuilder()
        // Competitor text is set only when the list has entries. Otherwise the view keeps whatever
        // its layout defines.
        if (entry.compList != null && entry.compList!!.size > 0) {
            for (compt in entry.compList!!) {
                competitorDetails.append(compt.competitor.competitorName).append(":" + "\n")
                // A competitor without POS items still gets its "name:" line and a blank line, for
                // example "CompA:\n\n".
                if (compt.posItem != null && compt.posItem!!.size > 0) {
                    for (posItem in compt.posItem!!) competitorDetails.append(posItem.posItemName + "\n")
                }
                competitorDetails.append("\n")
            }
            comptDetails.setText(competitorDetails.toString())
        }

        if (!entry.feedBack.isNullOrEmpty()) {
            // Feedback is shown with an extra trailing newline.
            comptrFdbk.setText( entry.feedBack + "\n")
        }
        if (!entry.mrchnContactInfo.isNullOrEmpty()) {
            contactInfo.setText(entry.mrchnContactInfo)
        }
        if (!entry.acceptVisa.isNullOrEmpty()) {
            visaAcptnc.setText(entry.acceptVisa)
        }

        publishBtn.setOnClickListener { view: View -> onConfirmClick(view) }
        exitApp.setOnClickListener { view: View -> onCancelClick(view) }
    }


    /**
     * The listener runs while the dialog is still showing; dismiss follows in both handlers.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        cancelListener?.onCancel()
        dismiss()
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    interface CancelListener {
        fun onCancel()
    }
}
