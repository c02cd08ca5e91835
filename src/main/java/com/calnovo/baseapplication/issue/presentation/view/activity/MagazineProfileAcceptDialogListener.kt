/*
 * Dialog callback that dismisses the dialog on either button. The positive button first runs the
 * optional onAccept action, and a null action only dismisses.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import androidx.fragment.app.DialogFragment
import com.calnovo.baseapplication.issue.presentation.view.custom.ActionDialogFragment.ActionDialogListener

class MagazineProfileAcceptDialogListener(private val onAccept: (() -> Unit)?) : ActionDialogListener {

    override fun onDialogNegativeClick(dialog: DialogFragment) {
        dialog.dismiss()
    }

    override fun onDialogPositiveClick(dialog: DialogFragment) {
        onAccept?.invoke()
        dialog.dismiss()
    }
}
