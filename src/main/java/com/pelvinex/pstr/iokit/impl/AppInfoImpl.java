/*
 * Mutable holder behind AppInfo: all five fields are written together by setAppInfo. Before that
 * call, getVersionName returns an empty string and both flags read false.
 */
package com.pelvinex.pstr.iokit.impl;

import androidx.annotation.NonNull;

import com.pelvinex.pstr.iokit.api.AppInfo;

import org.jetbrains.annotations.NotNull;

public final class AppInfoImpl implements AppInfo {
    private int versionCode;

    @NotNull
    private String versionName;

    @NotNull
    private String packageName;

    private boolean debug;

    private boolean networkDebug;

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    /**
     * Empty strings keep the non-null names valid before setAppInfo runs.
     */
    public AppInfoImpl() {
        this.versionName = "";
        this.packageName = "";
    }

    @Override
    public void setAppInfo(int versionCode, @NonNull String versionName, @NonNull String packageName, boolean debug, boolean networkDebug) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.packageName = packageName;
        this.debug = debug;
        this.networkDebug = networkDebug;
    }

    @Override
    public boolean isNetworkDebug() {
        return networkDebug;
    }
}
