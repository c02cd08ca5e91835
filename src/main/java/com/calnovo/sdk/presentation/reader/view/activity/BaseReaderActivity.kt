/*
 * Base activity for readers. It reads the issue passed in the launch intent, records the screen
 * orientation, and runs a 15 second engaged-reading timer that starts on each resume and is
 * cancelled on each pause, alongside the analytics session. Assigning currentReaderTheme calls the
 * matching theme handler, which recolours the bottom bar, toolbar and title views it is given and
 * invalidates the options menu, so onCreateOptionsMenu retints every icon for the new theme. The
 * error dialog and snackbar are kept in fields so onDestroy can dismiss them.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import analytics2.AnalyticsManager
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.utils.TintUtils
import kotlin.properties.Delegates

abstract class BaseReaderActivity : BaseActivity(), BaseReaderViewContract, ReaderThemeContract {

    /**
     * Captured once in onCreate from the current configuration and returned by
     * getScreenOrientation; it is not updated here afterwards.
     */
    private var orientation: Int = 0

    /**
     * Passed to the bottom bar on every theme change so it can draw the bookmark state in the new
     * colours.
     */
    protected var currentPageHasBookmarks: Boolean = false

    /**
     * Kept so onDestroy can dismiss whichever error UI is still showing.
     */
    protected var errorDialog: Dialog? = null
    protected var errorSnackBar: Snackbar? = null

    /**
     * Set only by getExtras when the launch intent carries EXTRA_ISSUE_INFORMATION; reading it
     * before then, for example in trackClickOverview, throws.
     */
    internal lateinit var issueInformation: IssueInformation

    /**
     * Read each time the menu is built; subclasses override these flags to show the two items.
     */
    protected open var showMenuHowToNavigate = false
    protected open var showMenuShare = false

    private var topBarMenu: Menu? = null
    protected var textToolsDialog: TextToolsDialogFragment? = null

    /**
     * Created in onCreate, so it exists before the first onResume starts it.
     */
    private lateinit var readingTime: CountDownTimer

    /**
     * The observer runs after every assignment, including one that repeats the current value, and
     * calls the handler with its default null arguments.
     */
    var currentReaderTheme by Delegates.observable(ReaderTheme.LIGHT) { _, _, newValue ->
        when (newValue) {
            ReaderTheme.LIGHT -> onLightThemeSelected()
            ReaderTheme.SEPIA -> onSepiaThemeSelected()
            ReaderTheme.GREY -> onGreyThemeSelected()
            ReaderTheme.DARK -> onDarkThemeSelected()
            else -> {}
        }
    }

    abstract fun getSource(): String

    /**
     * Retints the close icon, then invalidates the options menu so onCreateOptionsMenu runs again
     * and the menu icons pick up the theme already stored in currentReaderTheme.
     */
    private fun setHomeToolbarColor(@ColorRes colorResId: Int, toolbar: Toolbar) {
        toolbar.navigationIcon = TintUtils().tintIcon(this, R.drawable.ic_close, colorResId)
        invalidateOptionsMenu()
    }

    private fun setReadingTimerCountdown() {
        // Runs 15000 ms in total and ignores ticks, so onFinish fires only if 15 seconds pass
        // between onResume and the next onPause; each onResume restarts the full count, so 10 s, a
        // pause, then 10 s more sends nothing.
        readingTime = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                val trackingParams = HashMap<String, String>()
                // The event carries one parameter, the source reported by the subclass.
                trackingParams[getString(R.string.zsdk_an_param_source_reader_type)] = getSource()
                AnalyticsManager.trackEvent(getString(R.string.zsdk_an_event_engaged_reading), trackingParams)
            }
        }
    }

    /**
     * True if either the launch intent or the saved state sets the flag; a missing key or a null
     * bundle counts as false.
     */
    protected fun errorInReader(savedInstanceState: Bundle?) =
        intent.getBooleanExtra("EXTRA_SHOW_ERROR", false) || (savedInstanceState?.getBoolean("EXTRA_SHOW_ERROR") == true)

    open fun getExtras(intent: Intent?) {
        intent?.let {
            intent.extras?.also {
                if (intent.hasExtra("EXTRA_ISSUE_INFORMATION")) {
                    // Throws if the key holds null or a value that is not IssueInformation; if the
                    // key is absent, the lateinit field stays unset.
                    issueInformation = it.getParcelable<Parcelable>("EXTRA_ISSUE_INFORMATION")!! as IssueInformation
                }
            }
        }
    }

    override fun isTablet() = UIUtilsSDK.isTablet(this)

    override fun getScreenOrientation() = orientation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs right after super.onCreate, so a subclass can use issueInformation once its call to
        // super.onCreate returns.
        getExtras(intent)

        orientation = resources.configuration.orientation

        // reading time
        setReadingTimerCountdown()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zsdk_contents_reader, menu)
        menu?.let {
            it.findItem(R.id.item_menu_how_to_navigate)?.let { menuItem -> menuItem.isVisible = showMenuHowToNavigate }
            it.findItem(R.id.item_menu_share)?.let { menuItem -> menuItem.isVisible = showMenuShare }

            // Tints every item icon, not just the two above: SEPIA uses the sepia text colour,
            // DARK the grey toolbar text colour, and LIGHT or GREY high emphasis.
            for (itemArrayIndex in 0 until it.size()) {
                it.getItem(itemArrayIndex)?.let { menuItem ->
                    menuItem.icon?.let { icon ->
                        val colorRes = when (currentReaderTheme) {
                            ReaderTheme.SEPIA -> R.color.zsdk_reader_toolbar_text_sepia
                            ReaderTheme.DARK -> R.color.zsdk_reader_toolbar_text_grey
                            else -> R.color.high_emphasis
                        }
                        DrawableCompat.setTint(icon, ContextCompat.getColor(this, colorRes))
                    }
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the two reader items are consumed here; any other id falls through to the parent.
        return when (menuItem.itemId) {
            R.id.item_menu_how_to_navigate -> {
                onClickMenuHowToNavigate()
                true
            }
            R.id.item_menu_share -> {
                onClickMenuShare()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer stops before the analytics session ends, mirroring onResume, where the session
        // starts before the timer.
        readingTime.cancel()
        AnalyticsManager.endSession()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.startSession()
        readingTime.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog or snackbar from staying attached to the destroyed
        // activity.
        errorDialog?.dismiss()
        errorSnackBar?.dismiss()
    }

    protected open fun onClickMenuHowToNavigate() {}

    protected open fun onClickMenuShare() {}

    /**
     * Each theme handler applies only to the views passed in, and a null argument leaves that view
     * untouched. Dark uses the dark background with grey title text and a grey close icon.
     */
    protected fun onDarkThemeSelected(readerBottomBar: ReaderBottomBar? = null, toolbar: Toolbar? = null, title: TextView? = null) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_dark_mode_bkg))
        title?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_grey))
        toolbar?.let {
            setHomeToolbarColor(R.color.zsdk_reader_toolbar_text_grey, it)
        }
    }

    protected fun onGreyThemeSelected(readerBottomBar: ReaderBottomBar? = null, toolbar: Toolbar? = null, title: TextView? = null) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_grey_bottombar_bkg))
        title?.setTextColor(ContextCompat.getColor(this, R.color.high_emphasis))
        toolbar?.let {
            setHomeToolbarColor(R.color.high_emphasis, it)
        }
    }

    protected fun onLightThemeSelected(readerBottomBar: ReaderBottomBar? = null, toolbar: Toolbar? = null, title: TextView? = null) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        title?.setTextColor(ContextCompat.getColor(this, R.color.high_emphasis))
        toolbar?.let {
            setHomeToolbarColor(R.color.high_emphasis, it)
        }
    }

    protected fun onSepiaThemeSelected(readerBottomBar: ReaderBottomBar? = null, toolbar: Toolbar? = null, title: TextView? = null) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_sepia_bottombar_bkg))
        title?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia))
        toolbar?.let {
            setHomeToolbarColor(R.color.zsdk_reader_toolbar_text_sepia, it)
        }
    }

    /**
     * Its only action is OK, which finishes the reader; the dialog is stored in errorDialog before
     * it is shown so onDestroy can dismiss it.
     */
    override fun showForbiddenDownloadError(e: MobileDataDownloadNotAllowed) {
        AlertDialog.Builder(this)
            .setTitle(R.string.zsdk_forbidden_network_title)
            .setMessage(R.string.zsdk_forbidden_network_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            .create()
            .also {
                errorDialog = it
            }
            ?.show()
    }

    // region snack bars
    protected fun showRetrySnackbar(view: View, functionToExecute: () -> Unit) {
        // -2 is Snackbar's indefinite length, so the snackbar stays until the retry action or
        // onDestroy dismisses it; tapping retry runs the callback.
        errorSnackBar = Snackbar.make(view, R.string.zsdk_download_error_msg, -2)
            .setAction(R.string.zsdk_action_retry) {
                functionToExecute()
            }
        errorSnackBar?.show()
    }
    // endregion

    // region track click overview for all readers
    protected fun trackClickOverview() {
        // Needs issueInformation already set by getExtras; the helper builds the issue and
        // reading-mode parameters sent with the overview event.
        ReaderTrackerHelper.getIssueInformationRelatedTrackParamsWithReadingMode(this, issueInformation)
            .also {
                AnalyticsManager.trackEvent(getString(R.string.zsdk_an_click_overview), it)
            }
    }
// endregion
}
