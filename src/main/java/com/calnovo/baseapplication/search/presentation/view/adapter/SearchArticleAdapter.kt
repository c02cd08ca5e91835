/*
 * Turns a list of StoryView search results into rows of two layouts. getItemViewType picks a type
 * code from each story's image, excerpt, aspect ratio and size. onCreateViewHolder maps that code
 * to a CoverStoryViewHolder or a StoryImageViewHolder, and onBindViewHolder dispatches on the
 * holder's class to the matching bind method. The list and click listener come from
 * SearchResultsAdapter, and both bind methods fill the holder from the same story fields and
 * report taps through that listener.
 */
package com.calnovo.baseapplication.search.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoryRecyclerItemBinding
import app.ui.binding.StoryRecyclerItemHorizontalBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.view.CoverStoryViewHolder
import com.calnovo.baseapplication.base.presentation.view.StoryImageViewHolder
import content.feed.StoryView
import ui.extensions.isEmptyOrNull

class SearchArticleAdapter(
    context: Context,
    dataSet: List<StoryView>,
    onClickItemListener: OnClickItemListener<StoryView>,
) : SearchResultsAdapter<StoryView>(context, dataSet, onClickItemListener) {

    /**
     * Worked cases for a story with an image: aspectRatio 0.75 gives HORIZONTAL_IMAGE_STORY and
     * aspectRatio 1.5 gives SQUARE_IMAGE_STORY. With no aspectRatio, width 200 and height 400 give
     * HORIZONTAL_IMAGE_STORY, width 200 and height 300 give SQUARE_IMAGE_STORY, and a missing
     * width or height gives HORIZONTAL_IMAGE_STORY. A story with only an excerpt gets
     * SQUARE_IMAGE_STORY, and one with neither image nor excerpt gets HORIZONTAL_IMAGE_STORY.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= dataSet.size) {
            super.getItemViewType(position)
        } else if (!dataSet[position].image.isEmptyOrNull() || !dataSet[position].excerpt.isEmptyOrNull()) {
            if (!dataSet[position].image.isEmptyOrNull()) {
                val orientation = when {
                    // An aspectRatio of exactly 1 is not below 1, so it falls to the square branch
                    // on the next line.
                    dataSet[position].aspectRatio?.let { ar -> ar < 1 } == true -> HORIZONTAL_IMAGE_STORY
                    dataSet[position].aspectRatio != null -> SQUARE_IMAGE_STORY
                    dataSet[position].width != null && dataSet[position].height != null -> {
                        when {
                            dataSet[position].width!! > 160 && dataSet[position].height!! > 330 -> HORIZONTAL_IMAGE_STORY
                            else -> SQUARE_IMAGE_STORY
                        }
                    }
                    else -> HORIZONTAL_IMAGE_STORY
                }
                orientation
            } else {
                SQUARE_IMAGE_STORY
            }
        } else {
            HORIZONTAL_IMAGE_STORY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        lateinit var holder: RecyclerView.ViewHolder
        // Only HORIZONTAL_IMAGE_STORY gets the cover holder; every other code, including any type
        // the base class returns, builds a StoryImageViewHolder.
        when (viewType) {
            HORIZONTAL_IMAGE_STORY -> holder = CoverStoryViewHolder(
                StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
            )
            else -> holder = StoryImageViewHolder(
                StoryRecyclerItemBinding.inflate(inflater, parent, false)
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storyView = dataSet[position]
        // The holder's class, not the view type, decides which bind method runs; a holder of
        // neither class is left unbound.
        when (holder) {
            is StoryImageViewHolder -> bindSquareIssueViewHolder(holder, storyView, position)
            is CoverStoryViewHolder -> bindHorizontalIssueViewHolder(holder, storyView, position)
        }
    }

    private fun bindHorizontalIssueViewHolder(
        viewHolder: CoverStoryViewHolder,
        storyView: StoryView,
        position: Int,
    ) {
        // With readingTime 5 the text is "5" followed by a space and the product_minutes string; a
        // null readingTime gives an empty string.
        val timeText = storyView.readingTime?.let {
            "$it ${getContext().resources.getString(R.string.product_minutes)}"
        } ?: ""
        viewHolder.setup(
            storyView.relatedIssue?.issueName ?: "",
            storyView.title,
            null,
            storyView.relatedIssue?.publicationName ?: "",
            "",
            storyView.excerpt ?: "",
            timeText,
            storyView.image,
            3,
            10
        )
        // The lambda captures position as it was at bind time, and that value is what onClick
        // receives.
        viewHolder.itemView.setOnClickListener {
            onClickItemListener.onClick(
                it,
                storyView,
                position
            )
        }
    }

    private fun bindSquareIssueViewHolder(
        viewHolder: StoryImageViewHolder,
        storyView: StoryView,
        position: Int,
    ) {
        val timeText = storyView.readingTime?.let {
            "$it ${getContext().resources.getString(R.string.product_minutes)}"
        } ?: ""
        viewHolder.setup(
            storyView.relatedIssue?.issueName ?: "",
            storyView.title,
            null,
            storyView.relatedIssue?.publicationName ?: "",
            "",
            storyView.excerpt ?: "",
            timeText,
            storyView.image
        )
        viewHolder.itemView.setOnClickListener {
            onClickItemListener.onClick(
                it,
                storyView,
                position
            )
        }
    }

    companion object {
        private const val HORIZONTAL_IMAGE_STORY = 1
        private const val SQUARE_IMAGE_STORY = 2
    }
}
