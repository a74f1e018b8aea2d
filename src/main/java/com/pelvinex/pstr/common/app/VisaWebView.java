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

import f.e0.d.g_2;
import f.e0.d.k_2;

public final class VisaWebView extends BaseActivity {

    public static final VisaWebView.Companion Companion = new VisaWebView.Companion((g_2) null);
    private Toolbar toolbar;
    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            k.a.a.g("onLoadResource");
            Toolbar currentToolbar = VisaWebView.getToolbar$p(VisaWebView.this);
            if (currentToolbar == null) {
                k_2.r("toolbar");
                throw null;
            }
            CharSequence title = currentToolbar.getTitle().toString();
            // Fall back to the page title when the toolbar has none.
            if (title == null || title.length() == 0) {
                Toolbar titleToolbar = VisaWebView.getToolbar$p(VisaWebView.this);
                if (titleToolbar == null) {
                    k_2.r("toolbar");
                    throw null;
                }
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
            k.a.a.c("onReceivedError");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            k.a.a.c("onReceivedHttpError");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            k.a.a.c("onReceivedSslError");
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            k.a.a.g("shouldInterceptRequest");
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            k.a.a.a("shouldOverrideUrlLoading");
            VisaWebView activity = VisaWebView.this;
            String requestUrl = null;
            if (request != null) {
                Uri uri = request.getUrl();
                if (uri != null) {
                    requestUrl = uri.toString();
                }
            }
            if (activity.handleUrl(requestUrl)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            k.a.a.a("shouldOverrideUrlLoading");
            return VisaWebView.this.handleUrl(url) ? true : super.shouldOverrideUrlLoading(view, url);
        }
    };

    public static final Toolbar getToolbar$p(VisaWebView $this) {
        return $this.toolbar;
    }

    // Returns true when the URL is an app event or mail link and must not be loaded.
    public final boolean handleUrl(String url) {
        if (url != null) {
            k.a.a.a("url is " + url);
            if (f.j0.g_2.A(url, "vex://eventType", false, 2, null)) {
                if (f.j0.g_2.F(url, "eventValue", false, 2, null)) {
                    String eventType = f.j0.g_2.x0(f.j0.g_2.r0(url, "vex://eventType=", (String)null, 2, (Object)null), "&", (String)null, 2, (Object)null);
                    String value = f.j0.g_2.r0(url, "eventValue=", (String) null, 2, (Object) null);
                    RedirectEvent result = new RedirectEvent(eventType, value);
                    k.a.a.a(result.toString());
                }

                return true;
            } else if (f.j0.g_2.A(url, "mailto:", false, 2, null)) {
                String email = f.j0.g_2.r0(url, "mailto:", (String) null, 2, (Object) null);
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
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.layoutD);
        View foundView = this.findViewById(ViewIds.toolbar);
        k_2.d(foundView, "findViewById<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) foundView;
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar != null) {
            this.G(currentToolbar);
            String title = this.getIntent().getStringExtra("TITLE");
            if (title == null) {
                title = "";
            }

            if (!this.getIntent().getBooleanExtra("SHOW_ACTION_BAR", true)) {
                androidx.appcompat.app.a actionBar = this.z();
                if (actionBar != null) {
                    actionBar.l();
                }
            } else {
                Toolbar titleToolbar = this.toolbar;
                if (titleToolbar != null) {
                    titleToolbar.setTitle(title);
                } else {
                    k_2.r("toolbar");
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

            boolean useCache = this.getIntent().getBooleanExtra("LOAD_CACHE", false);
            WebView webView = (WebView) this.findViewById(ViewIds.web_view);
            if (webView != null) {
                webView.setWebViewClient(this.webClient);
                if (useCache) {
                    webView.getSettings().setCacheMode(1);
                }

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setUserAgentString("Mozilla/5.0 Chrome/30.0.0.0");
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setGeolocationEnabled(true);
                k.a.a.a("url is " + pageUrl);
                webView.loadUrl(pageUrl);
            }

        } else {
            k_2.r("toolbar");
            throw null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }

    public static final class RedirectEvent {
        private String eventType;
        private String value;

        public RedirectEvent(String eventType, String value) {
            k_2.e(eventType, "eventType");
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
                if (!k_2.a(this.eventType, other.eventType)) {
                    return false;
                } else {
                    return k_2.a(this.value, other.value);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = this.eventType.hashCode();
            result *= 31;
            String currentValue = this.value;
            return result + (currentValue == null ? 0 : currentValue.hashCode());
        }

        @Override
        public String toString() {
            return "RedirectEvent(eventType='" + this.eventType + "', value=" + this.value + ')';
        }
    }


}
