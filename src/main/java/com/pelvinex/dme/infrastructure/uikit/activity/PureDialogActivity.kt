package com.pelvinex.dme.infrastructure.uikit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that only shows a dialog with a title and a message; closing the dialog closes the
 * screen. start adds NEW_TASK, so any context can open it, the Application included.
 */
class PureDialogActivity : AppCompatActivity() {

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun start(context: Context, title: String, message: String) {
            val intent = Intent(context, PureDialogActivity::class.java)
                .putExtra(TITLE, title)
                .putExtra(MESSAGE, message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = AlertDialog.Builder(this)
            .setMessage(intent.getStringExtra(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { finish() }
        // An empty title leaves the dialog without one.
        val title = intent.getStringExtra(TITLE)
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }
        builder.show()
    }
}
