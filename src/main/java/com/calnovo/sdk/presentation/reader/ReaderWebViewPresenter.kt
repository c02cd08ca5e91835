/*
 * Presents a reader web view by turning theme, font size and call-to-action state into one
 * JavaScript snippet, which it sends to the view. changeTheme, setContainsCTA and setFontSize each
 * update their fields and then call applyJavascript, so the snippet is rebuilt from the latest
 * combination of all three. Copy, share, search and translate calls pass straight to the resource
 * manager. Language detection and wiki lookups run through launchTask. The detected locale is
 * stored for later lookups, so wikiText uses English until getArticleLanguage has succeeded.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.custom.DARK_MODE_BG_COLOR
import com.calnovo.sdk.presentation.reader.view.custom.DARK_MODE_STYLE
import com.calnovo.sdk.presentation.reader.view.custom.GREY_MODE_BG_COLOR
import com.calnovo.sdk.presentation.reader.view.custom.GREY_MODE_STYLE
import com.calnovo.sdk.presentation.reader.view.custom.LIGHT_MODE_BG_COLOR
import com.calnovo.sdk.presentation.reader.view.custom.LIGHT_MODE_STYLE
import com.calnovo.sdk.presentation.reader.view.custom.SEPIA_MODE_BG_COLOR
import com.calnovo.sdk.presentation.reader.view.custom.SEPIA_MODE_STYLE
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import coroutine.CalnovoCoroutineDispatchers
import coroutine.CalnovoTask
import coroutine.launchTask
import java.util.Locale
import javax.inject.Inject

class ReaderWebViewPresenter @Inject constructor(
    private val view: ReaderWebViewContract.View,
    private val wikiInteractor: WikiInteractor,
    private val htmlCleanerInteractor: HtmlCleanerInteractor,
    private val languageIdentifierManager: LanguageIdentifierManager,
    private val readerWebViewResourceManager: ReaderWebViewResourceManager,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : ReaderWebViewContract.Presenter {

    /**
     * When true, the script paints a fade-out panel in the theme colour at the bottom of the page,
     * and the body gets extra margin and a mask.
     */
    private var containsCTA: Boolean = false
    /**
     * Holds only the latest wiki lookup, so wikiText can cancel it before starting another.
     */
    private var currentTask: CalnovoTask? = null
    /**
     * The raw em multiplier, interpolated into the script as is; for example "1.2" becomes
     * font-size:1.2em on article-body.
     */
    private var fontSize: String? = null

    /**
     * Colour for the fixed #cta-bg panel: the theme background when a CTA is shown, otherwise
     * transparent so the panel is invisible.
     */
    private fun ctaBackground() = if (containsCTA) backgroundHex else "transparent"

    /**
     * The last definition returned by wikiText, stored even when its definition field is null.
     */
    var wikiDefinition: WikiDefinition? = null

    /**
     * Locale passed to every wiki lookup; it stays English before detection succeeds and is reset
     * to English if detection fails.
     */
    var articleLocale: Locale = Locale.ENGLISH

    /**
     * CSS declarations for the current theme, set by changeTheme; empty before the first theme
     * change.
     */
    override var themeStyle: String = ""

    override var viewMode: ReaderTheme = ReaderTheme.LIGHT

    /**
     * Extra body CSS from setContainsCTA, appended after themeStyle, or empty when there is no
     * CTA.
     */
    private var customStyle = ""

    /**
     * Background colour reused for the CTA panel so that it blends with the page; changeTheme
     * keeps it in step with themeStyle.
     */
    private var backgroundHex = LIGHT_MODE_BG_COLOR

    /**
     * Each element's first inline style is saved in data-orig-style. Repeated calls therefore
     * prefix the current theme to the saved style instead of stacking earlier themes. The script
     * expects an element with id article-body. The #cta-bg div is inserted only if absent and is
     * restyled on every call.
     */
    override fun applyJavascript() {
        val script = "javascript:" + """var allTags = document.body.getElementsByTagName("*");
                                        document.body.setAttribute('style','$themeStyle$customStyle');
                                        document.body.blur();
                                        for (i = 0; i < allTags.length; i++) {
                                            var orig = allTags[i].getAttribute('data-orig-style');
                                            if (orig == null) { orig = allTags[i].getAttribute('style') || ''; allTags[i].setAttribute('data-orig-style', orig); }
                                            allTags[i].setAttribute('style', '$themeStyle' + orig);
                                        }
                                        document.getElementById('article-body').setAttribute('style','$themeStyle;font-size:${fontSize}em');
                                        
                                        var preCtaHtml = document.querySelector('#cta-bg');
                                        
                                        if (preCtaHtml == null) {
                                            document.body.insertAdjacentHTML('beforeend', '<div id="cta-bg">&nbsp;</div>');
                                        }
                                        
                                        document.querySelector('#cta-bg').setAttribute('style', 'position:fixed;bottom:0;left:0;width: 100%;height:240px;-webkit-mask-image:linear-gradient(180deg, rgba(0,0,0,0) 0%, rgba(0,0,0,1) 25%);background:${ctaBackground()};')
                                        
                                        """.trimMargin()

        view.sendJavascriptToView(script)
    }

    /**
     * Maps one theme to three parallel values: a colour resource for the WebView, page CSS and a
     * CTA background hex. For example, SEPIA gives zsdk_sepia_mode_bkg, SEPIA_MODE_STYLE and
     * SEPIA_MODE_BG_COLOR. The view is notified before the script is reapplied.
     */
    override fun changeTheme(viewMode: ReaderTheme) {
        this.viewMode = viewMode

        val webViewBackground =
            when (viewMode) {
                ReaderTheme.LIGHT -> android.R.color.white
                ReaderTheme.SEPIA -> R.color.zsdk_sepia_mode_bkg
                ReaderTheme.GREY -> R.color.zsdk_grey_mode_bkg
                ReaderTheme.DARK -> android.R.color.black
            }

        themeStyle =
            when (viewMode) {
                ReaderTheme.LIGHT -> LIGHT_MODE_STYLE
                ReaderTheme.SEPIA -> SEPIA_MODE_STYLE
                ReaderTheme.GREY -> GREY_MODE_STYLE
                ReaderTheme.DARK -> DARK_MODE_STYLE
            }

        backgroundHex =
            when (viewMode) {
                ReaderTheme.LIGHT -> LIGHT_MODE_BG_COLOR
                ReaderTheme.SEPIA -> SEPIA_MODE_BG_COLOR
                ReaderTheme.GREY -> GREY_MODE_BG_COLOR
                ReaderTheme.DARK -> DARK_MODE_BG_COLOR
            }

        view.onViewModeChanged(viewMode, webViewBackground, themeStyle)
        applyJavascript()
    }

    override fun copyText(text: String) {
        readerWebViewResourceManager.copyText(text)
    }

    /**
     * Strips the HTML before identifying the language, and any error falls back to English. The
     * task handle is not stored, so this presenter never cancels it.
     */
    override fun getArticleLanguage(contents: String) {
        launchTask(
            { languageIdentifierManager.identifyLanguage(htmlCleanerInteractor.cleanHtml(contents)) },
            onSuccess = { articleLocale = it },
            onError = { articleLocale = Locale.ENGLISH },
            dispatchers = coroutineDispatchers
        )
    }

    override fun isTranslateAvailable(): Boolean {
        return readerWebViewResourceManager.isTranslateAvailable()
    }

    override fun searchText(text: String) {
        readerWebViewResourceManager.searchText(text)
    }

    /**
     * With a CTA, the body gets a 180px bottom margin and a mask that fades content out over its
     * bottom 230px; false clears both and makes the panel transparent.
     */
    override fun setContainsCTA(containsCTA: Boolean) {
        this.containsCTA = containsCTA
        customStyle = if (containsCTA) "margin-bottom:180px;-webkit-mask-image:linear-gradient(0deg, rgba(0,0,0,0) 0%, rgba(0,0,0,1) 230px);" else ""
        applyJavascript()
    }

    /**
     * Reapplies the script at once so the article body picks up the new size.
     */
    override fun setFontSize(fontSize: String) {
        this.fontSize = fontSize
        applyJavascript()
    }

    override fun shareText(text: String) {
        readerWebViewResourceManager.shareText(text)
    }

    override fun translateText(text: String) {
        readerWebViewResourceManager.translateText(text)
    }

    /**
     * Opens the definition sheet first, then looks up the whitespace-separated tokens made only of
     * word characters. For example, "New York, USA" yields New and USA, because "York," contains a
     * comma.
     */
    override fun wikiText(text: String) {
        view.openDefinitionBS(text)
        var wikiItems: List<String> = Regex("\\s").split(text, 0).filter { textPart ->
            textPart.isNotEmpty() && textPart.isNotBlank() &&
                Regex("[\\w\\d]+").matches(textPart)
        }

        // Sends at most the first two tokens; shorter lists, including an empty one, go through
        // unchanged.
        if (wikiItems.size >= 2) wikiItems = wikiItems.subList(0, 2)
        // Cancels a lookup still in flight so that an older, slower result cannot replace the
        // newer one.
        currentTask?.cancel()
        // A null definition field counts as no results rather than an error; only failures of the
        // call reach onDefinitionError.
        currentTask = launchTask(
            { wikiInteractor.getDefinition(wikiItems, articleLocale) },
            onSuccess = { definition ->
                wikiDefinition = definition
                if (definition.definition == null) view.onDefinitionNoResults(definition)
                else view.onDefinitionSuccess(definition)
            },
            onError = { view.onDefinitionError(it) },
            dispatchers = coroutineDispatchers
        )
    }
}
