/*
 * Holds the log tag that WebViewActivity imports as TAG.
 */
package com.calnovo.baseapplication.webview.activity

object WebViewConstants {
    val TAG: String = WebViewActivity::class.java.simpleName
    private const val MAILTO = "mailto:"
}
