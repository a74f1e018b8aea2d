/*
 * Decides whether to send the user to an update screen by comparing version strings, which
 * ApiEnvironment resolves for fixed keys, with the installed version name. The check runs only
 * when the flag value is exactly "true". An installed version below the minimum opens the forced
 * update screen. One below the current version opens the optional screen at most once per
 * interval, tracked by a timestamp in UpdatePopupPrefs.
 */
package com.pelvinex.pstr.setting.update;

import android.app.Activity;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.iokit.api.AppInfo;
import com.pelvinex.pstr.setting.update.data.model.SemanticVersion;
import com.pelvinex.pstr.setting.update.ui.UpdateActivity;
import com.pelvinex.pstr.setting.popup.UpdatePopupPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateChecker {
    public static final Companion Companion = new Companion(null);
    private final AppInfo appBuildConfig;
    private final ApiEnvironment appIOKit;
    private final UpdatePopupPrefs localPreferences;
    /**
     * Minimum gap, in milliseconds, between optional update prompts.
     */
    private final int updateIntervalMillis;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UpdateChecker(AppInfo appBuildConfig, ApiEnvironment appIOKit, UpdatePopupPrefs localPreferences) {
        this.appBuildConfig = appBuildConfig;
        this.appIOKit = appIOKit;
        this.localPreferences = localPreferences;
        // One day.
        this.updateIntervalMillis = 86400000;
    }

    public final void checkForUpdate(Activity activity) {
        // A null activity does nothing.
        if (activity != null) {
            String forceUpdateFlag = this.appIOKit.resolveUrl("and_force_update_enable");
            if (forceUpdateFlag == null) {
                return;
            }
            // Any value other than the exact string "true", including "TRUE", leaves the check
            // off.
            if (Intrinsics.areEqual(forceUpdateFlag, "true")) {
                String minVersionValue = this.appIOKit.resolveUrl("and_force_update_min_app_version");
                String currentVersionValue = this.appIOKit.resolveUrl("and_force_update_current_app_version");
                SemanticVersion minVersion;
                SemanticVersion currentVersion;
                SemanticVersion productionVersion;
                // If either version value is missing, no screen is shown.
                if (minVersionValue != null && currentVersionValue != null) {
                    minVersion = new SemanticVersion(minVersionValue);
                    currentVersion = new SemanticVersion(currentVersionValue);
                    productionVersion = new SemanticVersion(this.appBuildConfig.getVersionName());
                    // When both versions exceed the installed one, only the forced screen opens;
                    // the optional branch is reached only when the minimum does not exceed it.
                    if (minVersion.compareTo(productionVersion) > 0) {
                        showForceUpdate(activity);
                        return;
                    } else if (currentVersion.compareTo(productionVersion) > 0) {
                        showOptionalUpdate(activity);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            return;
        }
    }

    public final void showForceUpdate(Activity activity) {
        UpdateActivity.launcher.start(activity, 1);
        // Passing 0 for both animations turns off the transition into the update screen.
        activity.overridePendingTransition(0, 0);
    }

    public final void showOptionalUpdate(Activity activity) {
        // The stored timestamp is unboxed directly, so it must not be null; a stored 0, for
        // example, makes the gap exceed the interval and the popup shows.
        Long timeFromStore = this.localPreferences.getLastUpdatePopupTimestamp();
        long valueTimestamp = timeFromStore.longValue();
        long currentTime = System.currentTimeMillis();
        // The comparison is strict: the popup shows at 86,400,001 ms after the last prompt, not at
        // exactly 86,400,000.
        if (currentTime - valueTimestamp > ((long) this.updateIntervalMillis)) {
            // The timestamp is saved before launching, so the next check within a day is
            // suppressed even if the screen is closed at once.
            this.localPreferences.setLastUpdatePopupTimestamp(currentTime);
            UpdateActivity.launcher.start(activity, 2);
            activity.overridePendingTransition(0, 0);
        }
    }
}
