/*
 * Builds the update prompt from one int extra. The mode chooses the message, whether Later is
 * shown, and what Back does. Launcher.start is the way to open it. The forced property rereads the
 * intent each time it is checked, so onCreate and onBackPressed use the same mode.
 */
package com.pelvinex.pstr.setting.update.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelvinex.pstr.common.app.BaseActivity
import com.pelvinex.pstr.setting.R

/**
 * Update prompt. Mode 1 (forced) offers only "Update" and Back leaves the app; mode 2 (optional)
 * also offers "Later", which closes the prompt.
 */
class UpdateActivity : BaseActivity() {

    class Launcher {
        fun start(activity: Activity, mode: Int) {
            activity.startActivity(Intent(activity, UpdateActivity::class.java).putExtra(EXTRA_MODE, mode))
        }
    }

    /**
     * A missing extra or any value other than 1 counts as optional: for example, mode 3 still
     * shows the optional message and the Later button.
     */
    private val forced: Boolean
        get() = intent.getIntExtra(EXTRA_MODE, MODE_OPTIONAL) == MODE_FORCED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        findViewById<TextView>(R.id.update_message).setText(
            if (forced) R.string.update_forced_message else R.string.update_optional_message
        )
        findViewById<Button>(R.id.update_now_button).setOnClickListener { openStore() }
        val later = findViewById<Button>(R.id.update_later_button)
        later.visibility = if (forced) View.GONE else View.VISIBLE
        // In forced mode the button is GONE, so this finish is reachable only in optional mode.
        later.setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        // finishAffinity also closes the activities of this task that sit beneath the prompt, so a
        // forced prompt cannot be backed out of into the app.
        if (forced) finishAffinity() else super.onBackPressed()
    }

    private fun openStore() {
        try {
            // The store link uses this app's own package name. When no app handles market: URIs,
            // the exception is only logged and the prompt stays open.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val MODE_FORCED = 1
        private const val MODE_OPTIONAL = 2

        @JvmField
        val launcher = Launcher()
    }
}
