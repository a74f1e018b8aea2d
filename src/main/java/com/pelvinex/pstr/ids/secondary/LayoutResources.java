package com.pelvinex.pstr.ids.secondary;

import com.pelvinex.pstr.R;

/**
 * Layout of one tab of the drafts and deployments lists.
 */
public final class LayoutResources {
  public static final int fragment_deployment_list = R.layout.fragment_deployment_list;
}
