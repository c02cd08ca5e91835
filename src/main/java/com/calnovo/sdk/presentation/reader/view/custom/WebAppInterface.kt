/*
 * Bridges JavaScript in a WebView to the reader: each @JavascriptInterface method forwards the
 * value from page script unchanged to the matching InternalWebInterface callback and does no work
 * itself.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.webkit.JavascriptInterface
import com.calnovo.sdk.presentation.reader.view.InternalWebInterface

/**
 * Page script can call only the annotated methods, once this object is registered with
 * addJavascriptInterface. WebView runs them on its own background thread, so listener code must
 * switch to the main thread before touching views.
 */
class WebAppInterface(var context: Context, val listener: InternalWebInterface) {

    @JavascriptInterface
    fun getHtmlContents(contents: String) {
        listener.onHtmlContentsLoaded(contents)
    }

    @JavascriptInterface
    fun getSelectionPosition(left: Float, top: Float, right: Float, bottom: Float) {
        listener.onSelectionPositionUpdated(left, top, right, bottom)
    }

    @JavascriptInterface
    fun copyText(text: String) {
        listener.onTextCopied(text)
    }

    @JavascriptInterface
    fun shareText(text: String) {
        listener.onShareRequested(text)
    }

    @JavascriptInterface
    fun defineText(text: String) {
        listener.onDefinitionRequested(text)
    }

    @JavascriptInterface
    fun searchText(text: String) {
        listener.onSearchRequested(text)
    }

    @JavascriptInterface
    fun translateText(text: String) {
        listener.onTranslationRequested(text)
    }
}
