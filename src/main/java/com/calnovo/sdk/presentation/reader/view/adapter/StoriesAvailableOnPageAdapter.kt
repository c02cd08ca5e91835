/*
 * Extends BaseStoriesAvailableOnPageAdapter by supplying its context property from the constructor
 * and adding a click handler to each bound row.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener

class StoriesAvailableOnPageAdapter(
        private val adapterContext: Context,
        stories: ArrayList<StoriesAvailableOnPageViewItem>,
        folioWidth: Int,
        folioHeight: Int,
        private val onClickStoryItemListener: OnClickStoryItemListener?) : BaseStoriesAvailableOnPageAdapter(stories, folioWidth, folioHeight) {

    companion object {
        private val TAG = StoriesAvailableOnPageAdapter::class.java.simpleName
    }

    override val context: Context
        get() = adapterContext

    public override fun onBindViewHolder(holder: StoryOnPageViewHolder, position: Int) {
        // The base bind runs first. The item is then captured, so a click reports the storyId of
        // the entry bound at this moment along with the row's root view.
        super.onBindViewHolder(holder, position)
        val item: StoriesAvailableOnPageViewItem = dataset[position]
        holder.rootView.setOnClickListener { v -> onClickStoryItemListener?.onClickStoryItem(item.storyId, holder.rootView) }
    }
}
