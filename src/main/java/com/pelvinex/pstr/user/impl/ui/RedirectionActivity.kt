package com.pelvinex.pstr.user.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a message, with an optional title and button, and then opens the target screen, an
 * activity of this package named by its simple name ("LoginActivity"). An empty message opens the
 * target at once.
 */
class RedirectionActivity : AppCompatActivity() {

    companion object {
        private const val TARGET = "target"
        private const val SHOW_BUTTON = "showButton"
        private const val BUTTON_TEXT = "buttonText"
        private const val MESSAGE = "message"
        private const val TITLE = "title"

        fun createArgs(target: String, showButton: Boolean, buttonText: String, message: String, title: String?): Bundle {
            val args = Bundle()
            args.putString(TARGET, target)
            args.putBoolean(SHOW_BUTTON, showButton)
            args.putString(BUTTON_TEXT, buttonText)
            args.putString(MESSAGE, message)
            args.putString(TITLE, title)
            return args
        }

        /**
         * Adds NEW_TASK and CLEAR_TASK, so it can be started from the Application and nothing
         * stays beneath it.
         */
        fun start(context: Context, target: String, showButton: Boolean, buttonText: String, message: String, title: String?) {
            val intent = Intent(context, RedirectionActivity::class.java)
                .putExtras(createArgs(target, showButton, buttonText, message, title))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getStringExtra(MESSAGE)
        if (message.isNullOrEmpty()) {
            openTarget()
            return
        }
        val showButton = intent.getBooleanExtra(SHOW_BUTTON, true)
        // Without a button the dialog is cancelable; either way its dismissal opens the target.
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(!showButton)
            .setOnDismissListener { openTarget() }
        intent.getStringExtra(TITLE)?.let { builder.setTitle(it) }
        if (showButton) {
            builder.setPositiveButton(intent.getStringExtra(BUTTON_TEXT), null)
        }
        builder.show()
    }

    private fun openTarget() {
        val target = intent.getStringExtra(TARGET) ?: LoginActivity::class.java.simpleName
        val className = RedirectionActivity::class.java.name.substringBeforeLast('.') + "." + target
        startActivity(Intent().setClassName(this, className))
        finish()
    }
}
