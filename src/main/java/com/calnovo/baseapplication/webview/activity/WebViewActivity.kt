/*
 * Shows one URL, passed through intent extras, in a WebView under a toolbar. A loading dialog
 * covers page loads, main-frame errors bring up a retry snackbar, mailto links go to an email
 * chooser, and back presses step through the WebView history before closing. onCreate must call
 * setViews, initWebViewSettings and initViews in that order: the binding and toolbar must exist
 * before the clients are attached, and the clients must be attached before the first loadUrl so
 * that they receive its callbacks. Each onResume reports the screen to AnalyticsManager.
 */
package com.calnovo.baseapplication.webview.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.ui.binding.WebViewActivityBinding

import analytics2.AnalyticsManager

import com.audiencemedia.app2445.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.webview.activity.WebViewConstants.TAG
import com.calnovo.core.presentation.view.CalnovoToolbar

import ui.extensions.dismissProgress as hideLoadingDialog
import ui.extensions.showProgress as showLoadingDialog
import ui.extensions.showSnackbar

open class WebViewActivity : HiltWebViewActivity() {
    private var toolbarTitle = ""
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Kept after initViews so the retry action can reload the same address.
     */
    private var url = ""
    /**
     * initViews never leaves this null, so trackScreen reports on every resume, even when the
     * intent had no tracker extra.
     */
    protected var screenTrackerName: String? = null

    private lateinit var webViewActivity: WebViewActivityBinding

    /**
     * Passes each non-null console message to the overridable handler and keeps the default return
     * value.
     */
    private fun getChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null) {
                    handleJavascriptConsoleMessage(consoleMessage)
                }

                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored; only a failed
                // page load swaps the loading dialog for a snackbar that stays until dismissed.
                if (!request.isForMainFrame) return
                hideLoading()
                val snackbar = this@WebViewActivity.showSnackbar(
                    getString(R.string.zsdk_connection_error_message),
                    Snackbar.LENGTH_INDEFINITE
                )
                // Retry reloads the url field, not the failing request, so it repeats the page
                // opened from the intent.
                snackbar?.setAction(getString(R.string.zsdk_action_retry)) {
                    loadData(url)
                } // Link to retry again.

                snackbar?.show()

                // The description is read only from API 23 upward, which is why the log sits
                // behind the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(
                        TAG,
                        "Unexpected error loading webview: ${error.description}"
                    )
                }
            }

            /**
             * Prevents the opening of a web browser by the app.
             *
             * @param view linked WebView.
             * @param url Endpoint URL in the WebView.
             * @return True if the URL is a mailto link, otherwise false.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("mailto:")) {
                    val mail = url.substring(7)
                    sendEmail(mail)
                    return true
                }
                // Returning false lets the WebView load every other URL itself.
                return false
            }

            /**
             *
             * Prevents the opening of a web browser by the app (API 24+).
             *
             * @param view linked WebView.
             * @param request current navigation request.
             * @return True if the URL is a mailto link, otherwise false.
             */
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Same mailto handling as the String overload, but the URL comes from the request
                // object on API 24 and above.
                val url = request.url.toString()
                if (url.startsWith("mailto:")) {
                    val mail = request.url.toString().substring(7)
                    sendEmail(mail)
                    return true
                }
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            /**
             * Each finished page makes the WebView visible and closes the dialog that
             * onPageStarted opened.
             */
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webViewActivity.webview.visibility = View.VISIBLE
                hideLoading()
            }
        }
    }

    /**
     * Back walks the page history first and closes the activity only when there is nothing left to
     * go back to.
     */
    private fun handleKeyCodeBackAction() {
        if (webViewActivity.webview.canGoBack()) {
            webViewActivity.webview.goBack()
        } else {
            this.finish()
        }
    }

    private fun hideLoading() {
        hideLoadingDialog()
    }

    private fun initViews() {
        // A missing extras bundle or a missing key both end as an empty string, so none of these
        // three fields ends up null.
        url = intent.extras?.getUrl() ?: ""
        screenTrackerName = intent.extras?.getScreenTrackName() ?: ""
        toolbarTitle = intent.extras?.getTitle() ?: ""

        // setViews already set the title while toolbarTitle was still empty, so the title is
        // applied again here once it has been read.
        loadData(url)
        toolbar.setTitleText(toolbarTitle)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // JavaScript and file access are enabled, pages loaded from file URLs may not reach other
        // files or origins, and LOAD_NO_CACHE loads from the network rather than the cache.
        webViewActivity.webview.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            setAppCacheEnabled(true)
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        webViewActivity.webview.webViewClient = getWebViewClient()
        webViewActivity.webview.webChromeClient = getChromeClient()
    }

    private fun loadData(url: String) {
        webViewActivity.webview.loadUrl(url)
    }

    /**
     * Rebuilds the mailto URI from the stripped address and shows a chooser; an
     * ActivityNotFoundException is only logged, and the user stays on the page.
     */
    private fun sendEmail(mail: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:" + mail)
        }

        try {
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    this@WebViewActivity.getString(R.string.zsdk_send_email_using)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "There are no email clients installed", e)
        }
    }

    private fun setViews() {
        // This must run first, because the clients, back handling and loadData all read the
        // binding.
        webViewActivity = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(webViewActivity.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithActivity(this@WebViewActivity)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(toolbarTitle)
    }

    private fun showLoading() {
        showLoadingDialog()
    }

    /**
     * Hook for subclasses; the base version drops every message.
     */
    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        // Console messages are not logged.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        initWebViewSettings()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog still showing if the activity is destroyed during a load.
        hideLoading()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of the back key is consumed here; other keys and actions go to the
        // default handling.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleKeyCodeBackAction()
                    true
                }

                else -> super.onKeyDown(keyCode, event)
            }
        } else super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    open fun trackScreen(vararg params: String) {
        screenTrackerName?.let { screenName ->
            AnalyticsManager.trackScreen(getString(R.string.an_more), screenName)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_SCREEN_TRACK_NAME = "EXTRA_SCREEN_TRACK_NAME"

        /**
         * The extra keys are private, so this is how callers build the launch intent; a null
         * screenTrackName is read back as an empty string.
         */
        fun getCallingIntent(
            context: Context,
            title: String,
            url: String,
            screenTrackName: String? = null
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_SCREEN_TRACK_NAME, screenTrackName)

            return intent
        }

        /**
         * Each helper returns the empty default when the key is missing or holds null.
         */
        private fun Bundle.getTitle(): String {
            return getString(EXTRA_TITLE, "")
        }

        private fun Bundle.getUrl(): String {
            return getString(EXTRA_URL, "")
        }

        private fun Bundle.getScreenTrackName(): String {
            return getString(EXTRA_SCREEN_TRACK_NAME, "")
        }
    }
}
