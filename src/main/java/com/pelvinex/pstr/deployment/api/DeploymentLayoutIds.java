package com.pelvinex.pstr.deployment.api;

import com.pelvinex.pstr.R;

/**
 * Layout of the dialog that asks to turn on location.
 */
public final class DeploymentLayoutIds {
    public static final int locationSettingsDialog = R.layout.location_settings_dialog;
}
