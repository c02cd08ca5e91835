/*
 * Fills a RecyclerView with four kinds of library rows: single issues, issues grouped by
 * publication, single bookmarks and bookmarks grouped by publication. submitList hands new lists
 * to an AsyncListDiffer, and every position lookup reads its current list. getItemViewType picks
 * the row type from the item's class, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder sets the selection overlay and the options icon from isInBulkMode, then binds
 * the row and attaches click handlers that forward to singleListener or
 * publicationListenerLibrary. libraryViewType sets only the shimmer placeholder layout and column
 * count.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.presentation.model.LibraryBookmarkView
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.PublicationBookmarksView
import com.calnovo.baseapplication.library.presentation.model.PublicationIssuesView
import com.calnovo.baseapplication.library.presentation.model.PublicationSummary
import com.calnovo.baseapplication.library.presentation.model.SelectableItem
import com.calnovo.baseapplication.library.presentation.model.SingleIssueView
import com.calnovo.baseapplication.library.presentation.view.DownloadProgressButton
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.BookmarkViewHolder
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.IssueEntitlementViewHolder
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.LibraryViewHolder
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.PublicationViewHolder
import app.ui.binding.ItemLibraryPublicationIssuesBinding
import app.ui.binding.LibraryBookmarkItemBinding
import app.ui.binding.LibrarySingleIssueBinding
import app.ui.ShimmerConfig

internal class LibraryAdapter : RecyclerView.Adapter<LibraryViewHolder>, ShimmerConfig {
    /**
     * Gets clicks on grouped publication rows; while it is null those clicks do nothing.
     */
    var publicationListenerLibrary: PublicationItemClickListener? = null
    /**
     * Gets clicks, long-clicks, options taps and download cancels for single issue and bookmark
     * rows.
     */
    var singleListener: LibraryItemClickListener? = null
    /**
     * Chooses only the shimmer configuration; the row types come from the items themselves.
     */
    var libraryViewType: LibraryViewType
    /**
     * Read when a row is bound and again when its options area is tapped, so rows bound earlier
     * keep their old options-icon visibility until they are bound again.
     */
    var isInBulkMode: Boolean = false

    private val diffCallback: DiffUtil.ItemCallback<SelectableItem> = LibraryDiffCallback()
    /**
     * The differ holds the current list and reports changes to this adapter through the callback
     * below.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    private val context: Context

    constructor(context: Context, libraryViewType: LibraryViewType) : super() {
        this.context = context
        this.libraryViewType = libraryViewType
        // With stable ids, getItemId must give each item its own id that stays the same across
        // list updates.
        setHasStableIds(true)
    }

    fun getItem(position: Int): SelectableItem? {
        // An index outside the list throws rather than returning null.
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    // Stable id built from publication id, issue id and, for bookmarks, the page or story
    override fun getItemId(position: Int): Long {
        val item = differ.currentList[position]

        if (item is SingleIssueView) {
            // Example: publicationId 12 and issueId 345 give 1200000345; ids stay apart only while
            // issueId is below 100000000.
            return (item.issue.publicationId * 100000000L + item.issue.issueId)
        }

        if (item is PublicationIssuesView) {
            // Grouped rows use the bare publication id.
            return item.publicationId.toLong()
        }

        if (item is LibraryBookmarkView) {
            val bookmark = item.bookmark
            // pdfIndex takes precedence over storyId, and 0 is used when both are null.
            val subId = bookmark.pdfIndex ?: bookmark.storyId ?: 0
            // Example: publicationId 12, issueId 345 and pdfIndex 7 give 1200000000 + 34500 + 7 =
            // 1200034507; subId must stay below 100 to avoid running into the next issue.
            return (bookmark.publicationId * 100000000L +
                    bookmark.issueId * 100L + subId)
        }

        if (item is PublicationBookmarksView) {
            return item.publicationId.toLong()
        }

        // Any other item type gets id 0.
        return 0L
    }

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]

        // The else branch covers PublicationBookmarksView and any other SelectableItem; the
        // ordinal returned here is mapped back with LibraryViewType.get.
        return when (item) {
            is SingleIssueView -> LibraryViewType.VIEW_TYPE_SINGLE_ISSUE
            is PublicationIssuesView -> LibraryViewType.VIEW_TYPE_PUBLICATION_ISSUES
            is LibraryBookmarkView -> LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK
            else -> LibraryViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS
        }.ordinal
    }

    override val shimmerLayoutId: Int
        get() = when (libraryViewType) {
            // Only the single-bookmark type uses the bookmark placeholder; every other type uses
            // the issue placeholder.
            LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK -> R.layout.bookmark_ghost_mode
            else -> R.layout.issue_item_ghost_mode
        }

    override val shimmerSpanCount: Int?
        get() = when (libraryViewType) {
            LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK -> context.resources.getInteger(R.integer.bookmarks_columns)
            else -> context.resources.getInteger(R.integer.issues_columns)
        }

    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.list_child_count)

    fun submitList(list: List<SelectableItem>?) {
        // AsyncListDiffer computes the diff off the main thread and then updates the adapter;
        // passing null clears the list.
        differ.submitList(list)
    }

    internal class LibraryDiffCallback : DiffUtil.ItemCallback<SelectableItem>() {
        override fun areItemsTheSame(
            oldItem: SelectableItem,
            newItem: SelectableItem
        ): Boolean {
            // Issues match only when both items are of the same class and share an issueId.
            if ((oldItem is SingleIssueView && newItem is SingleIssueView)
                || (oldItem is PublicationIssuesView && newItem is PublicationIssuesView)
            ) {
                if (oldItem.issueId == newItem.issueId) {
                    return true
                }
            } else if (oldItem is LibraryBookmarkView && newItem is LibraryBookmarkView) {
                // Bookmarks also need equal storyId and pdfIndex. If either bookmarkItem is null
                // the pair counts as different, so the row is removed and re-inserted instead of
                // updated. Pairs of PublicationBookmarksView always fall through to false.
                if (oldItem.issueId == newItem.issueId) {
                    if (oldItem.bookmarkItem != null) {
                        if (newItem.bookmarkItem != null) {
                            if (oldItem.bookmarkItem!!.storyId == (newItem).bookmarkItem!!.storyId) {
                                if (oldItem.bookmarkItem!!.pdfIndex ==
                                    newItem.bookmarkItem!!.pdfIndex
                                ) {
                                    return true
                                }
                            }
                        }
                    }
                }
            }
            return false
        }

        override fun areContentsTheSame(
            oldItem: SelectableItem,
            newItem: SelectableItem
        ): Boolean {
            // Contents are compared with the item types' equals.
            return (oldItem == newItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LibraryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType. Both grouped types fall into the
        // else branch and share one layout and holder class.
        val library = LibraryViewType.get(viewType)
        when (library) {
            LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK -> {
                val binding = LibraryBookmarkItemBinding.inflate(inflater, parent, false)
                return BookmarkViewHolder(binding)
            }

            LibraryViewType.VIEW_TYPE_SINGLE_ISSUE -> {
                val binding = LibrarySingleIssueBinding.inflate(inflater, parent, false)
                return IssueEntitlementViewHolder(binding)
            }

            else -> {
                val binding = ItemLibraryPublicationIssuesBinding.inflate(inflater, parent, false)
                return PublicationViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val item = differ.currentList[position]
        // A recycled holder may carry another item's state, so overlay and options visibility are
        // set both ways on every bind.
        configureBulkModeIfSelected(holder, item)
        configureMoreOptionsAction(holder)
        // The casts below rely on getItemViewType and onCreateViewHolder choosing the same holder
        // class for the same item.
        val libraryViewType = LibraryViewType.get(getItemViewType(position))
        when (libraryViewType) {
            LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK -> showSingleBookmark(
                holder as BookmarkViewHolder,
                item as LibraryBookmarkView
            )
            LibraryViewType.VIEW_TYPE_SINGLE_ISSUE -> showSingleIssue(
                holder as IssueEntitlementViewHolder,
                item as SingleIssueView
            )
            else -> showPublicationItems(
                holder as PublicationViewHolder,
                item as PublicationSummary,
                libraryViewType
            )
        }
    }

    private fun configureBulkModeIfSelected(
        holder: LibraryViewHolder,
        item: SelectableItem
    ) {
        val selectedItem =
            holder.itemView.findViewById<View?>(R.id.issue_checkable_layer_id)
        selectedItem?.visibility =
            if (item.isSelected) View.VISIBLE else View.GONE
    }

    private fun configureMoreOptionsAction(holder: LibraryViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.iv_options)
            ?.visibility = if (isInBulkMode) View.GONE else View.VISIBLE
    }

    private fun showPublicationItems(
        holder: PublicationViewHolder,
        item: PublicationSummary,
        viewType: LibraryViewType?
    ) {
        holder.bind(
            item.publicationName, item.coverImages,
            viewType === LibraryViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS
        )
        bindPublicationListeners(holder, item.publicationId, item.publicationName)
    }

    private fun showSingleIssue(
        holder: IssueEntitlementViewHolder,
        item: SingleIssueView
    ) {
        holder.bind(item.issue)
        bindSingleListeners(item.issue, holder)
    }

    private fun showSingleBookmark(
        holder: BookmarkViewHolder,
        item: LibraryBookmarkView
    ) {
        holder.bind(item)
        bindSingleListeners(item.bookmark, holder)
    }

    private fun bindSingleListeners(
        libraryItem: LibraryItem,
        holder: LibraryViewHolder
    ) {
        // Rebinding replaces these listeners, so each one captures the item currently shown in the
        // holder.
        holder.itemView.findViewById<View?>(R.id.clickable_area)?.setOnClickListener {
            // singleListener is read when the click happens, so a listener set after binding still
            // receives clicks.
            this@LibraryAdapter.singleListener
                ?.onClickLibraryView(libraryItem)
        }
        holder.itemView.findViewById<View?>(R.id.clickable_area)
            ?.setOnLongClickListener {
                this@LibraryAdapter.singleListener
                    ?.onLongClickLibraryView(libraryItem)
                // Returning true consumes the long click.
                true
            }
        holder.itemView.findViewById<View?>(R.id.entitlement_recycler_item_mylib_options_rl)
            ?.setOnClickListener {
                // In bulk mode the options area acts like a tap on the row itself, instead of
                // opening more options.
                if (isInBulkMode) {
                    singleListener?.onClickLibraryView(libraryItem)
                } else {
                    singleListener?.onClickMoreOptions(libraryItem)
                }
            }
        val downloadIssueProgressBtn =
            holder.itemView.findViewById<DownloadProgressButton?>(
                R.id.download_issue_progress_btn
            )
        downloadIssueProgressBtn?.setOnClickListener(onDownloadClickListener(libraryItem))
    }

    private fun onDownloadClickListener(libraryItem: LibraryItem): DownloadProgressButton.DownloadButtonClickListener {
        return object : DownloadProgressButton.DownloadButtonClickListener {
            /**
             * Idle and finish taps are ignored here; only a cancel is forwarded, as a request to
             * stop the download.
             */
            override fun onIdleButtonClick(view: View) { }

            override fun onFinishButtonClick(view: View) { }

            override fun onCancelButtonClick(view: View) {
                singleListener?.onStopDownloadingContent(
                    libraryItem
                )
            }
        }
    }

    private fun bindPublicationListeners(
        holder: PublicationViewHolder,
        publicationId: Int,
        publicationName: String
    ) {
        // The whole row is clickable for publication rows, and no long-click handler is set for
        // them.
        holder.itemView.setOnClickListener {
            publicationListenerLibrary?.onPublicationItemClicked(
                publicationId,
                publicationName
            )
        }
    }
}
