/*
 * Themed reader banner that shows an issue's cover, publication name and issue name, with a close
 * button and a navigate button. Each constructor inflates the layout into this view and wires the
 * buttons. setData fills the content and leaves the view hidden, and setViewMode applies the
 * reader colours. show and hide animate it in and out, and the isShowing flag stops repeated calls
 * from restarting an animation. A registered listener hears navigate clicks and each close that
 * hide actually performs.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkConversionBoxBinding
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import ui.extensions.ImageLoader
import ui.extensions.buildImageUrl

class ConversionBoxView : RelativeLayout {
    private var listener: OnConversionBoxListener? = null
    /**
     * Read once, when the view is built; property initializers run before the constructor bodies,
     * so setViewsListener already sees this value. Later changes to the preferences do not affect
     * an existing view.
     */
    private val isConversionBoxEnabled: Boolean = CalnovoPro.sdk().preferences.conversionBoxActionListener != null
    /**
     * Tracks the state that was requested, not the animation progress. It flips at the moment show
     * or hide is called.
     */
    private var isShowing: Boolean = false

    /**
     * Throws if read before inflation, which is why every constructor inflates through
     * initializeView before anything else touches the views.
     */
    private val binding get() = _binding!!
    private var _binding: ZsdkConversionBoxBinding? = null

    interface OnConversionBoxListener {
        fun onNavigateClicked()
        fun onConversionBoxClosed()
    }

    constructor(context: Context) : super(context) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeView(context)
    }

    private fun getViews(context: Context) {
        _binding = ZsdkConversionBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeView(context: Context) {
        getViews(context)
        setViewsListener()
    }

    private fun setViewsListener() {
        // Without a conversion box action listener in the preferences, the navigate button is
        // removed from the layout entirely, so onNavigateClicked can never fire.
        if (isConversionBoxEnabled) binding.btNavigate.visibility = View.VISIBLE else binding.btNavigate.visibility = View.GONE

        binding.btNavigate.setOnClickListener {
            listener?.onNavigateClicked()
        }
        // Closing goes through hide, so the listener's onConversionBoxClosed is called only if the
        // box was showing.
        binding.ivClose.setOnClickListener {
            hide()
        }
    }
    private fun setupDialogLightAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_light))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_light))
    }

    private fun setupDialogSepiaAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_sepia_mode_bkg))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia))
    }

    private fun setupDialogGreyAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_grey_mode_bkg))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_grey))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_grey))
    }

    private fun setupDialogDarkAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_dark))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_dark))
    }

    /**
     * Loads the cover from a URL built from coverImage and fills both text fields. The button
     * label is the "navigate to issue" string for featured articles or back issues, and the "read
     * issue" string otherwise.
     */
    fun setData(articleViewItem: ArticleViewItem, isBackIssues: Boolean) {
        ImageLoader.load(binding.ivCoverImage, buildImageUrl(articleViewItem.coverImage))
        binding.tvPublicationName.text = articleViewItem.publicationName
        binding.tvIssueName.text = articleViewItem.issueName

        // The view starts hidden after new data, and only show makes it visible again.
        this.visibility = GONE

        if (articleViewItem.isFeaturedArticle || isBackIssues) {
            binding.btNavigate.text = this.resources.getString(R.string.zsdk_conversion_box_navigate_to_issue)
        } else {
            binding.btNavigate.text = this.resources.getString(R.string.zsdk_conversion_box_read_issue)
        }
    }

    fun setOnConversionBoxListener(listener: OnConversionBoxListener) {
        this.listener = listener
    }

    /**
     * Each supported theme sets the container background and both text colours together. Any other
     * theme leaves the current colours unchanged.
     */
    fun setViewMode(viewMode: ReaderTheme) {
        when (viewMode) {
            ReaderTheme.LIGHT -> {
                setupDialogLightAppearance()
            }
            ReaderTheme.SEPIA -> {
                setupDialogSepiaAppearance()
            }
            ReaderTheme.GREY -> {
                setupDialogGreyAppearance()
            }
            ReaderTheme.DARK -> {
                setupDialogDarkAppearance()
            }
            else -> { /* Do Nothing */ }
        }
    }

    /**
     * Ignored when already showing. The view becomes visible at the start of the show animation,
     * so the animation plays on a visible view.
     */
    fun show() {
        if (!isShowing) {
            isShowing = true

            val animation = AnimationUtils.loadAnimation(context, R.anim.conversion_box_show)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    this@ConversionBoxView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            startAnimation(animation)
        }
    }

    /**
     * Ignored when not showing. The listener is told about the close before the animation starts,
     * while the view stays visible until the animation ends.
     */
    fun hide() {
        if (isShowing) {
            isShowing = false

            listener?.onConversionBoxClosed()
            val animation = AnimationUtils.loadAnimation(context, R.anim.conversion_box_hide)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Switching to GONE only after the hide animation finishes lets the exit
                    // animation be seen before the view leaves the layout.
                    this@ConversionBoxView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            startAnimation(animation)
        }
    }
}
