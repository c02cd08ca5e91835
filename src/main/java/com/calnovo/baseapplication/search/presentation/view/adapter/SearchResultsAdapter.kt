/*
 * Shared base for the search result adapters: it keeps the context, the item list and the click
 * listener, takes the item count from dataSet, and gives the context to DetachClearingAdapter
 * through getContext.
 */
package com.calnovo.baseapplication.search.presentation.view.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.base.presentation.adapter.DetachClearingAdapter

abstract class SearchResultsAdapter<T>(
    private val context: Context,
    protected var dataSet: List<T>,
    protected var onClickItemListener: OnClickItemListener<T>,
) : DetachClearingAdapter<RecyclerView.ViewHolder>() {

    override fun getContext(): Context = context

    override fun getItemCount(): Int = dataSet.size

    /**
     * Callback that gets the clicked view, the item and its position.
     */
    interface OnClickItemListener<T> {
        fun onClick(view: View, item: T, position: Int)
    }
}
