/*
 * Asks the user whether to switch the reader to text mode in a dialog with no title bar. Colours
 * are optional: onCreateView applies the title and background colour resources only when
 * setThemePalette has put arguments, reusing the key names of
 * StoriesAvailableOnPageDialogFragment. Either button closes the dialog through its back handling,
 * and only the positive one first notifies the registered listener.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat

import com.calnovo.sdk.databinding.ZsdkDialogFragmentSwitchToTextModeBinding

internal class SwitchToTextModeDialogFragment : ImmersiveDialogFragment() {

    private var _binding: ZsdkDialogFragmentSwitchToTextModeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Held in a plain field, so it is not restored if the fragment is recreated and must be set
     * again.
     */
    private var switchToTextModeActionsListener: SwitchToTextModeActionsListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = ZsdkDialogFragmentSwitchToTextModeBinding.inflate(inflater, container, false)

        val view = binding.root
        arguments?.let { bundle ->
            val titleColor = ContextCompat.getColor(
                    view.context,
                    bundle.getInt(StoriesAvailableOnPageDialogFragment.ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)
            )
            binding.zsdkDialogFragmentSwitchToTextModeTitleTv.setTextColor(titleColor)
            val bg = ContextCompat.getColor(
                    view.context,
                    bundle.getInt(StoriesAvailableOnPageDialogFragment.ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE)
            )
            view.setBackgroundColor(bg)
        }
        binding.zsdkDialogFragmentSwitchToTextModePositiveB.setOnClickListener {
            // The listener runs before the dialog closes; with no listener set, the dialog simply
            // closes.
            switchToTextModeActionsListener?.onSwitchToTextModeClicked()
            dialog?.onBackPressed()
        }
        binding.zsdkDialogFragmentSwitchToTextModeNegativeB.setOnClickListener {
            dialog?.onBackPressed()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself lives
        // on.
        _binding = null
    }

    fun setSwitchToTextModeActionsListener(switchToTextModeActionsListener: SwitchToTextModeActionsListener?) {
        this.switchToTextModeActionsListener = switchToTextModeActionsListener
    }

    /**
     * Replaces any existing arguments with a bundle holding just these two colour resource IDs.
     */
    fun setThemePalette(titleColor: Int, backgroundColor: Int) {
        arguments = Bundle().apply {
            putInt(StoriesAvailableOnPageDialogFragment.ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE, titleColor)
            putInt(StoriesAvailableOnPageDialogFragment.ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE, backgroundColor)
        }
    }

    interface SwitchToTextModeActionsListener {
        fun onSwitchToTextModeClicked()
    }

    companion object {
        val TAG: String = SwitchToTextModeDialogFragment::class.java.simpleName

        fun newInstance() = SwitchToTextModeDialogFragment()
    }
}
