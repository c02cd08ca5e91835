/*
 * Hosts a reader article in a WebView and turns text-selection menu actions into small JavaScript
 * snippets that read the page selection and hand it to the object registered as JSInterface. The
 * contract callbacks below, such as onTextCopied and onSearchRequested, pass that text on to an
 * injected presenter, which talks back to the view through ReaderWebViewContract.View. A
 * WebViewClient reacts to a finished page load: it requests the page HTML, runs the presenter's
 * scripts, and then fires a delayed page-loaded callback. It also routes link taps to an outer
 * listener. A custom action-mode callback replaces any caller-supplied one, so the selection
 * toolbar always shows the reader's menu, and it positions that toolbar from the last reported
 * selection rectangle. SavedState parcels an article locale and an optional wiki definition.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract

import analytics2.AnalyticsManager

import dagger.hilt.android.AndroidEntryPoint

import util.convertToDp
import ui.extensions.getActivity

import java.util.Locale

import javax.inject.Inject

/**
 * Custom web view to be displayed at the reader activity.
 */
@AndroidEntryPoint
internal class ReaderWebView : Hilt_ReaderWebView, ReaderWebViewContract.View {
    /**
     * Cleared in onDetachedFromWindow, and every use is null-safe, so listener events raised after
     * detach are simply dropped.
     */
    private var readerWebViewListener: ReaderWebViewListener? = null
    /**
     * Defaults to a no-op so onPageFinished can invoke it even if setOnPageLoaded was never
     * called.
     */
    private var pageLoadedListener: () -> Unit = {}
    private var currentFontSize: String = ""
    /**
     * Replaced on every openDefinitionBS and read through getDefinitionBSIfExists, which drops it
     * once the fragment is detached.
     */
    private var definitionBS: DefinitionBottomSheet? = null
    /**
     * Pairs with onDefinitionBSOpened in openDefinitionBS, so the outer listener sees both the
     * open and the close of the sheet.
     */
    private val onDefinitionBottomSheetListener = object : DefinitionBottomSheet.OnDefinitionBottomSheetListener {
        override fun onDismiss() {
            readerWebViewListener?.onDefinitionBSClosed()
        }
    }
    /**
     * Set to null by onDestroyActionMode in both callback variants; onScrolled invalidates it when
     * present so the toolbar is prepared and positioned again.
     */
    internal var actionMode: android.view.ActionMode? = null
    /**
     * Filled by onSelectionPositionUpdated; onGetContentRect copies it into previousSelectionRect
     * before using it.
     */
    internal var currentSelectionRect: Rect? = null
    internal var previousSelectionRect: Rect? = null


    /**
     * Injected by Hilt as a lateinit property; any presenter call made before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ReaderWebViewContract.Presenter

    /**
     * Base constructor
     */
    constructor(context: Context) : super(context) {
        // Lets the framework run save and restore state for this view; both constructors apply the
        // same setup.
        isSaveEnabled = true
        initWebViewSettings()
    }

    /**
     * Constructor used to inflate ReaderWebView from xml
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isSaveEnabled = true
        initWebViewSettings()
    }

    /**
     * Copies text into clipboard
     */
    private fun copyText() {
        // The result is not returned here: the script reads the page selection and calls
        // JSInterface.copyText asynchronously.
        getSelectionAndSendToInterface("copyText")
    }

    /**
     * Makes a definition request for the selected text
     */
    private fun defineText() {
        getSelectionAndSendToInterface("defineText")
    }

    /**
     * Returns the current definition bottom sheet if available. Otherwise it returns null
     */
    private fun getDefinitionBSIfExists(): DefinitionBottomSheet? {
        // A detached sheet can no longer show results, so the reference is cleared and later
        // definition callbacks become no-ops.
        if (definitionBS?.isDetached == true) {
            definitionBS = null
        }
        return definitionBS
    }

    private fun getHtmlContents() {
        // Sends the body's full outer HTML to JSInterface.getHtmlContents; the null callback means
        // the script's own return value is ignored.
        val javascript = "javascript:(function getHtmlContents() {JSInterface.getHtmlContents(document.body.outerHTML)})()"
        evaluateJavascript(javascript, null)
    }

    private fun getSelectionAndSendToInterface(methodName: String) {
        // methodName is spliced into the script, so it must match a method exposed on the
        // JSInterface object; selectedText stays undefined when neither getSelection API exists.
        val fullScript = "(function getSelectionPosition() {var selectedText;if (window.getSelection) {selectedText = window.getSelection().toString();} else if (window.document.getSelection) {selectedText = window.document.getSelection().toString();}JSInterface.$methodName(selectedText);})()"
        val javascript = "javascript:$fullScript"
        evaluateJavascript(javascript, null)
    }

    private fun getSelectionPosition() {
        // Reports the bounding rectangle of the first selection range, measured relative to the
        // page viewport, back through JSInterface.getSelectionPosition.
        val fullScript = "(function getSelectionPosition() {var currentSelection;if (window.getSelection) {currentSelection = window.getSelection();} else if (window.document.getSelection) {currentSelection = window.document.getSelection();}range = currentSelection.getRangeAt(0);rect = range.getBoundingClientRect();JSInterface.getSelectionPosition(rect.left, rect.top, rect.right, rect.bottom);})()"
        val javascript = "javascript:$fullScript"
        evaluateJavascript(javascript, null)
    }

    /**
     * Reader web view settings required to interact with the JS content
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        setWebViewClient(webViewClient)
        // Every injected script calls this name, so the string must stay in step with the scripts
        // above.
        addJavascriptInterface(WebAppInterface(context, this), "JSInterface")
        settings.javaScriptEnabled = true
        // Local file loads are allowed, but the next two settings stop scripts on file URLs from
        // reaching other files or other origins.
        settings.allowFileAccess = true
        settings.setAppCacheEnabled(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // Makes the WebView skip its cache and load content from the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Remote debugging of web contents is turned on only when the app's FLAG_DEBUGGABLE bit is
        // set.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * Triggers a call for searching the selected text
     */
    private fun searchText() {
        getSelectionAndSendToInterface("searchText")
    }

    /**
     * Sets the new font size in the web view
     */
    private fun setFontSize(size: ReaderFontSize) {
        // The enum's value is converted to a String before it reaches the presenter.
        presenter.setFontSize(size.value.toString())
    }

    /**
     * Shares the selected text
     */
    private fun shareText() {
        getSelectionAndSendToInterface("shareText")
    }

    // Handles page loading events and link clicks inside the web content
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The steps run in order: the HTML is requested for language detection, then the
            // presenter applies its scripts, and only afterwards is the page-loaded callback
            // scheduled.
            getHtmlContents()
            presenter.applyJavascript()
            // The callback runs on the view's handler DELAY_WEBVIEW_RENDER (150) ms after
            // onPageFinished, which gives the page time to render first.
            postDelayed({
                pageLoadedListener.invoke()
            }, DELAY_WEBVIEW_RENDER)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceError) {
            super.onReceivedError(view, request, errorResponse)
            // Only the log line is gated on API level; the main-frame check below runs on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.w(TAG, "Error loading webview.\nUrl: ${view.originalUrl}\nError: ${request.url} -> ${errorResponse.description}")
            }
            // Only main-frame failures are reported, so a broken image or subresource does not
            // flag the whole article as failed.
            if (request.isForMainFrame) readerWebViewListener?.onLoadingError()
        }

        override fun shouldOverrideUrlLoading(view: WebView, uri: String): Boolean {
            return handleUri(uri)
        }

        // The request-based overload and the string overload both end in handleUri, so link
        // handling is identical on every API level.
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val urlStr = request.url.toString()
            return handleUri(urlStr)
        }

        private fun handleUri(uri: String): Boolean {
            when {
                uri.startsWith("http") -> readerWebViewListener?.onHyperLinkClickedEvent(uri)
                uri.startsWith("mailto") -> readerWebViewListener?.onHyperLinkMailToClickedEvent(uri)
                uri.startsWith("calnovo-reader://imageClicked") -> readerWebViewListener?.onGalleryClicked(uri)
            }
            return true
        }
    }

    /**
     * A NetworkError gets the connection message and anything else gets the generic one; showError
     * then dismisses the sheet and shows a Snackbar.
     */
    override fun onDefinitionError(error: Throwable) {
        when (error) {
            is CalnovoErrorType.NetworkError -> context.getString(R.string.zsdk_connection_error_message)
            else -> context.getString(R.string.zsdk_unexpected_error_message)
        }.let(::showError)
    }

    override fun onDefinitionNoResults(wikiDefinition: WikiDefinition) {
        // The no-results message is shown inside the sheet, and only if the sheet is still
        // attached.
        getDefinitionBSIfExists()?.onDefinitionError(context.getString(R.string.zsdk_wiki_no_results))
    }

    override fun onDefinitionRequested(text: String) {
        presenter.wikiText(text)
    }

    override fun onDefinitionSuccess(wikiDefinition: WikiDefinition) {
        getDefinitionBSIfExists()?.onDefinitionSuccess(wikiDefinition)
    }

    /**
     * Sets a new font size
     */
    fun changeFontSize(newFontSize: ReaderFontSize) {
        setFontSize(newFontSize)
    }

    /**
     * Changes the current view mode of the reader to the passed one
     */
    fun changeViewMode(viewMode: ReaderTheme) {
        presenter.changeTheme(viewMode)
    }

    /**
     * Gets the current view mode of the reader
     */
    fun getViewMode(): String = presenter.themeStyle

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        readerWebViewListener = null
    }

    /**
     * The whole page HTML is handed to the presenter to determine the article language.
     */
    override fun onHtmlContentsLoaded(contents: String) {
        presenter.getArticleLanguage(contents)
    }

    /**
     * This function should be called when the view is scrolled
     */
    fun onScrolled() {
        // The new rectangle arrives later through onSelectionPositionUpdated, so invalidate
        // positions the toolbar with whatever currentSelectionRect holds at that moment.
        getSelectionPosition()
        actionMode?.invalidate()
    }

    override fun onSearchRequested(text: String) {
        presenter.searchText(text)
    }

    override fun onSelectionPositionUpdated(left: Float, top: Float, right: Float, bottom: Float) {
        // Float coordinates are truncated toward zero, so a left of 12.9 becomes 12.
        currentSelectionRect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }

    override fun onShareRequested(text: String) {
        presenter.shareText(text)
    }

    override fun onTextCopied(text: String) {
        presenter.copyText(text)
    }

    override fun onTextMenuActionClicked(@IdRes itemId: Int, mode: android.view.ActionMode): Boolean {
        // Each known item sends the selection through JavaScript, clears focus, logs analytics and
        // finishes the mode; an unknown id returns false so the item is left unhandled.
        var result = true

        when (itemId) {
            R.id.item_copy -> {
                copyText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_copy)
                mode.finish()
            }
            R.id.item_wiki -> {
                defineText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_wiki)
                mode.finish()
            }
            R.id.item_search -> {
                searchText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_search)
                mode.finish()
            }
            R.id.item_share -> {
                shareText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_share)
                mode.finish()
            }
            R.id.item_translate -> {
                translateText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_translate)
                mode.finish()
            }
            else -> result = false
        }

        return result
    }

    // Respond to user taps and notify the listener
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any gesture that ends in ACTION_UP counts, including the end of a scroll, so the
        // listener fires for those too.
        if (event?.action == MotionEvent.ACTION_UP) {
            readerWebViewListener?.onWebViewClicked()
        }

        // Passing the event to super keeps the WebView's own scrolling and text selection working.
        return super.onTouchEvent(event)
    }

    override fun onTranslationRequested(text: String) {
        presenter.translateText(text)
    }

    override fun onViewModeChanged(theme: ReaderTheme, colorRes: Int, currentStyle: String) {
        // Only the background colour is applied here; the theme and style arguments are not used
        // by this method.
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    // Opens the definition bottom sheet for the given title
    override fun openDefinitionBS(title: String) {
        // A new sheet is created on each call, and the previous reference is overwritten.
        definitionBS = DefinitionBottomSheet.newInstance(title, presenter.viewMode)
        definitionBS?.listener = onDefinitionBottomSheetListener

        definitionBS?.id
        // The context must resolve to an AppCompatActivity, or the cast throws before the sheet is
        // shown.
        definitionBS?.show((context.getActivity() as AppCompatActivity).supportFragmentManager, DefinitionBottomSheet.toString())
        readerWebViewListener?.onDefinitionBSOpened()
    }

    override fun sendJavascriptToView(javascript: String) {
        // The presenter's string is passed to loadUrl unchanged.
        loadUrl(javascript)
    }

    override fun setContainsCTA(containsCTA: Boolean) {
        presenter.setContainsCTA(containsCTA)
    }

    fun setOnPageLoaded(callback: () -> Unit) {
        pageLoadedListener = callback
    }

    fun setReaderWebViewListener(readerWebViewListener: ReaderWebViewListener) {
        this.readerWebViewListener = readerWebViewListener
    }

    /**
     * The caller's callback is ignored when there is a parent, so the reader menu always replaces
     * the default one; only a parentless view falls back to super with the original callback.
     */
    override fun startActionMode(callback: android.view.ActionMode.Callback?): android.view.ActionMode {
        if (parent == null) {
            return super.startActionMode(callback)
        }

        return parent.startActionModeForChild(this, actionModeCallback)
    }

    override fun startActionMode(callback: android.view.ActionMode.Callback?, type: Int): android.view.ActionMode {
        if (parent == null) {
            return super.startActionMode(callback, type)
        }

        // Only the typed overload asks the page for a fresh selection position before the mode
        // starts.
        getSelectionPosition()
        return parent.startActionModeForChild(this, actionModeCallback, type)
    }

    private fun translateText() {
        getSelectionAndSendToInterface("translateText")
    }

    fun loadArticle(url: String, viewMode: ReaderTheme, fontSize: ReaderFontSize) {
        // Theme and font size reach the presenter before loading starts, ahead of the
        // onPageFinished hook that calls presenter.applyJavascript.
        presenter.changeTheme(viewMode)
        setFontSize(fontSize)
        loadUrl(url)
    }

    private fun showError(message: String) {
        getDefinitionBSIfExists()?.dismiss()
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    private fun trackTextMenuClick(@StringRes menuOption: Int) {
        // Builds a single-entry map from the option parameter name to the option label, and sends
        // it as the event's custom data.
        mapOf(context.getString(R.string.zsdk_an_param_option) to context.getString(menuOption))
            .also { params ->
                AnalyticsManager.trackEvent(
                    eventName = context.getString(R.string.zsdk_an_click_text_menu_option),
                    customData = params
                )
            }
    }

    /**
     * Built lazily on the first action mode. From API level M, Callback2 adds onGetContentRect,
     * which places the floating toolbar.
     */
    private val actionModeCallback: android.view.ActionMode.Callback by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            object : android.view.ActionMode.Callback2() {
                override fun onCreateActionMode(mode: android.view.ActionMode, menu: Menu?): Boolean {
                    mode.menuInflater.inflate(R.menu.zsdk_reader_selected_text, menu)
                    return true
                }

                override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: Menu?): Boolean {
                    // Visibility is decided on every prepare, so invalidating the mode checks
                    // translation availability again.
                    menu?.findItem(R.id.item_translate)?.isVisible = presenter.isTranslateAvailable()
                    return true
                }

                override fun onActionItemClicked(mode: android.view.ActionMode, item: MenuItem): Boolean {
                    return onTextMenuActionClicked(item.itemId, mode)
                }

                override fun onDestroyActionMode(mode: android.view.ActionMode?) {
                    actionMode = null
                }

                override fun onGetContentRect(mode: android.view.ActionMode?, view: View?, outRect: Rect?) {
                    // If top is under 50 the bottom edge is used instead: top 30 and bottom 60
                    // give 60, while top 80 gives 80. Both values pass through convertToDp, and
                    // right and bottom are left at 0, so the rect is a zero-size anchor point.
                    previousSelectionRect = currentSelectionRect

                    previousSelectionRect?.let { sr ->
                        val top = sr.top.takeIf { it >= 50 } ?: sr.bottom
                        val convertedTop = top.convertToDp(context)

                        outRect?.set(sr.left.convertToDp(context), convertedTop, 0, 0)
                    }
                }
            }
        } else {
            // Before API level M this callback has no content-rect hook, so the selection
            // rectangle plays no part in placing the menu.
            object : android.view.ActionMode.Callback {
                override fun onCreateActionMode(mode: android.view.ActionMode, menu: Menu?): Boolean {
                    mode.menuInflater.inflate(R.menu.zsdk_reader_selected_text, menu)
                    return true
                }

                override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: Menu?): Boolean {
                    menu?.findItem(R.id.item_translate)?.isVisible = presenter.isTranslateAvailable()
                    return true
                }

                override fun onActionItemClicked(mode: android.view.ActionMode, item: MenuItem): Boolean {
                    return onTextMenuActionClicked(item.itemId, mode)
                }

                override fun onDestroyActionMode(mode: android.view.ActionMode?) {
                    actionMode = null
                }
            }
        }
    }

    interface ReaderWebViewListener {
        fun onDefinitionBSClosed()
        fun onDefinitionBSOpened()
        fun onGalleryClicked(url: String)
        fun onHyperLinkClickedEvent(url: String)
        fun onHyperLinkMailToClickedEvent(url: String)
        fun onLoadingError()
        fun onWebViewClicked()
    }

    /**
     * Holds the article locale and the optional definition across save and restore, on top of the
     * superclass state.
     */
    internal class SavedState : BaseSavedState {
        var articleLocale: Locale
        var wikiDefinition: WikiDefinition?

        /**
         * Reads the saved values from a [Parcel]
         */
        constructor(inState: Parcel) : super(inState) {
            // Reads the locale tag first and the definition second, matching the order used in
            // writeToParcel.
            articleLocale = Locale.forLanguageTag(inState.readString()!!)
            wikiDefinition = inState.readParcelable(WikiDefinition::class.java.classLoader)
        }

        /**
         * Creates the state from the superclass state, the article locale and the current definition
         */
        constructor(parcelable: Parcelable?, articleLocale: Locale, wikiDefinition: WikiDefinition?) : super(parcelable) {
            this.articleLocale = articleLocale
            this.wikiDefinition = wikiDefinition
        }

        override fun toString(): String {
            // The identity hash in hex tells apart instances whose fields are equal.
            val normalizedHash: String = Integer.toHexString(System.identityHashCode(this))

            return "ReaderWebView.SavedState{$normalizedHash articleLocale=${articleLocale.toLanguageTag()} definition=$wikiDefinition}"
        }

        /**
         * Writes the state into the given [Parcel]
         */
        override fun writeToParcel(destination: Parcel?, flags: Int) {
            super.writeToParcel(destination, flags)

            // The locale is stored as a BCP 47 language tag, which Locale.forLanguageTag turns
            // back into a Locale.
            destination!!.writeString(articleLocale.toLanguageTag())
            // Always written, also when null, so that reading stays aligned with the parcel
            destination.writeParcelable(wikiDefinition, flags)
        }

        companion object {
            /**
             * Creates [SavedState] instances from a [Parcel]
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(inState: Parcel): SavedState {
                    return SavedState(inState)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}


private const val MAILTO_SCHEME = "mailto"
private const val HTTP_SCHEME = "http"
private const val IMG_SCHEME = "calnovo-reader://imageClicked"
/**
 * Delay in milliseconds between onPageFinished and the page-loaded callback.
 */
private const val DELAY_WEBVIEW_RENDER = 150L
/**
 * The fully qualified class name, used as the log tag in onReceivedError.
 */
internal val TAG = ReaderWebView::class.java.name

internal const val MAX_WORDS_WIKI = 2

/**
 * Inline style declarations. Each one repeats the matching _BG_COLOR and _TEXT_COLOR values below,
 * so a palette change must update both places.
 */
internal const val DARK_MODE_STYLE = "background-color:#000000;color:#ffffff;"
internal const val SEPIA_MODE_STYLE = "background-color:#f7f1e5;color:#4c331f;"
internal const val GREY_MODE_STYLE = "background-color:#3B3B3B;color:#F7F7F7;"
internal const val LIGHT_MODE_STYLE = ""

/**
 * Same hex values as the background-color entries in the style strings above.
 */
internal const val DARK_MODE_BG_COLOR = "#000000"
internal const val SEPIA_MODE_BG_COLOR = "#f7f1e5"
internal const val GREY_MODE_BG_COLOR = "#3B3B3B"
internal const val LIGHT_MODE_BG_COLOR = "#ffffff"

internal const val DARK_MODE_TEXT_COLOR = "#ffffff"
internal const val SEPIA_MODE_TEXT_COLOR = "#4c331f"
internal const val GREY_MODE_TEXT_COLOR = "#F7F7F7"
internal const val LIGHT_MODE_TEXT_COLOR = "#000000"
