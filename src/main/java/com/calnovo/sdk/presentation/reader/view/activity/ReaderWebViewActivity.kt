/*
 * Hosts a WebView that loads a URL passed in the intent extras, with a toolbar title, a loading
 * dialog and an optional analytics screen name. The status field follows each page load:
 * onPageStarted sets loading, onPageFinished sets loaded, and a main-frame error sets error.
 * onSaveInstanceState saves url, title, status, tracker name and the WebView's own state.
 * checkRestoringState uses these to either restore the saved page or reload the URL. mailto links
 * open an email chooser instead of loading, and the back key walks the WebView history before
 * finishing. Subclasses can override checkRestoringState, trackScreen and
 * handleJavascriptConsoleMessage.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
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
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import app.ui.binding.WebViewActivityBinding as ActivityWebViewBinding
import analytics2.AnalyticsManager
import ui.extensions.dismissProgress as hideLoadingDialog
import ui.extensions.showProgress as showLoadingDialog
import ui.extensions.showSnackbar

private const val TAG = "ReaderWebViewActivity"

open class ReaderWebViewActivity : Hilt_ReaderWebViewActivity() {

    protected lateinit var readerWebViewActivity: ActivityWebViewBinding

    // 0 = not started, 1 = loading, 2 = loaded, 3 = error
    protected var status: Int = 0
    private lateinit var toolbar: CalnovoToolbar
    /**
     * When null, trackScreen records nothing.
     */
    private var screenTrackerName: String? = null

    protected var title: String = ""
    protected var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setViews must run first because the later steps use the lateinit binding and toolbar.
        setViews()
        initWebViewSettings()
        checkRestoringState(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loading dialog so it is not left showing after the activity is gone.
        hideLoading()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Only the ACTION_DOWN of the back key is consumed here; all other keys and actions go to
        // the default handling.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleKeyCodeBackAction()
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EXTRA_URL", url)
        outState.putString("EXTRA_TITLE", title)
        outState.putInt("EXTRA_STATUS", status)
        outState.putString("EXTRA_SCREEN_TRACK_NAME", screenTrackerName)
        // The WebView writes its history into the same bundle; checkRestoringState reads it back
        // with restoreState only when status is 2.
        readerWebViewActivity.webview.saveState(outState)
    }

    private fun handleKeyCodeBackAction() {
        when {
            readerWebViewActivity.webview.canGoBack() -> readerWebViewActivity.webview.goBack()
            else -> finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        readerWebViewActivity.webview.run {
            // JavaScript and file access are enabled, but file URLs may not read other files or
            // other origins.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.setAppCacheEnabled(true)
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            // LOAD_NO_CACHE makes every load go to the network rather than the HTTP cache.
            settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            webViewClient = getWebViewClient()
            webChromeClient = getChromeClient()
        }
    }

    private fun getWebViewClient(): WebViewClient {

        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("mailto:")) {
                    val emailAddress = url.substring(7)
                    sendEmail(emailAddress)
                    return true
                }
                return false
            }

            /**
             * The same mailto handling as above, for the request-based callback available from API
             * 24.
             */
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (request.url.toString().startsWith("mailto:")) {
                    val emailAddress = request.url.toString().substring(7)
                    sendEmail(emailAddress)
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Only a load still marked loading becomes loaded and visible. If onReceivedError
                // set status to 3 first, the finish callback leaves it at 3 and only hides the
                // dialog.
                if (status == 1) {
                    status = 2
                    readerWebViewActivity.webview.visibility = View.VISIBLE
                }
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                status = 1
                showLoading()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Errors from sub-resources such as images are ignored; only main-page failures
                // change status.
                if (!request.isForMainFrame) return
                status = 3
                hideLoading()

                val snackbar = this@ReaderWebViewActivity.showSnackbar(
                    getString(R.string.zsdk_connection_error_message),
                    Snackbar.LENGTH_INDEFINITE
                )
                // Retry reloads the activity's url field, not the URL of the failed request.
                snackbar?.setAction(getString(R.string.zsdk_action_retry)) { loadData(url) }
                snackbar?.show()

                // WebResourceError.description is only read on API 23 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "Unexpected error loading webview: " + error.description)
                }
            }
        }
    }

    private fun getChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Non-null messages go to the overridable hook, and the superclass result is returned
             * unchanged.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    handleJavascriptConsoleMessage(consoleMessage)
                }

                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    open protected fun checkRestoringState(savedInstanceState: Bundle?) {

        // On a fresh start, EXTRA_URL is required and the !! throws if it is absent; the title is
        // taken only when its key exists.
        if (savedInstanceState == null) {
            status = 0
            url = intent.extras?.getString("EXTRA_URL")!!

            screenTrackerName = intent.extras?.getString("EXTRA_SCREEN_TRACK_NAME")

            if (intent.extras?.containsKey("EXTRA_TITLE") == true) {
                title = intent.extras?.getString("EXTRA_TITLE") ?: ""
            }
        } else {
            status = savedInstanceState.getInt("EXTRA_STATUS")
            title = savedInstanceState.getString("EXTRA_TITLE") ?: ""
            url = savedInstanceState.getString("EXTRA_URL")!!
            screenTrackerName = savedInstanceState.getString("EXTRA_SCREEN_TRACK_NAME")
        }

        // A page that is not started or loading (0, 1), or one that failed (3), is loaded again
        // from url. Only a fully loaded page (2) is restored from the saved WebView state; on a
        // fresh start status is always 0, so the null bundle is never used there.
        when (status) {
            0, 1 -> loadData(url)
            2 -> {
                savedInstanceState?.run {
                    readerWebViewActivity.webview.restoreState(this)
                }
            }
            3 -> loadData(url)
        }

        // The title is set again here because setViews ran before title had been read and used its
        // empty default.
        toolbar.setTitleText(title)
    }

    private fun loadData(url: String) {
        readerWebViewActivity.webview.loadUrl(url)
    }

    private fun setViews() {
        readerWebViewActivity = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(readerWebViewActivity.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(title)
    }

    private fun sendEmail(emailAddress: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // The address is put back behind "mailto:" so ACTION_SENDTO goes to email apps.
        emailIntent.data = Uri.parse("mailto:$emailAddress")

        try {
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    getString(R.string.zsdk_send_email_using)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Without any email app the failure is only logged and the user sees nothing.
            Log.e(TAG, "There are no email clients installed", e)
        }
    }

    private fun showLoading() {
        showLoadingDialog()
    }

    private fun hideLoading() {
        hideLoadingDialog()
    }

    open fun trackScreen(vararg params: String) {
        // Screens are recorded under the an_more string with the supplied tracker name.
        screenTrackerName?.let {
            AnalyticsManager.trackScreen(getString(R.string.an_more), it)
        }
    }

    /**
     * If the client wants to track or parse the javascript messages it can override this method.
     */
    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        val msg = "Level: " +
            consoleMessage.messageLevel() +
            " - Message: " + consoleMessage.message()
    }

}
