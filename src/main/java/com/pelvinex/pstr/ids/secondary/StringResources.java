/*
 * Gathers the string resource ids of the deployment screens under one class. Each field holds an
 * id, not text: the text is looked up in the current locale only when a Context or a TextView
 * resolves the id. Callers therefore pass these ints to getString or setText and never store or
 * compare them as words. Most fields are taken directly from this app's R.string.
 */
package com.pelvinex.pstr.ids.secondary;

import com.pelvinex.pstr.R;

/**
 * Texts of the deployment screens. The OK and cancel buttons use the platform texts, and the
 * generic service error is the network kit's.
 */
public final class StringResources {
  public static final int my_drafts_title = R.string.my_drafts_title;
  public static final int my_deployments_title = R.string.my_deployments_title;
  public static final int merchant_name = R.string.merchant_name;
  public static final int date_text = R.string.date_text;
  public static final int errorMessage = R.string.errorMessage;
  /**
   * The delete flow has two sets of button texts: deleteButtonText with cancelButtonText, and
   * deleteDialogConfirm with deleteDialogCancel.
   */
  public static final int deleteDialogTitle = R.string.deleteDialogTitle;
  public static final int deleteDialogMessage = R.string.deleteDialogMessage;
  public static final int deleteButtonText = R.string.deleteButtonText;
  /**
   * cancelButtonText and ok_text are the only fields taken from android.R. Their ids belong to the
   * framework, so the app's own string files cannot override them.
   */
  public static final int cancelButtonText = android.R.string.cancel;
  public static final int emptyDraftsRes = R.string.emptyDraftsRes;
  public static final int emptyPublishedRes = R.string.emptyPublishedRes;
  public static final int deleteDialogConfirm = R.string.deleteDialogConfirm;
  public static final int deleteDialogCancel = R.string.deleteDialogCancel;
  /**
   * The remove dialog keeps its own four texts, separate from the delete dialog's, although
   * LayoutIds maps removeCompetitorDialog to the shared dialog layout.
   */
  public static final int removeDialogTitle = R.string.removeDialogTitle;
  public static final int removeDialogMessage = R.string.removeDialogMessage;
  public static final int removeDialogConfirm = R.string.removeDialogConfirm;
  public static final int removeDialogCancel = R.string.removeDialogCancel;
  public static final int competitorPhoto = R.string.competitorPhoto;
  public static final int competitorsTitle = R.string.competitorsTitle;
  public static final int merchantOutlet = R.string.merchantOutlet;
  public static final int photoAbsentMessage = R.string.photoAbsentMessage;
  public static final int photoCorruptMessage = R.string.photoCorruptMessage;
  public static final int photoPreviewTitle = R.string.photoPreviewTitle;
  public static final int photo_load_failed = R.string.photo_load_failed;
  public static final int create_deployment_title = R.string.create_deployment_title;
  public static final int publish_error_message = R.string.publish_error_message;
  public static final int save_error_message = R.string.save_error_message;
  public static final int offline_message = R.string.offline_message;
  public static final int validation_error_message = R.string.validation_error_message;
  public static final int please_wait_message = R.string.please_wait_message;
  public static final int save_success_message = R.string.save_success_message;
  public static final int save_draft_title = R.string.save_draft_title;
  public static final int saved_draft_locally_in_offline = R.string.saved_draft_locally_in_offline;
  public static final int saved_draft_in_server = R.string.saved_draft_in_server;
  public static final int publish_deployment_title = R.string.publish_deployment_title;
  public static final int save_remotely_failed_message = R.string.save_remotely_failed_message;
  public static final int save_locally_failed_message = R.string.save_locally_failed_message;
  /**
   * The exit dialog has one more title, message, confirm and cancel set, laid out like the delete
   * and remove sets.
   */
  public static final int exit_dialog_title = R.string.exit_dialog_title;
  public static final int exit_dialog_message = R.string.exit_dialog_message;
  public static final int exit_dialog_confirm = R.string.exit_dialog_confirm;
  public static final int exit_dialog_cancel = R.string.exit_dialog_cancel;
  public static final int note_text = R.string.note_text;
  public static final int save_note_text = R.string.save_note_text;
  public static final int publish_note_text = R.string.publish_note_text;
  public static final int saving_text = R.string.saving_text;
  public static final int publishing_text = R.string.publishing_text;
  /**
   * One session-timeout title is shared by two message variants, session_timeout_message and
   * session_timeout_draft_saved_message.
   */
  public static final int session_timeout_title = R.string.session_timeout_title;
  public static final int session_timeout_message = R.string.session_timeout_message;
  public static final int session_timeout_draft_saved_message = R.string.session_timeout_draft_saved_message;
  public static final int ok_text = android.R.string.ok;
  /**
   * The value is read from another module's constant, so changing that module's string changes
   * this text as well.
   */
  public static final int web_service_generic_error = com.pelvinex.pstr.iokit.StringResourceIds.genericErrorResId;
  public static final int login_text = R.string.login_text;
}
