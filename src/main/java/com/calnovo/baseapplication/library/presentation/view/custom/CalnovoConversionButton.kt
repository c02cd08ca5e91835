/*
 * Picks a white or black label for a button by testing the brightness of a reference color:
 * colorAccent when the button is primary, white otherwise. The primary flag comes from the
 * styleable attribute in the constructors that take attributes, or from setButtonAsPrimary and
 * setButtonAsSecondary. Each of those paths, and every setText call, reruns the color check so the
 * label follows the current flag.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import activityutils.isVisibleWithWhiteLabel
import com.audiencemedia.app2445.R

class CalnovoConversionButton : Button {

    /**
     * Chooses which reference color checkBackgroundLuminosity tests. It stays false when the
     * one-argument constructor is used.
     */
    private var isPrimary: Boolean = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        checkBackgroundLuminosity(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        // initialize must run before the color check. Otherwise the check would read the default
        // false flag instead of the XML attribute.
        initialize(context, attrs)
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }

    private fun checkBackgroundLuminosity(context: Context) {
        // The tested color follows the flag, not the drawable actually applied, so a background
        // set some other way is not taken into account.
        val colorId = if (isPrimary) R.color.colorAccent else android.R.color.white
        val color = ContextCompat.getColor(context, colorId)

        // When isVisibleWithWhiteLabel accepts the reference color the label is white, otherwise
        // it is black.
        if (isVisibleWithWhiteLabel(color)) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    fun initialize(context: Context?, attrs: AttributeSet?) {
        // With a null context the array is null, so isPrimary falls back to false.
        val array: TypedArray? = context?.theme?.obtainStyledAttributes(
                attrs,
                com.audiencemedia.app2445.R.styleable.CalnovoConversionButton,
                0,
                0
        )
        try {
            // Index 0 is the first entry of the CalnovoConversionButton styleable; without
            // attributes or context this falls back to false.
            isPrimary = array?.getBoolean(0, false) ?: false
        } finally {
            array?.recycle()
        }
    }

    fun setButtonAsPrimary(context: Context) {
        // The flag is set before the check so that the text color is computed against colorAccent.
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Re-applies the label color on every text change, using whatever flag is current at that
        // moment.
        checkBackgroundLuminosity(context)
    }
}
