/*
 * Sets up the process at startup and reacts when the app returns to the foreground. onCreate
 * registers activity callbacks and a process lifecycle observer, starts Koin, then resolves
 * AppInfo and the locale from it, loads fonts and plants a logging tree. The activity callbacks
 * keep currentActivityName, which onAppForegrounded reads to decide whether to check the access
 * token. Koin must be started before initDependencies or onAppForegrounded run, since both resolve
 * objects with get.
 */
package com.pelvinex.pstr

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelvinex.dme.infrastructure.biometric.export.BiometricModuleKt
import com.pelvinex.pstr.appholder.AppContextHolder
import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.deployment.ui.navigation.AppModuleKt
import com.pelvinex.pstr.iokit.api.AppInfo
import com.pelvinex.pstr.iokit.di.getModule as iokitModule
import com.pelvinex.pstr.launcher.LauncherActivity
import com.pelvinex.pstr.main.inject.MainModuleHolder
import com.pelvinex.pstr.setting.SettingsModuleHolder
import com.pelvinex.pstr.setting.api.AppNavigator
import com.pelvinex.pstr.task.ScheduleTaskModule
import com.pelvinex.pstr.user.api.UserSessionApi
import com.pelvinex.pstr.user.impl.di.UserModuleKt
import com.pelvinex.pstr.user.impl.ui.LoginActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.mobile.kit.app.core.di.AppModule
import app.locale.di.LocaleModules
import app.root.impl.RootModule
import app.location.module.LocationModule
import lib.support.startup.core.setup.StartupInitializer
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

class MyApplication : Application(), LifecycleObserver {

    /**
     * The first ON_START from the process observer is the initial launch, not a return from
     * background; this flag makes onAppForegrounded skip the token check that one time.
     */
    private var isFirstStart = true
    /**
     * Holds "" between a pause and the next create, start or resume; "" matches neither excluded
     * screen name, so the token check runs in that case.
     */
    private var currentActivityName = ""

    override fun onCreate() {
        super.onCreate()

        AppContextHolder.setApplication(this)
        registerActivityCallbacks()
        // The observer gets ON_START and ON_STOP for the whole process rather than per activity,
        // dispatched to the @OnLifecycleEvent methods below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Every module is loaded in this one call; the location module is built with a drawable
        // resource passed in.
        startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(
                iokitModule(),
                AppModuleKt.getModule(),
                MainModuleHolder.getMainModule(),
                SettingsModuleHolder.getSettingsModule(),
                ScheduleTaskModule.getModule(),
                UserModuleKt.getUserModule(),
                AppModule.getModule(),
                BiometricModuleKt.getModule(),
                LocaleModules.getLocaleModule(),
                RootModule.getModule(),
                LocationModule.createModule(R.drawable.location_pinner)
            )
        }

        // Runs after startKoin because it resolves AppInfo and AppNavigator from the container.
        initDependencies()
        initReserved()
        FontManager.loadFonts(this)

        // Plant a tree.
        Timber.plant(CrashReportingTree())

        StartupInitializer.initialize(this)
    }

    /**
     * Initialize dependencies
     */
    private fun initDependencies() {
        val appInfo = get<AppInfo>()
        // The build number, version name, package name and both flags are fixed here and passed
        // positionally.
        appInfo.setAppInfo(12, "1.2.3", "com.example.pstr", false, false)

        val locale = get<AppNavigator>().getLocale(this)
        // The locale comes from AppNavigator and is stored in AppContextHolder for later reads.
        AppContextHolder.setLocale(locale)
    }

    /**
     * Reserved
     */
    private fun initReserved() {

    }

    /**
     * Monitor app state
     */
    private fun registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // className is the fully qualified name, which matches the canonicalName compared
                // in onAppForegrounded for top-level activity classes; a null component name gives
                // "".
                currentActivityName = activity.componentName?.className ?: ""
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivityName = activity.componentName?.className ?: ""
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivityName = activity.componentName?.className ?: ""
            }

            override fun onActivityPaused(activity: Activity) {
                // Cleared on pause so a paused activity's name is not kept while no activity is
                // resumed.
                currentActivityName = ""
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Timber.d("App in background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Timber.d("App in foreground")

        if (isFirstStart) {
            isFirstStart = false
            return
        }
        // Returning to the login or launcher screen skips token work entirely; any other screen,
        // or "", goes on to the validity check.
        if (currentActivityName != LoginActivity::class.java.canonicalName && currentActivityName != LauncherActivity::class.java.canonicalName) {
            val userApi = get<UserSessionApi>()
            if (!userApi.isAccessTokenValid()) {
                // GlobalScope is tied to no activity, so closing the screen does not cancel the
                // renewal.
                GlobalScope.launch {
                    val res = userApi.renewToken()
                    // Only a failed renewal with error code "401" clears the session; any other
                    // failure code keeps it.
                    if (!res.isSuccessful && res.errorCode == "401") {
                        userApi.clearSession()
                    }
                }
            }
        }
    }

    /**
     * VERBOSE and DEBUG are dropped; an ERROR with a throwable whose message is non-null sends
     * only that message to the Crashlytics log. Every other case, including ERROR without a
     * throwable, INFO and WARN, sends nothing, and tag and message are never forwarded.
     */
    private class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.VERBOSE -> return
                Log.DEBUG -> return
                Log.ERROR -> if (t != null) {
                    if (priority == Log.ERROR) {
                        val errorMessage = t.message
                        if (errorMessage != null) {
                            FirebaseCrashlytics.getInstance().log(errorMessage)
                        }
                    }
                }
            }
        }
    }
}
