/*
 * Aliases layout resource ids from the app's R.layout under constant names, so each field holds
 * the int that inflation expects and not a layout itself. The values come from R when the class
 * loads, so renaming a layout file changes R and breaks the matching field here, while a layout's
 * content can change without touching this class.
 */
package com.pelvinex.pstr.ids.secondary;

import com.pelvinex.pstr.R;

/**
 * Layouts of the deployment screens, forms, dialogs and list rows.
 */
public final class LayoutIds {
  public static final int autoCompleteItem = R.layout.auto_complete_item;
  public static final int competitorFragment = R.layout.competitor_fragment;
  public static final int competitorItem = R.layout.competitor_item;
  public static final int competitorPickerDialog = R.layout.competitor_picker_dialog;
  public static final int competitorPickerItem = R.layout.competitor_picker_item;
  // The three confirmation dialogs are the shared title, message and two-button dialog.
  public static final int confirmDialog = R.layout.custom_alert_dialog;
  /**
   * These three fields hold the same id, so comparing ids with == cannot tell confirmDialog,
   * dialog_confirm and removeCompetitorDialog apart.
   */
  public static final int dialog_confirm = R.layout.custom_alert_dialog;
  public static final int removeCompetitorDialog = R.layout.custom_alert_dialog;
  public static final int deploymentForm = R.layout.deployment_form;
  public static final int fragment_pos_item_list = R.layout.fragment_pos_item_list;
  public static final int hintItem = R.layout.hint_item;
  public static final int item_contactless_list = R.layout.item_contactless_list;
  public static final int merchantForm = R.layout.merchant_form;
  public static final int outletEditLayout = R.layout.outlet_edit_layout;
  public static final int pagerTabs = R.layout.pager_tabs;
  public static final int photoForm = R.layout.photo_form;
  public static final int photoItemLayout = R.layout.photo_item_layout;
  public static final int photoPreviewLayout = R.layout.photo_preview_layout;
  public static final int producerInfo = R.layout.producer_info;
  public static final int publishConfirmDialog = R.layout.publish_confirm_dialog;
  public static final int spinnerDropDownLayout = R.layout.spinner_drop_down_layout;
  public static final int spinnerItemLayout = R.layout.spinner_item_layout;
  public static final int spinnerLayout = R.layout.spinner_layout;
  public static final int view_item_counter = R.layout.view_item_counter;
}
