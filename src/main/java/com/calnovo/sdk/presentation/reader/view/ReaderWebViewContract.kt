/*
 * The view adds definition results, menu handling and script injection to the bridge callbacks.
 * The presenter holds the current theme and style, handles selected-text actions and builds
 * JavaScript that the view runs through sendJavascriptToView.
 */
package com.calnovo.sdk.presentation.reader.view

import android.view.ActionMode
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Contract between the reader's web view (article page, text selection menu, definitions) and its
 * presenter.
 */
interface ReaderWebViewContract {
    interface View : InternalWebInterface {
        fun onDefinitionError(error: Throwable)

        fun onDefinitionNoResults(wikiDefinition: WikiDefinition)

        fun onDefinitionSuccess(wikiDefinition: WikiDefinition)

        /**
         * Returns whether the menu item was handled, as ActionMode callbacks do.
         */
        fun onTextMenuActionClicked(itemId: Int, mode: ActionMode): Boolean

        fun onViewModeChanged(theme: ReaderTheme, colorRes: Int, currentStyle: String)

        fun openDefinitionBS(title: String)

        fun sendJavascriptToView(javascript: String)

        fun setContainsCTA(containsCTA: Boolean)
    }

    interface Presenter {
        /**
         * Mutable state the presenter keeps for the page's current style and theme.
         */
        var themeStyle: String
        var viewMode: ReaderTheme

        fun applyJavascript()

        fun changeTheme(viewMode: ReaderTheme)

        fun copyText(text: String)

        fun getArticleLanguage(contents: String)

        fun isTranslateAvailable(): Boolean

        fun searchText(text: String)

        fun setContainsCTA(containsCTA: Boolean)

        fun setFontSize(fontSize: String)

        fun shareText(text: String)

        fun translateText(text: String)

        fun wikiText(text: String)
    }
}
