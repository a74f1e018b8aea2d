/*
 * Contract for build details: setAppInfo stores version, package and debug flags that the getters
 * then report.
 */
package com.pelvinex.pstr.iokit.api;

import androidx.annotation.NonNull;

public interface AppInfo {
    String getVersionName();

    boolean isDebug();

    void setAppInfo(int versionCode, @NonNull String versionName, @NonNull String packageName, boolean debug, boolean networkDebug);

    boolean isNetworkDebug();
}
