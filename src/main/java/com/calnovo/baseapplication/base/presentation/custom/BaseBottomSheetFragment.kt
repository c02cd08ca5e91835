/*
 * Stores the dialog the superclass builds so onViewCreated can recolor the sheet's parent
 * container and set its behavior, which also skips the collapsed state.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The JVM accessor names are changed so they do not clash with DialogFragment's own
     * getDialog().
     */
    @get:JvmName("getBaseDialog")
    @set:JvmName("setBaseDialog")
    protected lateinit var dialog: BottomSheetDialog

    /**
     * Runs before onViewCreated, so the lateinit field is set by the time it is read.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(0)
        dialog.behavior.state = 3
        dialog.behavior.skipCollapsed = true
    }
}
