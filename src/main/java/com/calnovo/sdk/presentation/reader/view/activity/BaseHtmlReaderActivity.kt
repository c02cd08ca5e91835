/*
 * Base activity for the HTML reader: it sets up the layout binding, slides the toolbar and bottom
 * bar in and out, and passes font, theme and brightness changes between the bottom bar, the
 * subclass's presenter, EventBus subscribers and analytics. onCreate inflates the binding first,
 * because showBars, setupToolbar and nearly every other method read it. The presenter is supplied
 * by the subclass through mainPresenter. Font size, theme, brightness and bar visibility live in
 * fields and are updated from both user callbacks and presenter-driven calls.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import analytics2.AnalyticsManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import com.calnovo.sdk.R
import com.calnovo.sdk.common.extension.getScreenBrightness
import com.calnovo.sdk.common.extension.setScreenBrightness
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderBinding
import com.calnovo.sdk.presentation.common.view.ConversionBoxView
import com.calnovo.sdk.presentation.reader.event.ChangeFontEvent
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBarButton
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM
import com.calnovo.sdk.presentation.utils.AnimationUtils

/**
 * Connects the reader view contract, the text tools callbacks and the activity interface.
 * Subclasses must supply mainPresenter and can override getViews and setupToolbar.
 */
abstract class BaseHtmlReaderActivity : BaseReaderActivity(),
    BaseHtmlReaderContract.View,
    HtmlReaderActivityInterface,
    TextToolsListener.TextModeActions {

    /**
     * Assigned in getViews, so any access before onCreate has run getViews throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var baseHtmlReaderActivity: ZsdkActivityHtmlReaderBinding

    protected var readerFontSize: ReaderFontSize? = null
    /**
     * Stays 0 until loadTextToolsPreferences or onBrightnessSaved sets it.
     */
    protected var currentBrightness = 0

    /**
     * Starts false so that the showBars call in onCreate actually runs its slide-in animations.
     */
    private var barsShown: Boolean = false
    private var unlockModuleVM: UnlockModuleVM? = null
    /**
     * Cleared only by disableBottomBar and read only by showBars; hideBars still animates the
     * bottom bar regardless.
     */
    private var showBottomBar = true

    override fun lockOrientationOnPhone() {}

    /**
     * Only broadcasts the new size; readerFontSize and the bottom bar are updated in
     * onFontSizeChanged.
     */
    override fun changeFontSize(newFontSize: ReaderFontSize) {
        EventBus.getDefault().post(ChangeFontEvent(newFontSize))
    }

    /**
     * Stores the new theme locally, then broadcasts both old and new themes so subscribers can see
     * the transition.
     */
    override fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme) {
        currentReaderTheme = newReaderTheme
        EventBus.getDefault().post(ChangeThemeModeEvent(oldReaderTheme, newReaderTheme))
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Setting the flag as well as GONE stops a later showBars from sliding the bar back into view.
     */
    fun disableBottomBar() {
        showBottomBar = false
        baseHtmlReaderActivity.relativeLayout.findViewById<ReaderBottomBar>(R.id.bottom_bar).visibility = View.GONE
    }

    override fun getConversionBox(): ConversionBoxView {
        return baseHtmlReaderActivity.conversionBox
    }

    protected open fun getViews() {
        baseHtmlReaderActivity = ZsdkActivityHtmlReaderBinding.inflate(layoutInflater)
        setContentView(baseHtmlReaderActivity.root)
        // Bookmark animation x is copied from the bookmarks button only after the first layout
        // pass, since view positions are not known before that. The listener removes itself, so
        // the alignment runs just once.
        baseHtmlReaderActivity.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                baseHtmlReaderActivity.coordinatorLayout.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
                baseHtmlReaderActivity.bookmarkAnimation.x = baseHtmlReaderActivity.relativeLayout.findViewById<ReaderBottomBar>(R.id.bottom_bar).findViewById<ReaderBottomBarButton>(R.id.bookmarks).x
            }
        })
    }

    override fun loadTextToolsPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        themeFromPreferences: ReaderTheme,
        currentBrightness: Int
    ) {
        readerFontSize = fontSizeFromPreferences
        currentReaderTheme = themeFromPreferences

        // -1 means no saved brightness, so the current screen value is used
        if (currentBrightness == -1) {
            // The screen's current value is recorded without applying anything to the window.
            this.currentBrightness = getScreenBrightness()
        } else {
            this.currentBrightness = currentBrightness
            setScreenBrightness(currentBrightness)
        }

        // Passes currentReaderTheme, which was just set from the preferences, so the bottom bar
        // and the activity agree on the theme.
        baseHtmlReaderActivity.bottomBar.loadBottomBarPreferences(
            fontSizeFromPreferences,
            currentReaderTheme
        )

        // Skipped while no unlock module is attached; setupArticlesPreviewDialog sets it.
        unlockModuleVM?.updateTheme(currentReaderTheme)
    }

    /**
     * A tap release toggles both bars: shown becomes hidden and hidden becomes shown.
     */
    override fun onActionUp() {
        if (barsShown) {
            hideBars()
        } else {
            showBars()
        }
    }

    override fun onBackPressed() {
        // The view pager's transition name is cleared before the activity closes.
        baseHtmlReaderActivity.viewpager.transitionName = ""
        super.onBackPressed()
    }

    /**
     * Only changes the window brightness while the user adjusts it; nothing is stored until
     * onBrightnessSaved.
     */
    override fun onBrightnessChanged(brightness: Int) {
        setScreenBrightness(brightness)
    }

    /**
     * Updates the field and persists the value through the presenter.
     */
    override fun onBrightnessSaved(currentBrightness: Int) {
        this.currentBrightness = currentBrightness
        mainPresenter.saveScreenBrightnessValue(currentBrightness)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because showBars and setupToolbar both use the binding it creates.
        getViews()
        showBars()
        setupToolbar()
    }

    override fun onDarkThemeSelected() {
        // All four theme handlers follow the same pattern: paint the view pager white, then let
        // the superclass restyle the bottom bar, toolbar and toolbar title.
        baseHtmlReaderActivity.viewpager.setBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        super.onDarkThemeSelected(
            baseHtmlReaderActivity.bottomBar,
            baseHtmlReaderActivity.toolbar,
            baseHtmlReaderActivity.toolbar.findViewById<TextView>(R.id.toolbar_title)
        )
    }

    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        // The presenter receives the old and new sizes before readerFontSize is overwritten.
        mainPresenter.onFontSizeChanged(oldFontSize, newFontSize)
        readerFontSize = newFontSize
        baseHtmlReaderActivity.bottomBar.setCurrentFontSize(newFontSize)
    }

    override fun onGreyThemeSelected() {
        baseHtmlReaderActivity.viewpager.setBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        super.onGreyThemeSelected(
            baseHtmlReaderActivity.bottomBar,
            baseHtmlReaderActivity.toolbar,
            baseHtmlReaderActivity.toolbar.findViewById<TextView>(R.id.toolbar_title)
        )
    }

    override fun onLightThemeSelected() {
        baseHtmlReaderActivity.viewpager.setBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        super.onLightThemeSelected(
            baseHtmlReaderActivity.bottomBar,
            baseHtmlReaderActivity.toolbar,
            baseHtmlReaderActivity.toolbar.findViewById<TextView>(R.id.toolbar_title)
        )
    }

    override fun onPause() {
        super.onPause()
        // Copied into a local value so the null check and the isVisible check apply to one
        // instance. The dialog is dismissed on pause only if it is showing.
        val textToolsDialog: TextToolsDialogFragment? = this.textToolsDialog
        textToolsDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    override fun onReaderScrolled() {
        hideBars()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so view settings are reloaded each time the activity returns to
        // the foreground.
        mainPresenter.loadViewMode()
    }

    override fun onSepiaThemeSelected() {
        baseHtmlReaderActivity.viewpager.setBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        super.onSepiaThemeSelected(
            baseHtmlReaderActivity.bottomBar,
            baseHtmlReaderActivity.toolbar,
            baseHtmlReaderActivity.toolbar.findViewById<TextView>(R.id.toolbar_title)
        )
    }

    override fun onTextToSpeechClicked() {
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_tts_open))
        mainPresenter.onTextToSpeechClicked()
    }

    override fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) {
        mainPresenter.onReaderThemeChanged(oldTheme, newTheme)
        currentReaderTheme = newTheme
        baseHtmlReaderActivity.bottomBar.setCurrentTheme(newTheme)
    }

    override fun setTitle(publicationName: String, issueName: String) {
        // Only the publication name is shown; issueName is ignored.
        baseHtmlReaderActivity.toolbar.setTitleText(publicationName)
    }

    /**
     * Attaches the unlock module: it stores the view model for later theme updates, makes the
     * preview view visible and binds it. It also observes closeActivity with this activity as
     * lifecycle owner, so the activity finishes whenever the value becomes true.
     */
    fun setupArticlesPreviewDialog(unlockVM: UnlockModuleVM) {
        unlockModuleVM = unlockVM
        baseHtmlReaderActivity.articlePreviewUnlock.root.visibility = View.VISIBLE
        baseHtmlReaderActivity.articlePreviewUnlock.model = unlockModuleVM
        unlockModuleVM?.closeActivity?.observe(this@BaseHtmlReaderActivity,
            Observer<Boolean> { close ->
                if (close) {
                    finish()
                }
            }
        )
    }

    protected open fun setupToolbar() {
        // The custom toolbar is configured and then installed as the support action bar. The
        // action bar's own title is turned off, and the up indicator is replaced with a tinted
        // close icon.
        baseHtmlReaderActivity.toolbar
            .setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
        setSupportActionBar(baseHtmlReaderActivity.toolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            setupToolbarCloseButton(it)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    protected fun setupToolbarCloseButton(actionBar: ActionBar) {
        // SRC_ATOP tints the close icon with the high-emphasis colour while keeping its shape.
        val close = resources.getDrawable(R.drawable.zsdk_ic_action_close)
        close.setColorFilter(resources.getColor(R.color.high_emphasis), PorterDuff.Mode.SRC_ATOP)
        actionBar.setHomeAsUpIndicator(close)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches outside the window hide the bars, and the event is still dispatched normally
        // afterwards.
        if (ev.action == MotionEvent.ACTION_OUTSIDE) {
            hideBars()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun hideBars() {
        // The guard makes repeated calls do nothing, so the animations never replay on bars that
        // are already hidden.
        if (barsShown) {
            barsShown = false
            AnimationUtils.slideUpTop(baseHtmlReaderActivity.toolbar)
            AnimationUtils.slideDownBottom(
                baseHtmlReaderActivity.relativeLayout.findViewById<View>(R.id.bottom_bar)
            )
        }
    }

    override fun showBars() {
        if (!barsShown) {
            barsShown = true
            AnimationUtils.slideDownFromTop(baseHtmlReaderActivity.toolbar)
            // When the bottom bar has been disabled, only the toolbar slides in, although
            // barsShown still becomes true.
            if (showBottomBar) {
                AnimationUtils.slideUpFromBottom(
                    baseHtmlReaderActivity.relativeLayout.findViewById<View>(
                        R.id.bottom_bar
                    )
                )
            }
        }
    }

    override fun trackChangeFontSize(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        oldSize: ReaderFontSize,
        newSize: ReaderFontSize
    ) {
        // Keys and the event name come from string resources; values are strings. For example, a
        // change from size value 2 to 3 logs origin "2" and dest "3".
        val params = HashMap<String, String>()
        params.put(getString(R.string.zsdk_an_param_font_size_origin), oldSize.value.toString())
        params.put(getString(R.string.zsdk_an_param_font_size_dest), newSize.value.toString())
        params.put(
            getString(R.string.zsdk_an_param_publication_id),
            publicationId.toString()
        )
        params.put(getString(R.string.zsdk_an_param_issue_id), issueId.toString())
        params.put(getString(R.string.zsdk_an_param_article_id), articleId.toString())
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_change_font_size), params)
    }

    override fun trackChangeMode(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        oldViewMode: ReaderTheme,
        newViewMode: ReaderTheme
    ) {
        // Themes are reduced to day or night strings by getContrastModeString before they are
        // logged.
        val params = HashMap<String, String>()
        params.put(getString(R.string.zsdk_an_param_contrast_mode_origin), getContrastModeString(oldViewMode))
        params.put(getString(R.string.zsdk_an_param_contrast_mode_dest), getContrastModeString(newViewMode))
        params.put(getString(R.string.zsdk_an_param_publication_id), publicationId.toString())
        params.put(getString(R.string.zsdk_an_param_issue_id), issueId.toString())
        params.put(getString(R.string.zsdk_an_param_article_id), articleId.toString())
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_change_contrast_mode), params)
    }

    override fun trackChangesScreenBrightness() {
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_change_screen_brightness))
    }

    /**
     * Receives font, theme, brightness, view-mode and text-to-speech requests from this activity.
     */
    protected abstract val mainPresenter: BaseHtmlReaderContract.Presenter

    private fun getContrastModeString(theme: ReaderTheme): String {
        // Only LIGHT maps to the day value; every other theme is logged as night. For example, a
        // switch from LIGHT to any other theme logs origin day and dest night.
        return if (theme == ReaderTheme.LIGHT) {
            getString(R.string.zsdk_an_value_day_mode)
        } else {
            getString(R.string.zsdk_an_value_night_mode)
        }
    }
}
