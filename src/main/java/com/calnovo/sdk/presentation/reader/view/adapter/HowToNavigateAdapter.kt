/*
 * Shows a fixed list of navigation help items, one view-bound row each. The adapter passes each
 * item's icon, title and description straight to the holder. Every row gets the same two contrast
 * colors given at construction.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.calnovo.sdk.databinding.ViewHowToNavigateItemBinding
import com.calnovo.sdk.presentation.reader.model.HowToNavigateItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.HowToNavigateItemViewHolder

internal class HowToNavigateAdapter(
    private val howToNavigateItems: List<HowToNavigateItem>,
    @ColorInt private val itemBackgroundContrastColor: Int,
    @ColorInt private val itemDividerContrastColor: Int
) : RecyclerView.Adapter<HowToNavigateItemViewHolder>() {

    override fun getItemCount(): Int = howToNavigateItems.size

    override fun onBindViewHolder(holder: HowToNavigateItemViewHolder, position: Int) {
        val howToNavigateItem = howToNavigateItems[position]
        // hideDivider is true only for the last position. So a list of 4 items shows dividers
        // under rows 0 to 2 and none under row 3.
        holder.bindData(
            icon = howToNavigateItem.iconResource,
            title = howToNavigateItem.title,
            description = howToNavigateItem.description,
            color = itemBackgroundContrastColor,
            colorDivider = itemDividerContrastColor,
            hideDivider = position == howToNavigateItems.size - 1
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToNavigateItemViewHolder {
        val itemBinding = ViewHowToNavigateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HowToNavigateItemViewHolder(itemBinding)
    }
}
