/*
 * Builds a compound button from an inflated icon-and-title layout. It reads its icon drawable and
 * title text from XML attributes once, at construction. Callers then switch it between a selected
 * and an unselected look for one of four reader themes. setHighlightMode and setNormalMode paint
 * the background with the same per-theme color, so only the title color and the icon's selected
 * state tell the two modes apart. Either call replaces whatever the previous one set, and the view
 * keeps no record of the current theme or mode.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkTextToolsThemeButtonBinding

class TextToolsThemeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned once in init and never cleared here, so the non-null binding getter can be used for
     * the view's whole life after construction.
     */
    private var _binding: ZsdkTextToolsThemeButtonBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned only inside the attrs block in init, where it gets either the XML title or the
     * fallback text.
     */
    private lateinit var iconTitle: String

    /**
     * Title color for the highlighted state, the same for all four themes.
     */
    private val highLightColor = R.color.common_colorAccent
    /**
     * Background colors per theme, shared by the highlighted and normal states.
     */
    private val lightThemeBackground = android.R.color.white
    private val sepiaThemeBackground = R.color.zsdk_text_tools_background_sepia_mode
    private val greyThemeBackground = R.color.zsdk_text_tools_background_grey_mode
    private val darkThemeBackground = R.color.zsdk_dialog_night_mode_bkg
    /**
     * Title colors for the normal state, one per theme; DARK uses plain white.
     */
    private val lightThemeResourceColor = R.color.zsdk_baritem
    private val sepiaThemeResourceColor = R.color.zsdk_sepia_bar_item
    private val greyThemeResourceColor = R.color.zsdk_grey_bar_item
    private val darkThemeResourceColor = android.R.color.white

    /**
     * Default icon, kept when the theme_icon attribute is not set.
     */
    private var iconResource = R.drawable.zsdk_bookmark_selector

    init {
        // Inflates with attachToParent true, so the layout's views become children of this
        // ConstraintLayout itself.
        _binding = ZsdkTextToolsThemeButtonBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            // defStyle is passed as the default style attribute and 0 as the default style
            // resource, so values come from the XML tag or from the style that defStyle points to
            // in the theme.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TextToolsThemeButton,
                defStyle,
                0
            )

            iconResource =
                typedArray.getResourceId(R.styleable.TextToolsThemeButton_theme_icon, iconResource)
            // getString returns null when theme_title is absent, in which case the literal
            // fallback text is shown.
            iconTitle = typedArray.getString(R.styleable.TextToolsThemeButton_theme_title)
                ?: "Title not found"

            // Icon and title content are set only here; the mode methods later change colors and
            // selection but never this content.
            binding.icon.setImageResource(iconResource)
            binding.title.text = iconTitle
        }
    }

    /**
     * Marks the button as chosen with an accent title and a selected icon, which lets a selector
     * drawable such as the default one switch image, on the theme's background.
     */
    fun setHighlightMode(readTheme: ReaderTheme) {
        binding.title.setTextColor(ContextCompat.getColor(context, highLightColor))
        binding.icon.isSelected = true
        when (readTheme) {
            ReaderTheme.LIGHT -> binding.textToolsButton.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    lightThemeBackground
                )
            )
            ReaderTheme.SEPIA -> binding.textToolsButton.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    sepiaThemeBackground
                )
            )
            ReaderTheme.GREY -> binding.textToolsButton.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    greyThemeBackground
                )
            )
            ReaderTheme.DARK -> binding.textToolsButton.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    darkThemeBackground
                )
            )
        }
    }

    /**
     * Clears the icon's selected state and colors the title with the theme's own item color; for
     * any theme the background matches setHighlightMode, e.g. SEPIA uses the sepia background in
     * both modes.
     */
    fun setNormalMode(readTheme: ReaderTheme) {
        binding.icon.isSelected = false
        when (readTheme) {
            ReaderTheme.LIGHT -> {
                binding.title.setTextColor(ContextCompat.getColor(context, lightThemeResourceColor))
                binding.textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        lightThemeBackground
                    )
                )
            }
            ReaderTheme.SEPIA -> {
                binding.title.setTextColor(ContextCompat.getColor(context, sepiaThemeResourceColor))
                binding.textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        sepiaThemeBackground
                    )
                )
            }
            ReaderTheme.GREY -> {
                binding.title.setTextColor(ContextCompat.getColor(context, greyThemeResourceColor))
                binding.textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        greyThemeBackground
                    )
                )
            }
            ReaderTheme.DARK -> {
                binding.title.setTextColor(ContextCompat.getColor(context, darkThemeResourceColor))
                binding.textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        darkThemeBackground
                    )
                )
            }
        }
    }
}
