package com.pelvinex.pstr

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.pelvinex.pstr.main.home.MainActivity
import com.pelvinex.pstr.user.impl.ui.LoginActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the program as Android does (README, "Start the program"): MyApplication and the manifest's launcher, the
 * backend replacement behind the endpoint setting. Signs in when PSTR_USER and PSTR_PASSWORD (or -Dpstr.user and
 * -Dpstr.password) are given; prints the screen it reached and saves it as target/screens/NAME.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram : AppTest() {
    private fun setting(name: String) = System.getProperty("pstr.$name") ?: System.getenv("PSTR_" + name.uppercase())

    @Test
    fun start() {
        val launcher = launch()
        var screen: Activity = launcher
        check(waitFor { nextActivity(launcher)?.also { screen = it } is LoginActivity }) { "no login screen" }
        val user = setting("user")
        if (user != null) {
            val fields = screen.findViewById<View>(R.id.contentLayout).touchables.filterIsInstance<EditText>()
            fields[0].setText(user)
            fields[1].setText(setting("password") ?: "")
            screen.findViewById<View>(R.id.loginButton).performClick()
            val login = screen
            waitFor(20) { nextActivity(login)?.also { screen = it } != null || ShadowDialog.getLatestDialog()?.isShowing == true }
            if (screen is MainActivity) waitFor(5) { backend.requests.contains("POST deployment/draft/list") }
        }
        show(screen, if (screen is MainActivity) "home" else "login")
    }

    private fun show(screen: Activity, name: String) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("Screen: ${screen.javaClass.name}")
        println("Texts: " + texts(screen.window.decorView))
        if (dialog != null) println("Dialog: " + texts(dialog.window!!.decorView))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        val bitmap = draw(screen.window.decorView)
        if (dialog != null) {
            // the dialog's window over the screen, centred, as the device shows it
            val over = draw(dialog.window!!.decorView)
            Canvas(bitmap).apply { drawARGB(120, 0, 0, 0) }
                .drawBitmap(over, (bitmap.width - over.width) / 2f, (bitmap.height - over.height) / 2f, null)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved: ${file.absolutePath}")
    }

    private fun draw(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
