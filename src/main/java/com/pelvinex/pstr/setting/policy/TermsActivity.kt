package com.pelvinex.pstr.setting.policy

import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.pelvinex.pstr.common.app.BaseActivity
import com.pelvinex.pstr.appholder.AppContextHolder
import com.pelvinex.pstr.setting.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * TermsActivity
 *
 * Displays localized Terms of Service / Privacy content in a WebView with a toolbar back button.
 */
class TermsActivity : BaseActivity()  {

    /**
     * Resolve the raw text resource based on current app locale.
     *
     * Currently:
     * - 'zh' → Chinese text
     * - 'ja' → Japanese text
     * - otherwise → default text
     */
    private fun resolveTermsResource(): Int {
        val locale = AppContextHolder.getLocale()

        return when {
            // Only the language is compared, ignoring case, so every region of a language
            // ("zh-TW", "zh-CN") gets the same file.
            locale.language.equals("zh", ignoreCase = true) -> R.raw.terms_zh
            locale.language.equals("ja", ignoreCase = true) -> R.raw.terms_ja
            else -> R.raw.terms
        }
    }

    /**
     * Inflate UI, configure toolbar, and load local privacy text into the WebView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)

        // Configure toolbar
        val toolbar: Toolbar = findViewById(R.id.terms_toolbar)
        toolbar.setTitleTextColor(getColor(R.color.colorAccent))

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.privacy_policy)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Load HTML content from raw resource into WebView
        val webView: WebView = findViewById(R.id.wv_privacy)


        // lifecycleScope cancels the load if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {

            // The raw resource is read on IO so disk access stays off the main thread; the WebView
            // is then used back on Main.
            val privacyText = withContext(Dispatchers.IO) {
                try {
                    val resId = resolveTermsResource()
                    val inputStream = resources.openRawResource(resId)
                    val reader =
                        BufferedReader(InputStreamReader(inputStream))
                    // use closes the reader and its stream even if readText throws. The text is
                    // then Base64-encoded without padding, so "Hi" becomes "SGk".
                    val text = reader.use { it.readText() }

                    // Encode as Base64 for WebView.loadData
                    Base64.encodeToString(
                        text.toByteArray(),
                        Base64.NO_PADDING
                    )

                } catch (e: IOException) {
                    // On a read failure an empty string is loaded, giving a blank page instead of
                    // a crash.
                    e.printStackTrace()
                    ""
                }
            }

            // The bytes come from toByteArray(), which is UTF-8, matching the charset declared
            // here.
            webView.loadData(privacyText, "text/html; charset=UTF-8", "base64")

        }
    }

    /** Support back navigation from the options menu (toolbar). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar up arrow enabled above.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
