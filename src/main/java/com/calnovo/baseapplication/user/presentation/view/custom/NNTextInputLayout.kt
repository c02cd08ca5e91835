package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputLayout

/**
 * [TextInputLayout] class that overrides dispatchTouchEvent method for reseting the error message
 * when the user taps the screen.
 * @param context A [Context] value corresponding to the view context.
 * @param attributeSet A [AttributeSet] value containing the styling parameters.
 */
class NNTextInputLayout(context: Context, attributeSet: AttributeSet)
    : TextInputLayout(context, attributeSet) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Clearing before super means any touch anywhere inside the layout, including on the edit
        // text itself, drops the shown error before the child sees the event.
        error = null
        return super.dispatchTouchEvent(event)
    }
}
