/*
 * Shows a read-only popup with the details of one deployment list item. The details travel as a
 * Parcelable under "DEPLOY_DETAILS": newInstance puts them in the fragment arguments, onCreate
 * reads them back into the details field, and onCreateDialog copies them into an inflated layout
 * hosted by an AlertDialog. Create instances only through newInstance, because onCreate requires
 * that argument. The close button is the only control wired up, and it dismisses the fragment.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.deployment.api.DeploymentIds
import com.pelvinex.pstr.deployment.api.LayoutIds
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails

/**
 * Read-only dialog showing the details of a deployment list item.
 */
internal class DeployDetailsDialogFragment : DialogFragment() {

    /**
     * Holds the details read in onCreate. Android calls onCreate before onCreateDialog, so the
     * non-null assertions in onCreateDialog depend on that order.
     */
    private var details: DeploymentListItemDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        val arguments = this.arguments!!
        // The cast fails if the arguments lack the "DEPLOY_DETAILS" key, because getParcelable
        // then returns null and the cast target is non-null. The key must match the one
        // newInstance writes.
        details = arguments.getParcelable<Parcelable>("DEPLOY_DETAILS") as DeploymentListItemDetails

        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = this.activity!!
        val builder = AlertDialog.Builder(activity)
        // The layout is inflated with no parent; setView below attaches it to the dialog.
        val root = LayoutInflater.from(activity).inflate(LayoutIds.primaryLayoutId, null) as ViewGroup

        // The whole tree is passed to FontManager before the title views, so the title calls are
        // the last ones applied to those ten views.
        FontManager.applyRegularFontToChildren(root)
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvContactPersonTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvMerchantNameTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvPosItemListTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvDesignationTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvOutletTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvCompetitorDetailsTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvVisaAcceptanceTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvCompetitorFeedbackTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvNoteTitle));
        FontManager.applyMediumFont(root.findViewById(DeploymentIds.tvContactInfoTitle));
        builder.setView(root)
        // The dialog is created before the text is filled in. The TextViews below belong to the
        // same root it holds, so values set afterwards still appear.
        val dialog = builder.create()

        val merchName = root.findViewById<TextView>(DeploymentIds.tvConfirmMerchantName)
        val outletName = root.findViewById<TextView>(DeploymentIds.tvConfirmOutlet)
        val contactPerson = root.findViewById<TextView>(DeploymentIds.tvConfirmContactPerson)
        val designation = root.findViewById<TextView>(DeploymentIds.tvConfirmDesignation)
        val posItemList = root.findViewById<TextView>(DeploymentIds.tvConfirmPosItemList)
        val close = root.findViewById<Button>(DeploymentIds.btnCancelPublish)
        val comptDetails = root.findViewById<TextView>(DeploymentIds.tvCompetitorDetails)

        merchName.text = details!!.merchName
        outletName.text = details!!.outletName
        contactPerson.text = details!!.contactPerson
        designation.text = details!!.designation
        posItemList.text = details!!.posDetails
        comptDetails.text = details!!.comptDetails

        val receiptVisaAcceptance = root.findViewById<TextView>(DeploymentIds.tvVisaAcceptance)
        receiptVisaAcceptance.text = details!!.visaAcptnc
        val receiptCompFedback = root.findViewById<TextView>(DeploymentIds.tvCompetitorFeedback)
        receiptCompFedback.text = details!!.comptrFdbk
        val receiptNote = root.findViewById<TextView>(DeploymentIds.tvNote)
        receiptNote.text = details!!.note
        val receiptContactInfo = root.findViewById<TextView>(DeploymentIds.tvContactInfo)
        receiptContactInfo.text = details!!.cntcInfo


        // Tapping close runs onCloseClick, which dismisses the fragment.
        close.setOnClickListener { view: View -> onCloseClick(view) }

        return dialog
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object Factory {
        /**
         * The details are stored in the fragment arguments rather than a field, and Android keeps
         * those arguments when it re-creates the fragment, so onCreate can read them again then.
         */
        fun newInstance(details: DeploymentListItemDetails): DeployDetailsDialogFragment {

            val fragment = DeployDetailsDialogFragment()
            val arguments = Bundle()
            arguments.putParcelable("DEPLOY_DETAILS", details)
            fragment.arguments = arguments
            return fragment
        }
    }
}
