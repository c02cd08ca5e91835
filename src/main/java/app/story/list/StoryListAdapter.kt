/*
 * Binds StoryView items into two RecyclerView layouts on top of LoadingFooterAdapter: a horizontal
 * cover item (view type 1) and a square image item (view type 2). getItemViewType picks the layout
 * from the story's image, excerpt, aspect ratio and size, onCreateDataViewHolder inflates the
 * matching binding, and onBindDataViewHolder routes to a per-layout bind method. Both bind methods
 * attach a click listener that reports the story and its position. ShimmerConfig supplies the
 * ghost-mode layout and item count.
 */
package app.story.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoryRecyclerItemBinding
import app.ui.binding.StoryRecyclerItemHorizontalBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.adapter.LoadingFooterAdapter
import com.calnovo.baseapplication.base.presentation.view.CoverStoryViewHolder
import com.calnovo.baseapplication.base.presentation.view.StoryImageViewHolder
import content.feed.StoryView
import wd.DateFormatter
import ui.extensions.StringUtils2
import app.ui.ShimmerConfig

class StoryListAdapter(
    context: Context?,
    data: List<StoryView>,
    private val onClickIssueItemListener: OnIssueItemClickListener?
) : LoadingFooterAdapter<StoryView, RecyclerView.ViewHolder>(context, data),
    ShimmerConfig {

    override val shimmerSpanCount: Int?
        get() = null

    override val shimmerLayoutId: Int = R.layout.feature_article_item_ghost_mode

    /**
     * Read from the list_child_count integer resource on every access.
     */
    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.list_child_count)

    /**
     * getItemViewType reads this copy; binding reads items through the base class's getItem.
     */
    private var data: List<StoryView> = data

    fun interface OnIssueItemClickListener {
        fun onClickIssueItem(storyView: StoryView, position: Int)
    }

    // View types: 1 = horizontal story item, 2 = square story item
    override fun getItemViewType(position: Int): Int =
        if (position >= data.size) {
            // Positions past the story data are left to the base adapter's view type.
            super.getItemViewType(position)
        } else if (StringUtils2.isNullOrEmpty(data[position].image) && StringUtils2.isNullOrEmpty(data[position].excerpt)) {
            1
        } else if (StringUtils2.isNullOrEmpty(data[position].image)) {
            2
        } else {
            // An aspect ratio below 1 picks the horizontal item, otherwise square, e.g. 0.75 → 1
            // and 1.5 → 2.
            val layoutOrientation =
                data[position].aspectRatio?.let {
                    if (it < 1) {
                        1
                    } else {
                        2
                    }
                }

            if (layoutOrientation != null) {
                layoutOrientation
            } else {
                // Without a ratio, known dimensions with width at most 160 or height at most 330
                // choose square, e.g. 150×400 → 2; 800×600 or a missing dimension → 1.
                if (data[position].width != null && data[position].height != null &&
                    (data[position].width!! <= 160 || data[position].height!! <= 330)
                ) {
                    2
                } else {
                    1
                }
            }
        }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any view type other than 2 reaching here, including 1, inflates the horizontal cover
            // layout.
            2 -> {
                val binding = LayoutInflater.from(parent.context).run {
                    StoryRecyclerItemBinding.inflate(this, parent, false)
                }
                StoryImageViewHolder(binding)
            }

            else -> {
                val binding = LayoutInflater.from(parent.context).run {
                    StoryRecyclerItemHorizontalBinding.inflate(this, parent, false)
                }
                CoverStoryViewHolder(binding)
            }
        }

    override fun onBindDataViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val storyView = getItem(position)

        // Holders of other types are left unbound here.
        when (viewHolder) {
            is StoryImageViewHolder -> {
                bindSquareStoryViewHolder(viewHolder, storyView, position)
            }
            is CoverStoryViewHolder -> {
                bindHorizontalStoryViewHolder(viewHolder, storyView, position)
            }
        }
    }

    private fun bindHorizontalStoryViewHolder(
        viewHolder: CoverStoryViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        val relatedIssue = storyView.relatedIssue
        val publicationTitle = relatedIssue?.publicationName ?: ""
        // Category shows only when the story has an author; without a related issue name, the
        // author stands in as issue title.
        val storyCategory = if (storyView.author.isNotEmpty()) storyView.category else ""
        val issueTitle = relatedIssue?.issueName
            ?: if (storyView.author.isNotEmpty()) storyView.author else ""
        // A positive reading time, e.g. 5, renders as "5" plus the product_minutes string; zero or
        // null falls back to the formatted publication date, or empty when that is null.
        val storyTime = if (storyView.readingTime != null && storyView.readingTime!! > 0) {
            "${storyView.readingTime} ${context.resources.getString(R.string.product_minutes)}"
        } else {
            DateFormatter.format(storyView.publicationDate) ?: ""
        }

        viewHolder.setup(
            issueTitle,
            storyView.title,
            null,
            publicationTitle,
            storyCategory,
            storyView.excerpt ?: "",
            storyTime,
            storyView.image,
            3,
            10
        )

        // The listener captures the position at bind time.
        viewHolder.itemView.setOnClickListener {
            onClickIssueItemListener?.onClickIssueItem(storyView, position)
        }
    }


    private fun bindSquareStoryViewHolder(
        viewHolder: StoryImageViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        // Unlike the horizontal item, the issue title stays empty without a related issue name,
        // and a zero reading time still renders with minutes.
        val relatedIssue = storyView.relatedIssue
        val publicationTitle = relatedIssue?.publicationName ?: ""
        val storyCategory = if (storyView.author.isNotEmpty()) storyView.category else ""
        val issueTitle = relatedIssue?.issueName ?: ""
        // Unlike the horizontal item, this does not fall back to the date. A null reading time is
        // rendered as an empty string.
        val storyTime = storyView.readingTime?.let {
            "$it ${context.resources.getString(R.string.product_minutes)}"
        } ?: ""

        viewHolder.setup(
            issueTitle,
            storyView.title,
            null,
            publicationTitle,
            storyCategory,
            storyView.excerpt ?: "",
            storyTime,
            storyView.image
        )

        viewHolder.itemView.setOnClickListener {
            onClickIssueItemListener?.onClickIssueItem(storyView, position)
        }
    }
}
