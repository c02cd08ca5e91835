/*
 * Shows a modal dialog built from the dialog_progress layout, optionally with a text message.
 * Cancelability chosen at construction governs both back-press cancelling and dismissal by
 * touching outside.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

import com.audiencemedia.app2445.R

import extensions.show

internal class ProgressDialogFragment(
    cancelable: Boolean = true,
    private val message: String? = null,
    dialogInterface: DialogInterface? = null
): AppCompatDialogFragment() {

    /**
     * Constructor arguments are applied here; a supplied dialog interface is passed straight to
     * onCancel instead of being stored.
     */
    init {
        isCancelable = cancelable
        if(dialogInterface!=null) onCancel(dialogInterface)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity()
            .layoutInflater
            .inflate(R.layout.dialog_progress, null)
        val builder = AlertDialog
            .Builder(requireActivity())
            .setView(view)
            .create()
        // Without a message the window background becomes transparent so only the inflated layout
        // appears; otherwise the message view is filled and passed to the show extension.
        if(message==null) {
            builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } else {
            val tvMessage = view.findViewById<TextView>(R.id.tv_message)
            tvMessage.text = message
            tvMessage.show()
        }
        // Reads the isCancelable value set in init, so outside taps dismiss only a cancelable
        // dialog.
        builder.setCanceledOnTouchOutside(isCancelable)
        return builder
    }

}
