/*
 * Fills one row of the how-to-navigate list from values the caller supplies. The text color
 * arrives as a resource id and is resolved here, while the divider color arrives already resolved.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calnovo.sdk.databinding.ViewHowToNavigateItemBinding

internal class HowToNavigateItemViewHolder(
    private val binding: ViewHowToNavigateItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both text views share the same color resource. colorDivider is a packed ARGB int and is
     * applied without lookup.
     */
    fun bindData(
        icon: Drawable?,
        title: String,
        description: String,
        @ColorRes color: Int,
        @ColorInt colorDivider: Int,
        hideDivider: Boolean
    ) {
        binding.apply {
            viewHowToNavigateItemIconIv.setImageDrawable(icon)

            viewHowToNavigateItemTitleTv.apply {
                text = title
                // The color id is resolved through the root view's context each time the row is
                // bound.
                setTextColor(ContextCompat.getColor(root.context, color))
            }

            viewHowToNavigateItemDescriptionTv.apply {
                text = description
                setTextColor(ContextCompat.getColor(root.context, color))
            }

            // When hideDivider is false, only the divider's background is set and its visibility
            // is left unchanged.
            if (hideDivider) {
                viewHowToNavigateItemDividerIv.visibility = View.GONE
            } else {
                viewHowToNavigateItemDividerIv.setBackgroundColor(colorDivider)
            }
        }
    }

}
