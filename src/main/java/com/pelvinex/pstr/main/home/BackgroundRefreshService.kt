package com.pelvinex.pstr.main.home

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.pelvinex.pstr.user.api.UserSessionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Bound service that runs a periodic user-session refresh every 10 minutes while a client is bound.
 */
class BackgroundRefreshService : Service() {

    // Lazy injected session API for login state and username refresh
    private val userApi: UserSessionApi by inject()

    // Coroutine job and scope for background work
    private val job = Job()
    /**
     * Main dispatcher keeps each load on the same thread as the handler, and cancelling job in
     * onDestroy stops any load still running.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // Refresh interval
    private val refreshIntervalMs = 10 * 60 * 1000L

    // Handler and runnable for scheduled refresh
    private val handler = Handler(Looper.getMainLooper())
    private val refreshTask = object : Runnable {
        override fun run() {
            // Logged on every tick, before the load starts.
            Timber.d("isAccessTokenValid:%s", userApi.isAccessTokenValid().toString())
            scope.launch {
                // A failed load is caught inside the coroutine so it cannot crash the main thread;
                // the next run is still posted below.
                try { userApi.renewToken() } catch (e: Exception) { Timber.d(e) }
            }
            // Reposts itself every 10 * 60 * 1000 = 600000 ms, so the loop runs until
            // removeCallbacks is called.
            handler.postDelayed(this, refreshIntervalMs)
        }
    }

    /**
     * Local binder that exposes the service instance to bound clients.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BackgroundRefreshService = this@BackgroundRefreshService
    }

    private val binder = LocalBinder()

    /** Schedule the first refresh after the fixed interval. */
    fun scheduleRefresh() {
        handler.postDelayed(refreshTask, refreshIntervalMs)
    }

    /** Starts the refresh loop and returns the binder when a client binds to this service. */
    override fun onBind(intent: Intent): IBinder {
        scheduleRefresh()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
    }

    /** Cleans up scheduled refresh loop and coroutine scope. */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(refreshTask)
        job.cancel()
    }

    /**
     * Called when a bound client unbinds. Cancels upcoming refresh when clients are gone.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        // Drops every pending post of refreshTask; the loop stays stopped until onBind schedules
        // it again.
        handler.removeCallbacks(refreshTask)
        return super.onUnbind(intent)
    }
}
