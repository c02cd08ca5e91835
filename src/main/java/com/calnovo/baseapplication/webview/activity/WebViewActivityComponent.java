package com.calnovo.baseapplication.webview.activity;

/**
 * Component contract used by inject() to populate a WebViewActivity instance.
 */
public interface WebViewActivityComponent {
        /*Internal Hilt Generated Code */
        void injectWebViewActivity(WebViewActivity webViewActivity);
}
