/*
 * Builds and immediately shows AlertDialogs on the injected Activity, from either a string
 * resource or a plain string. The two create methods return the shown dialog and always include a
 * negative button, labelled with the platform Cancel text by default. The two show methods return
 * nothing and give only a positive button. All four funnel into buildDialog, which adds the title,
 * negative and neutral buttons only when their resource ids are non-null. Every button defaults to
 * a listener that cancels the dialog, so a caller passes listeners only for buttons that must do
 * more.
 */
package com.calnovo.core.presentation.navigation

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

class DialogHelper @Inject constructor(private val context: Activity) {

    /**
     * Default for every button, so a button given no listener just cancels the dialog.
     */
    private val cancelListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }

    private fun buildDialog(titleRes: Int?,
                            message: String,
                            positiveRes: Int,
                            positiveListener: DialogInterface.OnClickListener,
                            cancelable: Boolean,
                            negativeRes: Int?,
                            negativeListener: DialogInterface.OnClickListener,
                            neutralRes: Int?,
                            neutralListener: DialogInterface.OnClickListener): AlertDialog {

        val alertDialogBuilder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveRes, positiveListener)
            .setCancelable(cancelable)
        titleRes?.let {
            alertDialogBuilder.setTitle(it)
        }
        negativeRes?.let {
            alertDialogBuilder.setNegativeButton(it, negativeListener)
        }
        neutralRes?.let {
            alertDialogBuilder.setNeutralButton(it, neutralListener)
        }
        // show() both creates and displays the dialog, so callers receive a dialog that is already
        // on screen.
        return alertDialogBuilder.show()
    }

    fun createDialogFromResource(messageRes: Int,
                                 titleRes: Int? = null,
                                 positiveRes: Int = android.R.string.ok,
                                 negativeRes: Int = android.R.string.cancel,
                                 neutralRes: Int? = null,
                                 positiveListener: DialogInterface.OnClickListener = cancelListener,
                                 negativeListener: DialogInterface.OnClickListener = cancelListener,
                                 neutralListener: DialogInterface.OnClickListener = cancelListener,
                                 cancelable: Boolean = true): AlertDialog {

        // The id must name a string resource; getString throws Resources.NotFoundException
        // otherwise.
        val message = context.getString(messageRes)

        return buildDialog(
            titleRes, message, positiveRes, positiveListener, cancelable,
            negativeRes, negativeListener, neutralRes, neutralListener
        )
    }

    /**
     * Same as createDialogFromResource but takes an already resolved message, for example text
     * built at runtime.
     */
    fun createDialog(message: String,
                     titleRes: Int? = null,
                     positiveRes: Int = android.R.string.ok,
                     negativeRes: Int = android.R.string.cancel,
                     neutralRes: Int? = null,
                     positiveListener: DialogInterface.OnClickListener = cancelListener,
                     negativeListener: DialogInterface.OnClickListener = cancelListener,
                     neutralListener: DialogInterface.OnClickListener = cancelListener,
                     cancelable: Boolean = true): AlertDialog {

        return buildDialog(
            titleRes, message, positiveRes, positiveListener, cancelable,
            negativeRes, negativeListener, neutralRes, neutralListener
        )
    }

    fun showResMessage(messageRes: Int,
                       titleRes: Int? = null,
                       positiveRes: Int = android.R.string.ok,
                       positiveListener: DialogInterface.OnClickListener = cancelListener,
                       cancelable: Boolean = true) {

        val message = context.getString(messageRes)

        // Null negative and neutral ids leave those buttons out, so the cancelListener values
        // passed for them are never attached.
        buildDialog(titleRes, message, positiveRes, positiveListener, cancelable,
            null, cancelListener, null, cancelListener)
    }

    fun showMessage(message: String,
                    titleRes: Int? = null,
                    positiveRes: Int = android.R.string.ok,
                    positiveListener: DialogInterface.OnClickListener = cancelListener,
                    cancelable: Boolean = true) {

        buildDialog(titleRes, message, positiveRes, positiveListener, cancelable,
            null, cancelListener, null, cancelListener)
    }
}
