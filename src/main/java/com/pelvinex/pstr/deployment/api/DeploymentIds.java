/*
 * Re-exports R.id values of two layouts as public constants. The deployment details dialog has
 * title and value views for merchant, outlet, contact, designation, POS items, competitor details
 * and feedback, and note, plus its cancel-publish button. The custom confirmation dialog has a
 * title, a message and positive and negative buttons.
 */
package com.pelvinex.pstr.deployment.api;

import com.pelvinex.pstr.R;

/**
 * View ids of the deployment details dialog and of the custom confirmation dialog.
 */
public final class DeploymentIds {
    public static final int btnCancelPublish = R.id.btnCancelPublish;
    public static final int tvCompetitorDetails = R.id.tvCompetitorDetails;
    public static final int tvCompetitorDetailsTitle = R.id.tvCompetitorDetailsTitle;
    public static final int tvCompetitorFeedback = R.id.tvCompetitorFeedback;
    public static final int tvCompetitorFeedbackTitle = R.id.tvCompetitorFeedbackTitle;
    public static final int tvConfirmContactPerson = R.id.tvConfirmContactPerson;
    public static final int tvConfirmDesignation = R.id.tvConfirmDesignation;
    public static final int tvConfirmMerchantName = R.id.tvConfirmMerchantName;
    public static final int tvConfirmOutlet = R.id.tvConfirmOutlet;
    public static final int tvConfirmPosItemList = R.id.tvConfirmPosItemList;
    public static final int tvContactInfo = R.id.tvContactInfo;
    public static final int tvContactInfoTitle = R.id.tvContactInfoTitle;
    public static final int tvContactPersonTitle = R.id.tvContactPersonTitle;
    public static final int tvDesignationTitle = R.id.tvDesignationTitle;
    public static final int tvMerchantNameTitle = R.id.tvMerchantNameTitle;
    public static final int tvNote = R.id.tvNote;
    public static final int tvNoteTitle = R.id.tvNoteTitle;
    public static final int tvOutletTitle = R.id.tvOutletTitle;
    public static final int tvPosItemListTitle = R.id.tvPosItemListTitle;
    public static final int tvVisaAcceptance = R.id.tvVisaAcceptance;
    public static final int tvVisaAcceptanceTitle = R.id.tvVisaAcceptanceTitle;
    /**
     * The last four ids belong to the custom dialog layout rather than the details dialog; each
     * constant keeps the name of the R.id field it copies, snake_case included.
     */
    public static final int tv_custom_dialog_title = R.id.tv_custom_dialog_title;
    public static final int tv_custom_message = R.id.tv_custom_message;
    public static final int btn_custom_dialog_positive = R.id.btn_custom_dialog_positive;
    public static final int btn_custom_dialog_negative = R.id.btn_custom_dialog_negative;
}
