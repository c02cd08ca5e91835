/*
 * Shows table-of-contents articles in two card layouts and reports taps to a listener that can be
 * replaced. getItemViewType picks layout 1 or 2 for each article from its image, excerpt and size
 * fields, and onCreateViewHolder inflates the matching holder. onBindViewHolder then sends that
 * holder to one of two bind methods, which prepare the same fields. Both the view type and the
 * bound image use the landscape image on tablets and the portrait one otherwise, so the two
 * choices must stay in step. The ShimmerConfig values describe placeholder rows, and getContext
 * supplies the context to DetachClearingAdapter.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoryRecyclerItemBinding
import app.ui.binding.StoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.base.presentation.adapter.DetachClearingAdapter
import com.calnovo.baseapplication.base.presentation.view.CoverStoryViewHolder
import com.calnovo.baseapplication.base.presentation.view.StoryImageViewHolder
import com.calnovo.sdk.R
import app.ui.ShimmerConfig
import app.magazine.TocArticle

/**
 * RecyclerView Adapter to handle list of [TocArticle]
 */
class TocStoryAdapter(
    private val context: Context,
    private val dataSet: List<TocArticle>,
    var listener: OnTocIssueClickListener? = null
) : DetachClearingAdapter<RecyclerView.ViewHolder>(), ShimmerConfig {

    override fun getContext(): Context = context

    /**
     * Interface definition for a callback to be invoked when a Toc issue is clicked
     */
    interface OnTocIssueClickListener {
        /**
         * Called when an item has been clicked.
         *
         * @param v        The clicked view
         * @param position The adapter position of the clicked view.
         */
        fun onTocIssueClicked(
            v: View,
            tocStoryEntity: TocArticle,
            position: Int
        )
    }

    /**
     * Binds a view holder as a Horizontal recycler view item
     *
     * @param tocStoryEntity the toc entity to bind to the holder
     * @param position       position of the holder
     */
    private fun bindHorizontalIssueViewHolder(
        holder: CoverStoryViewHolder,
        tocStoryEntity: TocArticle,
        position: Int
    ) {

        // This is the same tablet-based choice that getItemViewType makes; a missing image reaches
        // setup as an empty string.
        val imageUrl: String? = context.resources.getBoolean(R.bool.is_tablet).let {
            if (it) {
                tocStoryEntity.imageLandscape
            } else {
                tocStoryEntity.imagePortrait
            }
        }

        // Only an empty string triggers the fallback; any other section is shown as it is, even
        // one made only of spaces.
        val section = tocStoryEntity.section.ifEmpty {
            context.getString(com.audiencemedia.app2445.R.string.in_this_issue_title)
        }

        // A missing reading time is dropped, and so is any value starting with "0", such as "0" or
        // "05". For example, "7" becomes "7" followed by a space and the minutes label. Dropped
        // values reach setup as an empty string.
        val readingTime: String? = tocStoryEntity.readingTime?.let {
            if (!it.startsWith("0")) {
                it + " " + context.resources.getString(com.audiencemedia.app2445.R.string.product_minutes)
            } else {
                null
            }
        }

        holder.setup(
            null,
            tocStoryEntity.title,
            section,
            null,
            null,
            tocStoryEntity.excerpt,
            readingTime ?: "",
            imageUrl.orEmpty(),
            3,
            10
        )

        // listener is read when the tap happens, not at bind time, so a listener assigned after
        // binding still receives clicks; position is the value from this bind.
        holder.layout.root.setOnClickListener { view ->
            listener?.onTocIssueClicked(view, tocStoryEntity, position)
        }

        holder.layout.root.contentDescription = context.resources.getString(com.audiencemedia.app2445.R.string.a11y_list_article_card, tocStoryEntity.title)
    }

    /**
     * Binds a view holder as a square recycler view item
     *
     * @param tocStoryEntity the toc entity to bind to the holder
     * @param position       position of the holder
     */
    private fun bindSquareIssueViewHolder(
        holder: StoryImageViewHolder,
        tocStoryEntity: TocArticle,
        position: Int
    ) {
        val imageUrl: String? = context.resources.getBoolean(R.bool.is_tablet).let {
            if (it) {
                tocStoryEntity.imageLandscape
            } else {
                tocStoryEntity.imagePortrait
            }
        }

        val section = tocStoryEntity.section.ifEmpty {
            context.getString(com.audiencemedia.app2445.R.string.in_this_issue_title)
        }

        val readingTime: String? = tocStoryEntity.readingTime?.let {
            if (!it.startsWith("0")) {
                it + " " + context.resources.getString(com.audiencemedia.app2445.R.string.product_minutes)
            } else {
                null
            }
        }

        // This takes the same fields as the horizontal card, but setup is called without the two
        // trailing numeric arguments.
        holder.setup(
            null,
            tocStoryEntity.title,
            section,
            null,
            null,
            tocStoryEntity.excerpt,
            readingTime ?: "",
            imageUrl.orEmpty()
        )

        holder.layout.root.setOnClickListener {
                view ->
            listener?.onTocIssueClicked(view, tocStoryEntity, position)
        }

        holder.layout.root.contentDescription = context.resources.getString(com.audiencemedia.app2445.R.string.a11y_list_article_card, tocStoryEntity.title)
    }

    /**
     * Unlike the other two ShimmerConfig values, this one is computed once, at construction.
     */
    override val shimmerLayoutId: Int = com.audiencemedia.app2445.R.layout.toc_story_recycler_item_ghost_mode

    override val shimmerSpanCount: Int?
        get() = null

    override val shimmerItemAmount: Int
        get() = context.resources
            .getInteger(com.audiencemedia.app2445.R.integer.list_child_count)

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        // positions past the data set use the base adapter's view type
        if (position >= dataSet.count()) {
            return super.getItemViewType(position)
        }

        val imageUrl: String? = context.resources.getBoolean(R.bool.is_tablet).let {
            if (it) {
                dataSet[position].imageLandscape
            } else {
                dataSet[position].imagePortrait
            }
        }

        // 1 is the horizontal layout, 2 the square one (see onCreateViewHolder)
        return if (imageUrl.isNullOrEmpty() && dataSet[position].excerpt.isNullOrEmpty()) {
            // No image and no excerpt gives 1, and no image with an excerpt gives 2 in the next
            // branch, whatever the size fields hold.
            1
        } else if (imageUrl.isNullOrEmpty()) {
            2
        } else {
            // When there is an image and aspectRatio is present, aspectRatio decides the type:
            // 0.75 gives 1, while 1.0 or 1.5 gives 2.
            dataSet[position].aspectRatio?.let {
                if (it < 1.0) {
                    1
                } else {
                    2
                }
            } ?: {
                // When aspectRatio is missing, the lambda runs. If both dimensions are known, a
                // width above 160 and a height above 330 give 1, so 200 by 400 gives 1 and 200 by
                // 300 gives 2. A missing width or height gives 1.
                if (dataSet[position].width != null && dataSet[position].height != null) {
                    if (dataSet[position].width!! > 160 &&
                        dataSet[position].height!! > 330
                    ) {
                        1
                    } else {
                        2
                    }
                } else {
                    1
                }
            }()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tocStoryEntity: TocArticle = dataSet[position]
        // A holder of any other type is left unbound, since this when has no else branch.
        when (holder) {
            is StoryImageViewHolder -> bindSquareIssueViewHolder(holder, tocStoryEntity, position)
            is CoverStoryViewHolder -> bindHorizontalIssueViewHolder(holder, tocStoryEntity, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        // Only type 1 gets the horizontal card. Every other value, including whatever
        // super.getItemViewType returns, inflates the square story layout.
        if (viewType == 1) {
            val binding = StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
            holder = CoverStoryViewHolder(binding)
        } else {
            val binding = StoryRecyclerItemBinding.inflate(inflater, parent, false)
            holder = StoryImageViewHolder(binding)
        }

        return holder
    }
}
