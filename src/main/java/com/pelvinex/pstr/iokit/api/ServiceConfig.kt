/*
 * Describes the service endpoint, pinned hosts and feature flags the network layer reads, and
 * reaches the concrete config and debug screen only by class name through reflection. A missing
 * debug screen is logged rather than thrown.
 */
package com.pelvinex.pstr.iokit.api

import android.app.Activity
import android.content.Intent

interface ServiceConfig {
    fun getLocalPosTraServiceEndpoint(): String
    fun getPinnedHost(): String
    fun getSecondaryPinnedHost(): String?
    fun isMockEnabled(): String
    fun isStaffSchedulingEnabled(): Boolean?

    companion object {
        fun createServiceConfig(): ServiceConfig {
            // Needs a public no-argument constructor on the named class that implements this
            // interface, or reflection or the cast fails.
            return Class.forName("com.pelvinex.pstr.iokit.ApiConfig").newInstance() as ServiceConfig
        }

        fun openDebugActivity(act: Activity) {
            try {
                val c = Class.forName("com.pelvinex.pstr.iokit.debug.DebugActivity")
                act.startActivity(Intent(act, c))
            } catch (e: ClassNotFoundException) {
                timber.log.Timber.e("ServiceConfig: %s", e.message)
            }
        }
    }
}
