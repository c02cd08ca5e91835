/*
 * Receives what the page's script reports: the loaded HTML, the selection bounds and the text
 * chosen for copy, share, definition, search or translation.
 */
package com.calnovo.sdk.presentation.reader.view

/**
 * Callbacks of the reader page's JavaScript bridge ([com.calnovo.sdk.presentation.reader.view.custom.WebAppInterface]).
 */
interface InternalWebInterface {
    fun onHtmlContentsLoaded(contents: String)

    fun onSelectionPositionUpdated(left: Float, top: Float, right: Float, bottom: Float)

    fun onTextCopied(text: String)

    fun onShareRequested(text: String)

    fun onDefinitionRequested(text: String)

    fun onSearchRequested(text: String)

    fun onTranslationRequested(text: String)
}
