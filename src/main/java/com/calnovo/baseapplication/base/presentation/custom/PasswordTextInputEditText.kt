/*
 * Password field that masks its text with a PasswordTransformationMethod and shows an icon as its
 * right compound drawable, and tapping that icon flips mShowPassword. Each write to mShowPassword
 * reapplies the masking, swaps the icon and moves the cursor to the end. Init does the same once,
 * so the field starts masked.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import com.audiencemedia.app2445.R
import com.google.android.material.textfield.TextInputEditText

class PasswordTextInputEditText(
    context: Context?,
    attrs: AttributeSet?
) : TextInputEditText(
    context!!,
    attrs
) {
    companion object {
        /**
         * Indices into the array from compoundDrawables, which is ordered left, top, right,
         * bottom.
         */
        const val DRAWABLE_LEFT = 0
        const val DRAWABLE_TOP = 1
        const val DRAWABLE_RIGHT = 2
        const val DRAWABLE_BOTTOM = 3
    }

    var mShowPassword = false
        set(value) {
            field = value
            changePasswordVisibility(context)
        }

    init {
        // mShowPassword starts false, so the field begins masked with ic_action_visibility shown.
        changePasswordVisibility(context!!)
    }

    private fun changePasswordVisibility(context: Context) {
        transformationMethod = when (mShowPassword) {
            true -> null
            false -> PasswordTransformationMethod()
        }

        setRightDrawable(
            context,
            when (mShowPassword) {
                true -> R.drawable.ic_action_visibility_off
                false -> R.drawable.ic_action_visibility
            }
        )

        setSelection(length())
    }

    private fun setRightDrawable(context: Context, @DrawableRes id: Int) {
        val drawable = context.resources.getDrawable(id, null)
        // setCompoundDrawables draws only drawables whose bounds are set, so the bounds are set
        // here to the intrinsic size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setCompoundDrawables(null, null, drawable, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // event.x is relative to this view, so compare against the view's own width
            if (event.x >= width - compoundDrawables[DRAWABLE_RIGHT]
                    .bounds.width()
            ) {
                mShowPassword = when (mShowPassword) {
                    true -> false
                    false -> true
                }
                changePasswordVisibility(context)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
