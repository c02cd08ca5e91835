/*
 * Plays an article as text-to-speech audio. It reads the story's ids, titles and cover from the
 * launching Intent, fills the header, and asks the injected presenter to load the story. The
 * presenter then drives the screen through the View callbacks: it supplies the player, progress,
 * speed label, theme, and loading or error state. onCreate must run its steps in order: bind the
 * views, initialize the presenter, read the extras (which starts loading), attach the listeners,
 * reset the speed, then register a receiver that pauses playback when audio becomes noisy.
 * onDestroy undoes the receiver and the presenter.
 */
package com.calnovo.sdk.tts.presentation.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import analytics2.AnalyticsManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ActivityArticlePlayerBinding
import com.calnovo.sdk.databinding.ExoPlayerControlViewBinding
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.TintUtils
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import extensions.gone
import extensions.invisible
import wd.load
import wd.uri
import extensions.visible

@AndroidEntryPoint
class ArticlePlayerActivity : Hilt_ArticlePlayerActivity(), ArticlePlayerContract.View {

    /**
     * Hilt fills this during super.onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var presenter: ArticlePlayerContract.ViewActions

    /**
     * Each color is resolved from resources on first access and then cached; setTheme is the only
     * place that reads them.
     */
    private val lightThemeBackground by lazy { ContextCompat.getColor(this, android.R.color.white) }
    private val sepiaThemeBackground by lazy { ContextCompat.getColor(this, R.color.zsdk_sepia_mode_bkg) }
    private val greyThemeBackground by lazy { ContextCompat.getColor(this, R.color.zsdk_grey_mode_bkg) }
    private val darkThemeBackground by lazy { ContextCompat.getColor(this, R.color.zsdk_dark_mode_bkg) }
    private val darkerThemesTextColor by lazy { ContextCompat.getColor(this, android.R.color.white) }
    private val lightThemeTextColor by lazy { ContextCompat.getColor(this, android.R.color.black) }
    private val sepiaTextColor by lazy { ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia) }
    private val greyTextColor by lazy { ContextCompat.getColor(this, R.color.zsdk_reader_gray) }

    // Muted variants: same color with alpha 140 of 255
    private val sepiaMutedTextColor by lazy { ColorUtils.setAlphaComponent(sepiaTextColor, 140) }
    private val lightThemeMutedTextColor by lazy { ColorUtils.setAlphaComponent(lightThemeTextColor, 140) }
    /**
     * The overlay uses the opposite palette: LIGHT gets this white-based muted color, while DARK
     * and GREY get the black-based one, so the overlay contrasts with the page.
     */
    private val darkerThemesMutedTextColor by lazy { ColorUtils.setAlphaComponent(darkerThemesTextColor, 140) }

    /**
     * Assigned in onCreate. Any View callback that arrives before then fails with an uninitialized
     * lateinit access.
     */
    private lateinit var articlePlayerActivity: ActivityArticlePlayerBinding
    /**
     * Bound onto the same root as the activity layout, so the control buttons are looked up inside
     * that hierarchy rather than inflated separately.
     */
    private lateinit var exoPlayerBinding: ExoPlayerControlViewBinding
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or
     * unregisterReceiver throws.
     */
    private lateinit var noisyReceiver: NoisyReceiver

    /**
     * The three title extras are required: a missing one makes !! throw during creation. A missing
     * story type fails the non-null cast. The numeric ids fall back to -1 when absent.
     */
    private fun getExtras() {
        intent?.run {
            val newsTitle = getStringExtra("EXTRA_ISSUE_TITLE")!!
            val story = getStringExtra("EXTRA_STORY_TITLE")!!
            val pubName = getStringExtra("EXTRA_PUBLICATION_TITLE")!!
            // Optional; when it is absent, coverImage is null, the cover view is left untouched,
            // and null is still passed to the presenter.
            val coverImage = getStringExtra("EXTRA_COVER_IMAGE")?.uri()
            val storyType = getSerializableExtra("EXTRA_STORY_TYPE") as StoryType
            val pubId = getIntExtra("EXTRA_PUBLICATION_ID", -1)
            val issueId = getIntExtra("EXTRA_ISSUE_ID", -1)
            val articleId = getIntExtra("EXTRA_STORY_ID", -1)

            articlePlayerActivity.tvIssueTitle.text = newsTitle
            articlePlayerActivity.tvStoryTitle.text = story
            if (coverImage != null) articlePlayerActivity.ivCover.load(coverImage)

            // The toolbar and title views are filled before loading starts, so the header shows
            // even if the presenter later reports an error.
            setupToolbar(pubName)
            presenter.loadStory(
                storyType,
                pubId,
                issueId,
                articleId,
                story,
                newsTitle,
                pubName,
                coverImage
            )
        }
    }

    /**
     * TintUtils recolors the close icon. invalidateOptionsMenu then asks for the menu to be
     * rebuilt so that it is redrawn with the new theme.
     */
    private fun setHomeToolbarColor(@ColorInt color: Int, toolbar: Toolbar) {
        toolbar.navigationIcon =
            TintUtils().tintIcon(this, R.drawable.ic_close, color)
        invalidateOptionsMenu()
    }

    /**
     * Play and pause both call onPlayPauseClicked, and the presenter decides which way to toggle.
     * Only the analytics label tells the two buttons apart. The speed button is not tracked.
     */
    private fun setupListeners() {
        exoPlayerBinding.exoRew.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_back)
            presenter.onPlayPreviousClicked()
        }
        exoPlayerBinding.exoPlay.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_play)
            presenter.onPlayPauseClicked()
        }
        exoPlayerBinding.exoPause.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_pause)
            presenter.onPlayPauseClicked()
        }
        exoPlayerBinding.exoFfwd.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_forward)
            presenter.onPlayNextClicked()
        }
        exoPlayerBinding.exoReplay.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_restart)
            presenter.onReplayClicked()
        }
        exoPlayerBinding.exoVelocity.setOnClickListener {
            presenter.switchToNextSpeed()
        }
    }

    private fun setupToolbar(pubName: String) {
        articlePlayerActivity.toolbar.run {
            setupWithActivity(this@ArticlePlayerActivity)
            setHomeAsUpEnabled(true)
            setTitleText(pubName)
            setTitleVisible(true)
            setHomeIcon(R.drawable.ic_close)
        }
    }

    /**
     * The same string serves as both the event name and the single parameter key; the value is the
     * action label. For example, tapping forward sends that event with {click_control key: forward
     * label}.
     */
    private fun trackClick(actionResId: Int) {
        val params =
            hashMapOf(getString(R.string.zsdk_an_tts_click_control) to getString(actionResId))
        val eventName = getString(R.string.zsdk_an_tts_click_control)
        AnalyticsManager.trackEvent(eventName, params)
    }

    /**
     * Both hide only the overlay. The loading and error views inside it keep their last visibility
     * until the next show call resets them.
     */
    override fun hideError() = articlePlayerActivity.overlay.gone()

    override fun hideLoading() = articlePlayerActivity.overlay.gone()

    /**
     * Every step below depends on the bindings, so they are created first. The presenter must be
     * initialized before getExtras, because getExtras calls loadStory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articlePlayerActivity = ActivityArticlePlayerBinding.inflate(layoutInflater)
        // Binds to the already-inflated root instead of inflating again, so exoPlayerBinding
        // refers to the controls that are actually on screen.
        exoPlayerBinding = ExoPlayerControlViewBinding.bind(articlePlayerActivity.root)
        setContentView(articlePlayerActivity.root)
        presenter.initializePresenter()
        getExtras()
        setupListeners()
        // Runs after the listeners are attached. The presenter presumably reports the reset speed
        // back through setSpeedLabel.
        presenter.resetSpeed()
        noisyReceiver = NoisyReceiver(presenter)
        // ACTION_AUDIO_BECOMING_NOISY is sent when audio is about to switch to the loudspeaker,
        // for example when headphones are unplugged.
        registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    }

    /**
     * The receiver is removed before the presenter is destroyed, so no late broadcast can call
     * pauseTrack on a torn-down presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(noisyReceiver)
        presenter.destroyPresenter()
    }

    /**
     * Switches the bar from indeterminate to determinate, so the max and progress values set by
     * updateProgress become visible.
     */
    override fun onLoadingFilesFinished() {
        articlePlayerActivity.progressBar.isIndeterminate = false
    }

    override fun setPlayer(exoPlayer: SimpleExoPlayer) {
        articlePlayerActivity.playerView.player = exoPlayer
    }

    override fun setSpeedLabel(newLabel: String) {
        exoPlayerBinding.exoVelocity.text = newLabel
    }

    /**
     * Each icon is created fresh and mutate()d before wrapping. Tinting therefore changes only
     * this copy, not the constant state shared with other uses of the same vector. A vector that
     * cannot be created makes !! throw.
     */
    override fun setTheme(newTheme: ReaderTheme) {
        val rewindDrawable =
            DrawableCompat.wrap(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.zsdk_player_control_rewind,
                    null
                )!!.mutate()
            )
        val fastForwardDrawable =
            DrawableCompat.wrap(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.zsdk_player_control_fastforward,
                    null
                )!!.mutate()
            )
        val pauseDrawable =
            DrawableCompat.wrap(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.zsdk_player_control_pause,
                    null
                )!!.mutate()
            )
        val playDrawable =
            DrawableCompat.wrap(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.zsdk_player_control_play,
                    null
                )!!.mutate()
            )
        val replayDrawable =
            DrawableCompat.wrap(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_replay,
                    null
                )!!.mutate()
            )

        // Looked up by id inside the custom toolbar layout. If the view were absent, the
        // setTextColor calls below would throw.
        val toolbarTitleView = articlePlayerActivity.toolbar.findViewById<TextView>(R.id.toolbar_title)

        // Every theme colors the same set of views. GREY differs in one way: its toolbar uses the
        // grey text color while the story title stays white.
        when (newTheme) {
            ReaderTheme.LIGHT -> {
                toolbarTitleView.setTextColor(lightThemeTextColor)
                setHomeToolbarColor(lightThemeTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(lightThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(lightThemeTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(lightThemeMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(darkerThemesMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(lightThemeMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(playDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(replayDrawable, lightThemeMutedTextColor)
            }
            ReaderTheme.SEPIA -> {
                toolbarTitleView.setTextColor(sepiaTextColor)
                setHomeToolbarColor(sepiaTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(sepiaThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(sepiaTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(sepiaMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(sepiaMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(sepiaMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(playDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(replayDrawable, sepiaMutedTextColor)
            }
            ReaderTheme.DARK -> {
                toolbarTitleView.setTextColor(darkerThemesTextColor)
                setHomeToolbarColor(darkerThemesTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(darkThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(darkerThemesTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(darkerThemesMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(lightThemeMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(darkerThemesMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(playDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(replayDrawable, darkerThemesMutedTextColor)
            }
            ReaderTheme.GREY -> {
                toolbarTitleView.setTextColor(greyTextColor)
                setHomeToolbarColor(greyTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(greyThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(darkerThemesTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(darkerThemesMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(lightThemeMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(darkerThemesMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(playDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(replayDrawable, darkerThemesMutedTextColor)
            }
        }
        // Applied once after the when block, so the tinted copies replace the button icons
        // whichever theme branch ran.
        exoPlayerBinding.exoRew.setImageDrawable(rewindDrawable)
        exoPlayerBinding.exoFfwd.setImageDrawable(fastForwardDrawable)
        exoPlayerBinding.exoPlay.setImageDrawable(playDrawable)
        exoPlayerBinding.exoPause.setImageDrawable(pauseDrawable)
        exoPlayerBinding.exoReplay.setImageDrawable(replayDrawable)
    }

    /**
     * The loading view is made invisible rather than gone, so it keeps its layout space and the
     * error view does not shift. The progress bar stops animating.
     */
    override fun showError() {
        articlePlayerActivity.overlay.visible()
        articlePlayerActivity.loadingView.invisible()
        articlePlayerActivity.errorView.visible()
        articlePlayerActivity.progressBar.isIndeterminate = false
    }

    /**
     * The reverse of showError: the loading view is shown, the error view is hidden, and the bar
     * animates indeterminately until onLoadingFilesFinished or showError.
     */
    override fun showLoading() {
        articlePlayerActivity.overlay.visible()
        articlePlayerActivity.loadingView.visible()
        articlePlayerActivity.errorView.invisible()
        articlePlayerActivity.progressBar.isIndeterminate = true
    }

    /**
     * A long toast asks the user to turn the volume up; the presenter decides when zero volume
     * warrants it.
     */
    override fun showVolumeZeroWarning() {
        Toast.makeText(
            this@ArticlePlayerActivity,
            R.string.zsdk_tts_turn_volume_up,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Both Longs are narrowed to Int, and values above Int.MAX_VALUE wrap. For example, duration
     * 90000 and position 45000 fill the bar halfway, whatever unit the presenter uses.
     */
    override fun updateProgress(duration: Long, position: Long) {
        articlePlayerActivity.progressBar.max = duration.toInt()
        articlePlayerActivity.progressBar.progress = position.toInt()
    }

    /**
     * Holds only the presenter, not the activity, so the registered receiver keeps no reference to
     * the activity's views.
     */
    private class NoisyReceiver(
        private val presenter: ArticlePlayerContract.ViewActions
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again because onReceive receives whatever Intent is delivered,
            // even though the filter names only this one action.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                presenter.pauseTrack()
            }
        }
    }
}
