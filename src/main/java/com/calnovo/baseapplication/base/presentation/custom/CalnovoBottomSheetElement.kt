/*
 * Row view for a bottom sheet that inflates its binding into itself and, when XML attributes are
 * given, reads a title and an icon from the CalnovoBottomSheetElement styleable. Every constructor
 * funnels into init, so the binding exists before either setter runs, and the same setters can be
 * called from code afterwards.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.ui.binding.BottomSheetElementBinding
import com.audiencemedia.app2445.R.styleable as Styleable
import com.calnovo.baseapplication.base.presentation.extension.tintIcon
import com.calnovo.sdk.R

@Suppress("RedundantOverride")
class CalnovoBottomSheetElement : LinearLayout {
    private var _binding: BottomSheetElementBinding? = null
    /**
     * Non-null accessor that throws if read before init has inflated _binding.
     */
    private val binding: BottomSheetElementBinding
        get() = _binding!!

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing true attaches the inflated layout as a child of this LinearLayout.
        _binding = BottomSheetElementBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                Styleable.CalnovoBottomSheetElement,
                0,
                0
            )

            try {
                //get text
                setActionTitle(a.getString(1))
                // get icon id
                a.getResourceId(0, -1)
                    .apply {
                        setActionIcon(this)
                    }
            } finally {
                // Recycling in finally releases the typed array even if a setter throws.
                a.recycle()
            }
        }
    }

    fun setActionIcon(@DrawableRes icon: Int) {
        context.tintIcon(icon, R.color.secondary_label)
        binding.ivIcon.setImageResource(icon)
    }

    fun setActionTitle(text: String?) {
        binding.tvTitle.text = text
    }

}
