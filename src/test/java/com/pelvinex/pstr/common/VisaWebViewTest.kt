/*
 * Checks the web page screen's toolbar title. A TITLE extra is shown as given; without it, the
 * toolbar takes the title the WebView reports. Each case builds the screen afresh with a URL on
 * the test backend.
 */
package com.pelvinex.pstr.common

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.pelvinex.pstr.AppTest
import com.pelvinex.pstr.common.app.VisaWebView
import com.pelvinex.pstr.ids.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class VisaWebViewTest : AppTest() {
    /** Opens the web page screen with these extras; the page engine then reports a loaded resource. */
    private fun open(title: String?): Pair<Toolbar, WebView> {
        val url = backend.baseUrl() + "help"
        val intent = Intent(RuntimeEnvironment.getApplication(), VisaWebView::class.java).putExtra("URL", url)
        if (title != null) intent.putExtra("TITLE", title)
        val page = Robolectric.buildActivity(VisaWebView::class.java, intent).setup().get()
        val webView = page.findViewById<WebView>(ViewIds.web_view)
        // The screen must load exactly the URL passed in the URL extra.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Robolectric's WebView loads nothing, so the test calls the screen's client callback
        // itself.
        shadowOf(webView).webViewClient.onLoadResource(webView, url)
        return page.findViewById<Toolbar>(ViewIds.toolbar) to webView
    }

    @Test
    fun toolbarShowsTheGivenTitleElseThePageTitle() {
        assertEquals("Help", open("Help").first.title)
        val (toolbar, webView) = open(null)
        // Whatever title the WebView reports is what the toolbar must show.
        assertEquals(webView.title, toolbar.title)
    }
}
