/*
 * Shows a bottom-anchored reader tools dialog for font size, colour theme, screen brightness and
 * text-to-speech, and forwards the user's choices to a listener set through
 * setTextToolsDialogListener. Starting values are packed into the arguments Bundle by newInstance
 * and decoded into fields in onCreate. onViewCreated first asks the injected presenter to load
 * preferences and only then wires the controls. Theme taps go through the presenter and come back
 * via onThemeModeChanged, while the font and brightness seek bars report straight to the listener.
 * Until a listener is set, every listener call is a null-safe no-op, so those changes are not
 * reported.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.DialogFragmentTextToolsBinding
import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode.PDF
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize.*
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme.LIGHT
import com.calnovo.sdk.presentation.utils.TintUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import extensions.hide
import extensions.show

@AndroidEntryPoint
class TextToolsDialogFragment : Hilt_TextToolsDialogFragment(), TextToolsContract.View {

    companion object {
        val TAG: String = TextToolsDialogFragment::class.java.simpleName
        const val CURRENT_READ_MODE = "CURRENT_READ_MODE"
        const val ONLY_PDF_MODE = "ONLY_PDF_MODE"
        const val CURRENT_THEME = "CURRENT_THEME"
        const val CURRENT_FONT_SIZE = "CURRENT_FONT_SIZE"
        const val CURRENT_SCREEN_BRIGHTNESS = "CURRENT_SCREEN_BRIGHTNESS"
        const val TTS_ENABLED = "TTS_ENABLED"
        /**
         * Read mode and theme are stored as their int value. The font size is optional: when it is
         * null, no key is written and onCreate falls back to S6.
         */
        fun newInstance(
            currentTheme: ReaderTheme,
            currentFontSize: ReaderFontSize? = null,
            currentReadMode: ReadMode,
            currentScreenBrightness: Int,
            isOnlyPdfMode: Boolean = false,
            isTTSEnabled: Boolean
        ) = TextToolsDialogFragment().also { fragment ->
            fragment.arguments = Bundle().also { bundle ->
                bundle.putInt(CURRENT_READ_MODE, currentReadMode.value)
                bundle.putInt(CURRENT_THEME, currentTheme.value)
                currentFontSize?.value?.let {
                    bundle.putFloat(CURRENT_FONT_SIZE, it)
                }
                bundle.putBoolean(ONLY_PDF_MODE, isOnlyPdfMode)
                bundle.putInt(CURRENT_SCREEN_BRIGHTNESS, currentScreenBrightness)
                bundle.putBoolean(TTS_ENABLED, isTTSEnabled)
            }
        }
    }

    private var _binding: DialogFragmentTextToolsBinding? = null
    /**
     * Throws if used outside the window from onCreateView to onDestroyView, since _binding is only
     * non-null there.
     */
    private val binding: DialogFragmentTextToolsBinding get() = requireNotNull(_binding)

    /**
     * Mode-specific callbacks are reached by casting to PdfModeActions or TextModeActions, so a
     * listener that implements only CommonActions receives none of them.
     */
    private var listener: TextToolsListener.CommonActions? = null
    private var onlyPdfMode: Boolean = false

    @Inject
    lateinit var presenter: TextToolsContract.ViewActions
    /**
     * These defaults apply only when the fragment has no arguments at all.
     */
    private var currentReadMode: ReadMode = PDF
    private var currentTheme: ReaderTheme = LIGHT
    private var currentFontSize: ReaderFontSize = S6
    private var currentBrightness: Int = 125
    private var isTTSEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, or the style is ignored.
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        arguments?.let {
            currentReadMode = getReadMode(it.getInt(CURRENT_READ_MODE, PDF.value))
            currentTheme = getReaderTheme(it.getInt(CURRENT_THEME, LIGHT.value))
            currentFontSize =
                getReaderFontSize(it.getFloat(CURRENT_FONT_SIZE, S6.value))
            // No default is passed here, so a missing key gives 0 rather than the field's 125.
            currentBrightness = it.getInt(CURRENT_SCREEN_BRIGHTNESS)
            onlyPdfMode = it.getBoolean(ONLY_PDF_MODE, false)
            isTTSEnabled = it.getBoolean(TTS_ENABLED, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentTextToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences load before any seek bar listener is attached. If loading sets progress
        // synchronously, that change does not fire onProgressChanged and is not reported as a user
        // change.
        presenter.loadPreferences()
        setupFontSizeSeekBar()
        setupThemeButtons()
        setupBrightnessButton()
        setupTextToSpeechButton()
    }

    override val getCurrentTheme: ReaderTheme
        get() = currentTheme

    override val getCurrentReadMode: ReadMode
        get() = currentReadMode

    /**
     * Maps a seek bar index in 0..10 to S1..S11, the inverse of loadFontSize. Any other index, for
     * example 11, falls back to S6.
     */
    private fun getFontSizeIndexRelation(index: Int) =
        when (index) {
            0 -> S1
            1 -> S2
            2 -> S3
            3 -> S4
            4 -> S5
            5 -> S6
            6 -> S7
            7 -> S8
            8 -> S9
            9 -> S10
            10 -> S11
            else -> S6
        }

    override val getCurrentFontSize: ReaderFontSize
        get() = currentFontSize

    /**
     * Paints the container and divider only when the fragment has a context. It highlights the
     * dark button alone and retints the icons, and these binding calls need the view to exist. The
     * three sibling methods follow the same pattern for their own theme.
     */
    override fun setupDialogDarkAppearance() {
        context?.run {
            binding.textToolsContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.zsdk_dialog_night_mode_bkg
                )
            )
            binding.divider.setBackgroundColor(
                ContextCompat.getColor(this, R.color.zsdk_text_tools_divider_dark_mode)
            )
        }
        binding.lightMode.setNormalMode(currentTheme)
        binding.sepiaMode.setNormalMode(currentTheme)
        binding.greyMode.setNormalMode(currentTheme)
        binding.darkMode.setHighlightMode(currentTheme)
        tintIconsAndTTS()
    }

    override fun setupDialogSepiaAppearance() {
        context?.run {
            binding.textToolsContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.zsdk_sepia_mode_bkg
                )
            )
            binding.divider.setBackgroundColor(
                ContextCompat.getColor(this, R.color.zsdk_text_tools_divider_sepia_mode)
            )
        }
        binding.lightMode.setNormalMode(currentTheme)
        binding.sepiaMode.setHighlightMode(currentTheme)
        binding.greyMode.setNormalMode(currentTheme)
        binding.darkMode.setNormalMode(currentTheme)
        tintIconsAndTTS()
    }

    override fun setupDialogLightAppearance() {
        context?.run {
            binding.textToolsContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.white
                )
            )
            binding.divider.setBackgroundColor(
                ContextCompat.getColor(this, R.color.zsdk_text_tools_divider_light_mode)
            )
        }
        binding.lightMode.setHighlightMode(currentTheme)
        binding.sepiaMode.setNormalMode(currentTheme)
        binding.greyMode.setNormalMode(currentTheme)
        binding.darkMode.setNormalMode(currentTheme)
        tintIconsAndTTS()
    }

    override fun setupDialogGreyAppearance() {
        context?.run {
            binding.textToolsContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.zsdk_text_tools_background_grey_mode
                )
            )
            binding.divider.setBackgroundColor(
                ContextCompat.getColor(this, R.color.zsdk_text_tools_divider_grey_mode)
            )
        }
        binding.lightMode.setNormalMode(currentTheme)
        binding.sepiaMode.setNormalMode(currentTheme)
        binding.greyMode.setHighlightMode(currentTheme)
        binding.darkMode.setNormalMode(currentTheme)
        tintIconsAndTTS()
    }

    /**
     * Any size other than S1..S11 leaves the bar at its current position.
     */
    override fun loadFontSize() {
        when (currentFontSize) {
            S1 -> binding.textSizeSeekBar.progress = 0
            S2 -> binding.textSizeSeekBar.progress = 1
            S3 -> binding.textSizeSeekBar.progress = 2
            S4 -> binding.textSizeSeekBar.progress = 3
            S5 -> binding.textSizeSeekBar.progress = 4
            S6 -> binding.textSizeSeekBar.progress = 5
            S7 -> binding.textSizeSeekBar.progress = 6
            S8 -> binding.textSizeSeekBar.progress = 7
            S9 -> binding.textSizeSeekBar.progress = 8
            S10 -> binding.textSizeSeekBar.progress = 9
            S11 -> binding.textSizeSeekBar.progress = 10
            else -> {
                // do nothing
            }
        }
    }

    override fun loadPdfAvailablePreferences() {
        // Returning true consumes every touch, so the bar cannot be dragged. Only when the finger
        // lifts does a PdfModeActions listener hear that the feature is unavailable.
        binding.textSizeSeekBar.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                (listener as? TextToolsListener.PdfModeActions)?.let {
                    it.onTextToolFeatureNotAvailable()
                }
            }
            true
        }
    }

    override fun loadScreenBrightness() {
        binding.brightnessSeekBar.progress = currentBrightness
    }

    private fun hideTextOnlyOptions() = with(binding) {
        fontSmallIcon.hide()
        fontBigIcon.hide()
        textSizeSeekBar.hide()
    }

    private fun settingDialogAboveBottomBar() {
        // With bottom gravity, y = 110 is a pixel offset up from the bottom edge. dimAmount 0
        // leaves the content behind the dialog undimmed.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val attrParams = dialog?.window?.attributes
        attrParams?.y = 110
        attrParams?.windowAnimations = R.style.TextToolsDialog
        attrParams?.dimAmount = 0.0f
        dialog?.window?.attributes = attrParams
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume because the dialog window and its attributes exist by this
        // point.
        settingDialogAboveBottomBar()
    }

    /**
     * Brightness tracking is reported once per close: a back press or outside tap cancels the
     * dialog, and Android follows onCancel with onDismiss, so it is counted the same as a normal
     * close.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        listener?.trackChangesScreenBrightness()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * Text-to-speech is hidden when the dialog is PDF-only or TTS is disabled. Otherwise the tap
     * area is shown and reports to whichever listener role matches the current read mode.
     */
    private fun setupTextToSpeechButton() = if (onlyPdfMode || !isTTSEnabled) {
        binding.groupTts.hide()
    } else {
        binding.groupTts.show()
        binding.vTtsArea.setOnClickListener {
            // In PDF read mode a tap only reports that the feature is unavailable, instead of
            // starting text-to-speech.
            if (currentReadMode == PDF) {
                (listener as? TextToolsListener.PdfModeActions)?.onTextToolFeatureNotAvailable()
            } else {
                (listener as? TextToolsListener.TextModeActions)?.onTextToSpeechClicked()
            }
        }
    }

    /**
     * In PDF-only mode the font controls are hidden and no change listener is attached.
     */
    private fun setupFontSizeSeekBar() = if (onlyPdfMode) {
        hideTextOnlyOptions()
    } else {
        binding.textSizeSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // SeekBar calls this for programmatic changes too, and fromUser is not checked.
                // The listener gets the previous and new size before the field updates. For
                // example, moving from index 5 to 6 reports S6 then S7, after which
                // currentFontSize becomes S7.
                override fun onProgressChanged(seekBar: SeekBar, index: Int, fromUser: Boolean) {
                    val newFontSize = getFontSizeIndexRelation(index)
                    (listener as? TextToolsListener.TextModeActions)?.onFontSizeChanged(
                        currentFontSize,
                        newFontSize
                    )
                    currentFontSize = newFontSize
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // do nothing
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // do nothing
                }
            }
        )
    }

    /**
     * Theme clicks only notify the presenter; the view state changes later, when
     * onThemeModeChanged is called.
     */
    private fun setupThemeButtons() = with(binding) {
        lightMode.setOnClickListener { presenter.onLightModeClicked() }
        sepiaMode.setOnClickListener { presenter.onSepiaModeClicked() }
        greyMode.setOnClickListener { presenter.onGreyModeClicked() }
        darkMode.setOnClickListener { presenter.onDarkModeClicked() }
    }

    private fun setupBrightnessButton() {
        binding.brightnessSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, brightness: Int, fromUser: Boolean) {
                    // Brightness is pushed on every progress step so the screen follows the drag
                    // live.
                    listener?.onBrightnessChanged(brightness)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // do nothing
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Persisting happens once, with the final progress, when the drag ends.
                    listener?.onBrightnessSaved(seekBar.progress)
                }
            }
        )
    }

    override fun onThemeModeChanged(themeModeToSet: ReaderTheme) {
        // The listener is told the old and new theme before the field changes. The reload comes
        // after the assignment, so anything reading getCurrentTheme during it sees the new theme.
        listener?.onThemeModeChanged(currentTheme, themeModeToSet)
        currentTheme = themeModeToSet
        presenter.loadCurrentTheme()
    }

    private fun tintIconsAndTTS() {
        // The when covers all four themes without an else, so adding a theme forces a colour
        // choice here.
        val color = when (currentTheme) {
            ReaderTheme.LIGHT -> R.color.zsdk_baritem
            ReaderTheme.SEPIA -> R.color.zsdk_sepia_bar_item
            ReaderTheme.GREY -> R.color.zsdk_grey_bar_item
            ReaderTheme.DARK -> android.R.color.white
        }
        context?.run {
            // Each icon gets its own tinted drawable from a new TintUtils call. When tinting
            // returns null, that icon keeps its previous image.
            TintUtils().tintIcon(this, R.drawable.ic_reader_text_size, color)?.let {
                binding.fontSmallIcon.setImageDrawable(it)
            }
            TintUtils().tintIcon(this, R.drawable.ic_reader_text_size, color)?.let {
                binding.fontBigIcon.setImageDrawable(it)
            }
            TintUtils().tintIcon(this, R.drawable.ic_reader_brightness, color)?.let {
                binding.brigthnessSmallIcon.setImageDrawable(it)
            }
            TintUtils().tintIcon(this, R.drawable.ic_reader_brightness, color)?.let {
                binding.brigthnessBigIcon.setImageDrawable(it)
            }

            TintUtils().tintIcon(this, R.drawable.ic_volume_up, color)?.let {
                binding.icTts.setImageDrawable(it)
            }
            // The TTS label uses the same colour resource as the icons, so the text matches the
            // tinted icon.
            binding.tvTts.setTextColor(ContextCompat.getColor(this, color))
        }
    }

    /**
     * Replaces any previous listener. Changes made before this call are not reported.
     */
    fun setTextToolsDialogListener(textToolsListener: TextToolsListener.CommonActions) {
        listener = textToolsListener
    }
}
