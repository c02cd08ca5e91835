/*
 * Fragment form of showSnackbar: forwards to the host activity's version with two lines by
 * default, returning null when not added or without an activity.
 */
package ui.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.showSnackbar(message: String, length: Int = Snackbar.LENGTH_LONG, maxLines: Int = 2, actionText: String? = null,
                          onClickAction: View.OnClickListener? = null): Snackbar? =
        if (isAdded) {
            activity?.showSnackbar(message, length, maxLines, actionText, onClickAction)
        } else {
            null
        }
