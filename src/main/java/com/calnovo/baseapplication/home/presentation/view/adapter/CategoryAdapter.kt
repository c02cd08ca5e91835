/*
 * Shows a fixed list of categories in a recycler view, one CategoryViewHolder per item, and
 * forwards taps to an optional listener with the tapped category and its position. The list is
 * read as given, so a caller that changes it must notify the adapter itself.
 */
package com.calnovo.baseapplication.home.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.magazine.CategoryEntity

import com.calnovo.baseapplication.base.presentation.adapter.DetachClearingAdapter
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.CategoryViewHolder
import app.ui.binding.CategoryHorizontalItemBinding

class CategoryAdapter(
    private val context: Context,
    private val mDataset: List<CategoryEntity>,
    private val mListener: CategoryClickListener?
) : DetachClearingAdapter<RecyclerView.ViewHolder>() {

    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = mDataset[i]
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        val categoryHolder = holder as CategoryViewHolder
        categoryHolder.bind(item)
        if (categoryHolder.binding != null) {
            // The position captured here is the one at bind time; a tap does nothing when no
            // listener was given.
            categoryHolder.binding!!.getRoot().setOnClickListener { mListener?.onCategoryClickedListener(item, i) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding: CategoryHorizontalItemBinding = CategoryHorizontalItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryViewHolder(binding)
    }

    interface CategoryClickListener {
        fun onCategoryClickedListener(category: CategoryEntity, position: Int)
    }
}
