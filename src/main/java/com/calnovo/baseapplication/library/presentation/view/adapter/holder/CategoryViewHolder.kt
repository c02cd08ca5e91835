/*
 * Binds a category's name and icon into a horizontal list item, choosing one or two text lines by
 * whether the name's first word fits the view's width. bind sets the text, then tries the line
 * decision at once; if the TextView has not been measured yet, it registers a global layout
 * listener that retries after each layout and removes itself once the decision succeeds.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter.holder

import android.view.ViewTreeObserver
import android.widget.TextView

import app.ui.binding.CategoryHorizontalItemBinding

import activityutils.getCategoryIcon

import app.magazine.CategoryEntity

class CategoryViewHolder(val binding: CategoryHorizontalItemBinding) :
    LibraryViewHolder(binding.root) {

    fun bind(category: CategoryEntity) {
        binding.tvCategory.text = category.name
        // Resetting to two lines is required because a recycled holder may still be at one line,
        // and manageNameLines only acts while maxLines is 2.
        binding.tvCategory.maxLines = 2

        if (!manageNameLines(binding.tvCategory, category.name)) {
            binding.tvCategory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (manageNameLines(binding.tvCategory, category.name)) {
                        binding.tvCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }

        getCategoryIcon(category.id)?.also {
            binding.ivCategory.setImageResource(it)
        }
    }

    // Uses a single line when the first word is wider than the view; returns false until the view is measured.
    private fun manageNameLines(view: TextView, categoryName: String): Boolean =
        when {
            view.measuredWidth > 0 && view.maxLines == 2 -> {
                val words = categoryName.split(" ")
                val firstWordSizePx = view.paint.measureText(words[0])
                val textSizePx = view.measuredWidth
                view.setMaxLines(if (firstWordSizePx > textSizePx) 1 else 2)
                true
            }
            else -> false
        }
}
