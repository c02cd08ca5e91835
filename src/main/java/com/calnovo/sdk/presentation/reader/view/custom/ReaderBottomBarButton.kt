/*
 * Builds one tappable icon-and-title cell for the bottom bar, which every constructor inflates
 * into itself through initialize. When attributes are given, the icon id and title come from the
 * bottom_icon and bottom_title styled attributes. Otherwise iconResource keeps its
 * bookmark-selector default and nothing is drawn until a tinting call. updateWithTheme,
 * setDisableMode and setHighlightMode each recolour the cell and retint iconResource via
 * TintUtils. isDisabled is set by setDisableMode and cleared by setNormalMode, setHighlightMode
 * and setNewState, and while it is set, theme updates leave the disabled grey in place.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkHtmlReaderBottomBarButtonBinding
import com.calnovo.sdk.presentation.utils.TintUtils

class ReaderBottomBarButton : ConstraintLayout {

    /**
     * initialize sets this, and every constructor calls initialize, so the !! getter has a value
     * after construction.
     */
    private var _binding: ZsdkHtmlReaderBottomBarButtonBinding? = null
    private val binding get() = _binding!!

    /**
     * These are colour resource ids, resolved with ContextCompat.getColor only when applied.
     */
    private val disableResourceColor = R.color.zsdk_disable_light_gray
    private val commonResourceColor = R.color.high_emphasis
    private val highLightColor = R.color.common_colorAccentNeutral
    private val lightThemeBackground = android.R.color.white
    private val darkThemeBackground = R.color.zsdk_dark_mode_bkg
    private val sepiaThemeBackground = R.color.zsdk_sepia_mode_bkg
    private val greyThemeBackground = R.color.zsdk_grey_bottombar_bkg

    private lateinit var iconTitle: String
    /**
     * Every retint draws this icon id; setNewState replaces it without redrawing.
     */
    private var iconResource: Int = R.drawable.zsdk_bookmark_selector
    /**
     * True after setDisableMode, and while it is set updateWithTheme changes only the background.
     */
    private var isDisabled = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        _binding = ZsdkHtmlReaderBottomBarButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Without attributes, as when the button is built from code, neither icon nor title is set
        // here and iconTitle stays uninitialised.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ReaderBottomBarButton, defStyleAttr, 0)
            iconResource = typedArray.getResourceId(R.styleable.ReaderBottomBarButton_bottom_icon, iconResource)
            // A missing title attribute falls back to a fixed placeholder string.
            iconTitle = typedArray.getString(R.styleable.ReaderBottomBarButton_bottom_title)
                ?: "Title not found"
            binding.icon.setImageResource(iconResource)
            binding.title.text = iconTitle
        }
    }

    fun updateWithTheme(readTheme: ReaderTheme) {
        // Text and icon colour default to high emphasis, which LIGHT and GREY use; SEPIA and DARK
        // switch to their toolbar text colours.
        var textColor = commonResourceColor
        when (readTheme) {
            ReaderTheme.LIGHT -> {
                binding.readerBottomBarButton
                    .setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
            }
            ReaderTheme.SEPIA -> {
                binding.readerBottomBarButton
                    .setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
                textColor = R.color.zsdk_reader_toolbar_text_sepia
            }
            ReaderTheme.GREY -> {
                binding.readerBottomBarButton
                    .setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
            }
            ReaderTheme.DARK -> {
                binding.readerBottomBarButton
                    .setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
                textColor = R.color.zsdk_reader_toolbar_text_grey
            }
        }
        // Skipped while disabled, so the grey look survives theme changes. If tintIcon yields
        // null, the old drawable stays.
        if(!isDisabled) {
            binding.title.setTextColor(ContextCompat.getColor(context, textColor))
            TintUtils().tintIcon(context, iconResource, textColor)?.let {
                binding.icon.setImageDrawable(it)
            }
        }
    }

    /**
     * A bookmarked button gets only the new background and keeps the highlight colours from
     * setHighlightMode; otherwise it is recoloured like any other button.
     */
    fun updateBookmarksWithTheme(isInBookmarkList: Boolean, readTheme: ReaderTheme) {
        if(isInBookmarkList){
            when (readTheme) {
                ReaderTheme.LIGHT -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
                }
                ReaderTheme.SEPIA -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
                }
                ReaderTheme.GREY -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
                }
                ReaderTheme.DARK -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
                }
            }
        } else {
            updateWithTheme(readTheme)
        }
    }

    fun setDisableMode() {
        isDisabled = true
        binding.title.setTextColor(ContextCompat.getColor(context, disableResourceColor))
        TintUtils()
            .tintIcon(
                context,
                iconResource,
                disableResourceColor
            )?.let {
                binding.icon.setImageDrawable(it)
            }
    }

    fun setNormalMode(readTheme: ReaderTheme) {
        isDisabled = false
        updateWithTheme(readTheme)
    }

    fun setHighlightMode(readTheme: ReaderTheme) {
        isDisabled = false
        // Highlight uses the accent colour for every theme, and only the background follows
        // readTheme.
        binding.title.setTextColor(ContextCompat.getColor(context, highLightColor))
        TintUtils().tintIcon(context, iconResource, highLightColor)?.let {
            binding.icon.setImageDrawable(it)
        }
            when (readTheme) {
                ReaderTheme.LIGHT -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
                }
                ReaderTheme.SEPIA -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
                }
                ReaderTheme.GREY -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
                }
                ReaderTheme.DARK -> {
                    binding.readerBottomBarButton
                        .setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
                }
            }
    }

    /**
     * The new icon is not drawn here; it appears at the next updateWithTheme, setDisableMode or
     * setHighlightMode.
     */
    fun setNewState(icon: Int, title: String) {
        isDisabled = false
        binding.title.text = title
        iconResource = icon
    }
}
