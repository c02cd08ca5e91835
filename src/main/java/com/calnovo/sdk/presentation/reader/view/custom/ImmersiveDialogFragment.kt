/*
 * onCreateDialog marks the window not focusable. onStart copies the activity's system UI
 * visibility before the dialog shows, then makes the window focusable again.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

/**
 * Base of the reader's dialogs: keeps the reader full screen while a dialog is shown. The dialog
 * window is not focusable until it is on screen and takes the activity's system UI flags, so
 * showing it does not bring the system bars back.
 */
abstract class ImmersiveDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Both arguments are the same flag, so only that bit of the window flags changes.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }

    override fun onStart() {
        val window = dialog?.window
        // The copy must happen before super.onStart shows the window; if the activity or either
        // window is missing, nothing is copied.
        activity?.window?.decorView?.let { window?.decorView?.systemUiVisibility = it.systemUiVisibility }
        // The dialog is shown by super.onStart; it becomes focusable only afterwards.
        super.onStart()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
