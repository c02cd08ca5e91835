/*
 * Header view for a bottom sheet that inflates its binding from every constructor and offers
 * setters for a title, subtitle, image, and close and reset actions. The optional parts share one
 * pattern: a non-null argument makes the view VISIBLE and applies the value, while null sets it
 * GONE so it takes no space.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.ui.binding.BottomSheetHeaderBinding

@Suppress("RedundantOverride")
class CalnovoBottomSheetHeader : LinearLayout {

    /**
     * Set by init in every constructor, so the setters can rely on it.
     */
    private lateinit var binding: BottomSheetHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCloseListener(listener: OnClickListener?) {
        listener?.let {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener(it)
        } ?: let {
            binding.ivClose.visibility = View.GONE
        }
    }

    fun setImage(@DrawableRes imageRes: Int?) {
        imageRes?.let {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.setImageResource(it)
        } ?: let {
            binding.ivImage.visibility = View.GONE
        }
    }

    fun setResetListener(listener: OnClickListener?) {
        listener?.let {
            binding.tvReset.visibility = View.VISIBLE
            binding.tvReset.setOnClickListener(it)
        } ?: let {
            binding.tvReset.visibility = View.GONE
        }
    }

    fun setSubTitle(text: String?) {
        text?.let {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = it
        } ?: let {
            binding.tvSubTitle.visibility = View.GONE
        }
    }

    fun setTitle(text: String?) {
        // Unlike the other setters, null here leaves the title visible with empty text.
        binding.tvTitle.text = text
    }
}
