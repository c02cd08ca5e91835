/*
 * Binds a list of IssueLink items to one of three card layouts: story square, table-of-contents
 * card or horizontal issue card. getItemViewType and onCreateViewHolder pick the layout from each
 * item's runtime class, while onBindViewHolder picks the binding branch from the adapter-wide type
 * string, so type and the list contents must agree. Card clicks go to OnClickItemListener together
 * with the adapter's listCode, type and title. The setters replace those fields after
 * construction, and because the click lambdas read the fields when the click happens, a change
 * also reaches cards that are already bound.
 */
package com.calnovo.baseapplication.base.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.ArticleEntity
import app.model.IssueLink
import app.story.StorySquareViewHolder
import app.story.StoryTocViewHolder
import app.subscription.IssueItem
import app.ui.binding.IssueRecyclerItemHorizontalBinding
import app.ui.binding.StoryRecyclerItemSquareBinding
import app.ui.binding.TocCardBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.IssueViewHolder
import app.magazine.TocArticle
import com.bumptech.glide.Glide
import ui.extensions.ImageLoader
import ui.extensions.StringUtils2

/**
 * type selects the binding branch: "article", "toc_article", or anything else (null included) for
 * issue cards.
 */
class ContentListAdapter(
    private val mContext: Context,
    private val mDataset: ArrayList<IssueLink>,
    private var mOnClickItemListener: OnClickItemListener?,
    private var listCode: String?,
    private var type: String?,
    private var title: String?
) : DetachClearingAdapter<RecyclerView.ViewHolder>() {

    /** Public methods **/

    override fun getContext(): Context {
        return mContext
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    /**
     * onCreateViewHolder must use these same numbers; the default from super, 0, falls to its
     * issue-card branch.
     */
    override fun getItemViewType(position: Int): Int {
        // 1: story card, 5: table of contents card, anything else: issue card
        return when (val item = mDataset[position]) {
            is ArticleEntity -> 1
            is TocArticle -> 5
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With type "article", every item must be an ArticleEntity because the cast here is not
        // safe; a holder of another class only skips setup and the click handler.
        if (type == "article") {
            val storyEntity: ArticleEntity = mDataset[position] as ArticleEntity
            val holderStorySquare =
                holder as? StorySquareViewHolder
            holderStorySquare?.setup(
                storyEntity.title,
                storyEntity.issue,
                storyEntity.publication,
                storyEntity.excerpt,
                storyEntity.readingTime,
                storyEntity.thumbnail
            )
            val cArticle = holderStorySquare?.layout
            cArticle?.let { layout ->
                layout.root.setOnClickListener {
                    // listCode and type are read when the click happens, and null values are sent
                    // as empty strings.
                    mOnClickItemListener?.onClickRecyclerItem(
                        layout.root,
                        storyEntity,
                        listCode ?: "",
                        position,
                        type ?: "",
                        storyEntity.title ?: ""
                    )
                }
            }
            (holder.itemView).contentDescription =
                getContext().resources.getString(
                    R.string.a11y_list_article_card,
                    storyEntity.title
                )
        } else if(type == "toc_article") {
            val tocArticle: TocArticle = mDataset[position] as TocArticle
            // The tablet check uses a boolean resource, so tablets get the landscape image and
            // phones the portrait one.
            val imageUrl = if (getContext().resources.getBoolean(com.calnovo.sdk.R.bool.is_tablet)) {
                tocArticle.imageLandscape
            } else { tocArticle.imagePortrait }

            // An empty section string falls back to the localized "in this issue" title.
            val sectionName = if (tocArticle.section.isEmpty())
                getContext().getString(R.string.in_this_issue_title)
            else
                tocArticle.section


            // The safe cast means a holder created for another view type gets no setup or click
            // handler, but it still gets the content description below.
            val holderStory = holder as? StoryTocViewHolder
            holderStory?.setup(
                tocArticle.title,
                sectionName,
                tocArticle.excerpt,
                tocArticle.readingTime ?: "",
                imageUrl
            )

            val cArticle = holderStory?.layout
            cArticle?.let { layout ->
                layout.root.setOnClickListener {
                    mOnClickItemListener?.onClickRecyclerItem(
                        layout.root,
                        tocArticle,
                        listCode ?: "",
                        position,
                        type ?: "",
                        tocArticle.title
                    )
                }
            }

            (holder.itemView).contentDescription =
                getContext().resources.getString(
                    R.string.a11y_list_article_card,
                    tocArticle.title
                )
        }

        else {
            // For an item that is not an IssueItem, issueEntity is null, so the name texts are
            // cleared and the description is built with null arguments.
            val issueEntity = mDataset[position] as? IssueItem
            holder.itemView.setOnClickListener {
                // Unlike the article branches, this branch sends no click at all while type, title
                // or listCode is null, instead of sending empty strings.
                if (type != null && title != null && listCode != null) {
                    mOnClickItemListener?.onClickRecyclerItem(
                        holder.itemView.findViewById(R.id.iv_cover),
                        issueEntity!!,
                        listCode!!,
                        position,
                        type!!,
                        title!!
                    )
                }
            }
            // Items without a cover image get the view cleared, so a recycled view does not keep
            // the image it last showed.
            issueEntity?.coverImage?.let { coverImage ->
                ImageLoader.loadImage(
                    holder.itemView.findViewById<ImageView>(R.id.iv_cover),
                    StringUtils2.toUri(coverImage)
                )
            } ?: holder.itemView.findViewById<ImageView>(R.id.iv_cover)?.let {
                // Clearing through Glide cancels any load still pending for this recycled view, so
                // a late result cannot overwrite the empty image.
                Glide.with(it).clear(it)
                it.setImageDrawable(null)
            }
            holder.itemView.findViewById<TextView>(R.id.tv_publication_name)?.text =
                issueEntity?.publicationName
            holder.itemView.findViewById<TextView>(R.id.tv_issue_name)?.text =
                issueEntity?.issueName
            (holder.itemView).contentDescription =
                getContext().resources.getString(
                    R.string.a11y_list_issue_card,
                    issueEntity?.publicationName,
                    issueEntity?.issueName
                )
        }
    }

    /**
     * The mapping is 1 to a story square, 5 to a TOC card, and anything else to an issue card,
     * matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> {
                val binding =
                    StoryRecyclerItemSquareBinding.inflate(inflater, parent, false)
                holder = StorySquareViewHolder(binding)
            }
            5 -> {
                val binding =
                    TocCardBinding.inflate(inflater, parent, false)
                holder = StoryTocViewHolder(
                    binding
                )
            }
            else -> {
                val binding =
                    IssueRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
                holder = IssueViewHolder(
                    binding
                )
            }
        }
        return holder
    }

    /**
     * The new code shows up in clicks on cards that are already bound, because click handlers read
     * the field when clicked.
     */
    fun setListCode(listCode: String) {
        this.listCode = listCode
    }

    fun setOnClickItemListener(mOnClickItemListener: OnClickItemListener?) {
        this.mOnClickItemListener = mOnClickItemListener
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Already bound cards keep their current binding; the new type only applies when a view is
     * bound again.
     */
    fun setType(type: String) {
        this.type = type
    }

    /** Interfaces **/

    interface OnClickItemListener {
        /**
         * clickedView is the card root for articles and the cover ImageView for issues; title is
         * the article title or the adapter title.
         */
        fun onClickRecyclerItem(
            clickedView: View,
            clickedItem: IssueLink,
            listTitle: String,
            position: Int,
            type: String,
            title: String
        )
    }
}
