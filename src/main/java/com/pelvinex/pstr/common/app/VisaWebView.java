/*
 * Activity that opens a web page in a WebView, configured by intent extras for the URL, the title,
 * whether the action bar is shown and whether the cache mode is changed. Its WebViewClient logs
 * page events, fills an empty toolbar title from the page title, and routes each navigation
 * through handleUrl. URLs with the vex event prefix or mailto are consumed there and not loaded,
 * while all others load in the view. The toolbar field is set in onCreate before the client is
 * attached, and the client reads it on each loaded resource.
 */
package com.pelvinex.pstr.common.app;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.pelvinex.pstr.ids.LayoutIds;
import com.pelvinex.pstr.ids.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VisaWebView extends BaseActivity {

    public static final VisaWebView.Companion Companion = new VisaWebView.Companion((DefaultConstructorMarker) null);
    private Toolbar toolbar;
    /**
     * Anonymous client bound to this activity; it reads the toolbar through getToolbar$p.
     */
    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            timber.log.Timber.v("onLoadResource");
            Toolbar currentToolbar = VisaWebView.getToolbar$p(VisaWebView.this);
            // An unset toolbar raises the uninitialized-property exception rather than returning.
            if (currentToolbar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            CharSequence title = currentToolbar.getTitle().toString();
            // Fall back to the page title when the toolbar has none.
            if (title == null || title.length() == 0) {
                Toolbar titleToolbar = VisaWebView.getToolbar$p(VisaWebView.this);
                if (titleToolbar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                    throw null;
                }
                // onLoadResource fires for each resource, so this check repeats until the toolbar
                // has a title; once set, the title is not replaced by later pages.
                titleToolbar.setTitle(String.valueOf(view != null ? view.getTitle() : null));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            timber.log.Timber.e("onReceivedError");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            timber.log.Timber.e("onReceivedHttpError");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            timber.log.Timber.e("onReceivedSslError");
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            timber.log.Timber.v("shouldInterceptRequest");
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            timber.log.Timber.d("shouldOverrideUrlLoading");
            VisaWebView activity = VisaWebView.this;
            String requestUrl = null;
            if (request != null) {
                Uri uri = request.getUrl();
                if (uri != null) {
                    requestUrl = uri.toString();
                }
            }
            // Returning true tells the WebView the navigation is handled here, so the URL is not
            // loaded; a null request or URI leaves requestUrl null, which handleUrl rejects.
            if (activity.handleUrl(requestUrl)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            timber.log.Timber.d("shouldOverrideUrlLoading");
            // The String-based callback applies the same rule.
            return VisaWebView.this.handleUrl(url) ? true : super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Static accessor the anonymous client uses to read the toolbar; it returns null before
     * onCreate assigns the field.
     */
    public static final Toolbar getToolbar$p(VisaWebView $this) {
        return $this.toolbar;
    }

    // Returns true when the URL is an app event or mail link and must not be loaded.
    public final boolean handleUrl(String url) {
        // A null URL returns false, letting the WebView handle the request.
        if (url != null) {
            timber.log.Timber.d("url is " + url);
            // Any URL starting with the vex event prefix is consumed, even when it carries no
            // eventValue.
            if (kotlin.text.StringsKt.startsWith(url, "vex://eventType", false)) {
                if (kotlin.text.StringsKt.contains(url, "eventValue", false)) {
                    String afterType = kotlin.text.StringsKt.substringAfter(url, "vex://eventType=", url);
                    String eventType = kotlin.text.StringsKt.substringBefore(afterType, "&", afterType);
                    String value = kotlin.text.StringsKt.substringAfter(url, "eventValue=", url);
                    RedirectEvent result = new RedirectEvent(eventType, value);
                    timber.log.Timber.d(result.toString());
                }

                return true;
            } else if (kotlin.text.StringsKt.startsWith(url, "mailto:", false)) {
                String email = kotlin.text.StringsKt.substringAfter(url, "mailto:", url);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must contain views with the toolbar and web_view ids; a missing toolbar fails
        // the null check.
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.web_view_activity);
        View foundView = this.findViewById(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) foundView;
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar != null) {
            this.setSupportActionBar(currentToolbar);
            // Missing extras fall back: TITLE and URL to empty text, SHOW_ACTION_BAR to true, and
            // LOAD_CACHE to false.
            String title = this.getIntent().getStringExtra("TITLE");
            if (title == null) {
                title = "";
            }

            if (!this.getIntent().getBooleanExtra("SHOW_ACTION_BAR", true)) {
                androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
            } else {
                Toolbar titleToolbar = this.toolbar;
                if (titleToolbar != null) {
                    // Activity.setTitle reaches the toolbar because the toolbar was just made the
                    // support action bar.
                    this.setTitle(title);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                    throw null;
                }
            }

            String url = this.getIntent().getStringExtra("URL");
            String pageUrl;
            if (url == null) {
                pageUrl = "";
            } else {
                pageUrl = url;
            }

            // With LOAD_CACHE true, the cache mode is changed before the page loads; otherwise the
            // WebView default is kept.
            boolean useCache = this.getIntent().getBooleanExtra("LOAD_CACHE", false);
            WebView webView = (WebView) this.findViewById(ViewIds.web_view);
            if (webView != null) {
                // The client is attached before loadUrl, so links followed from the first page
                // pass through handleUrl and its resources update the title.
                webView.setWebViewClient(this.webClient);
                if (useCache) {
                    webView.getSettings().setCacheMode(1);
                }

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setUserAgentString("Mozilla/5.0 Chrome/30.0.0.0");
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setGeolocationEnabled(true);
                timber.log.Timber.d("url is " + pageUrl);
                webView.loadUrl(pageUrl);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    /**
     * Holds no state; the Companion field is the only instance created here.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Value pair parsed from a vex event URL: eventType is required non-null, value may be null,
     * and equality and hashing use both.
     */
    public static final class RedirectEvent {
        private String eventType;
        private String value;

        public RedirectEvent(String eventType, String value) {
            Intrinsics.checkNotNullParameter(eventType, "eventType");
            this.eventType = eventType;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RedirectEvent)) {
                return false;
            } else {
                RedirectEvent other = (RedirectEvent) o;
                if (!Intrinsics.areEqual(this.eventType, other.eventType)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.value, other.value);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: eventType a, whose hash is 97, with a null value gives 97*31 = 3007.
            int result = this.eventType.hashCode();
            result *= 31;
            String currentValue = this.value;
            return result + (currentValue == null ? 0 : currentValue.hashCode());
        }

        @Override
        public String toString() {
            // eventType is quoted in the text, but value is not.
            return "RedirectEvent(eventType='" + this.eventType + "', value=" + this.value + ')';
        }
    }


}
