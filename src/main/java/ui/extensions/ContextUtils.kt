/*
 * Unwraps ContextWrapper layers via baseContext until an Activity turns up; returns null if none
 * does.
 */
package ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }
}
