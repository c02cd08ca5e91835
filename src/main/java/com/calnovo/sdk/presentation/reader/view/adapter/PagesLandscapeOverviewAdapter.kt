/*
 * Feeds a RecyclerView with two-page spreads for the landscape page overview. Item 0 holds the
 * cover alone, each later item pairs two consecutive thumbnails, and an item that starts past the
 * last page holds the final thumbnail as a back cover. onBindViewHolder uses the position to pick
 * one of the three binders, then styles the folio number through the base class's isCurrentPage
 * and attaches a click listener. showRightToLeft mirrors the side of the spread each page lands
 * on, and behaviorState is passed unchanged to every holder bind call.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesLandscapeViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class PagesLandscapeOverviewAdapter(context: Context,
                                    pages: List<ThumbnailItem>?,
                                    currentPage: Int,
                                    currentTheme: ReaderTheme?,
                                    shouldShowPageNumber: Boolean,
                                    private val onClickThumbnailItemListener: OnClickThumbnailItemListener?,
                                    private val showRightToLeft: Boolean, behaviorState: Int) :
        PagesBaseOverviewAdapter<PagesLandscapeViewHolder>(context, pages, currentPage, currentTheme, shouldShowPageNumber) {
    /**
     * Starts at 0, but the init block sets it to the constructor argument; the init block runs
     * after this initializer because it comes later in the class body.
     */
    private var behaviorState = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagesLandscapeViewHolder {
        return PagesLandscapeViewHolder(constructView(parent))
    }

    override fun onBindViewHolder(holder: PagesLandscapeViewHolder, position: Int) {
        // This is the even index of the spread's second page: position 1 gives 2, so
        // bindContentPages receives 3 and reads indices 1 and 2, and the cover item gives 0.
        var pageNumber = position * 2
        if (position == FIRST_POSITION_OF_LIST) {
            bindCover(holder)
        } else {
            // With 6 pages, position 3 gives 6, which is not below 6, so this item binds only
            // index 5 as the back cover.
            if (pageNumber < (dataset?.size ?: 0)) {
                //bindContentPages reads the two pages right before the number it gets
                bindContentPages(holder, pageNumber + 1)
            } else {
                bindBackCover(holder)
            }
        }
        if (pageNumber < 0) {
            pageNumber = 0
        }
        // The cover checks 1, and position 1 checks 3.
        changePageNumberStyleLandscape(isCurrentPage(pageNumber + 1), holder)
        holder.itemView.setOnClickListener { v ->
            if (onClickThumbnailItemListener != null) {
                // pageNumber is read when the click happens, after the clamp above, so the
                // listener gets 0 for the cover and twice the position otherwise.
                onClickThumbnailItemListener.onClickThumbnailItem(position, pageNumber)
            }
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * An empty or null list binds nothing. In left-to-right order the cover goes to the right
     * slot, and in right-to-left order to the left slot.
     */
    private fun bindCover(holder: PagesLandscapeViewHolder) {
        if (!dataset.isNullOrEmpty()) {
            val page: ThumbnailItem? = dataset?.get(FIRST_POSITION_OF_LIST)
            if (page != null) {
                if (showRightToLeft) {
                    holder.bindLeftPage(page, behaviorState)
                } else {
                    holder.bindRightPage(page, behaviorState)
                }
            }
        }
    }

    private fun bindContentPages(holder: PagesLandscapeViewHolder, pageNumber: Int) {
        // With pageNumber 3 this reads index 1 and then index 2; the caller's bound check keeps
        // the higher index inside the list.
        var page = dataset?.get(pageNumber - SECOND_PAGE_DISPLACEMENT.toInt())
        val nextPage = dataset?.get(pageNumber - FIRST_PAGE_DISPLACEMENT.toInt())
        if (nextPage != null && page != null) {
            if (showRightToLeft) {
                holder.bindTwoPages(nextPage, page, behaviorState)
            } else {
                holder.bindTwoPages(page, nextPage, behaviorState)
            }
        }
    }

    private fun bindBackCover(holder: PagesLandscapeViewHolder) {
        // This is always the final thumbnail, placed on the side opposite the cover.
        val page: ThumbnailItem? = dataset?.let { it[it.size - LAST_PAGE_DISPLACEMENT.toInt()] }
        if (page != null) {
            if (showRightToLeft) {
                holder.bindRightPage(page, behaviorState)
            } else {
                holder.bindLeftPage(page, behaviorState)
            }
        }
    }

    private fun changePageNumberStyleLandscape(isCurrentPage: Boolean, holder: PagesLandscapeViewHolder) {
        // The container's selected flag follows the current-page check. The folio text uses the
        // accent colour when current and the theme's own colour otherwise. A null theme leaves the
        // colour unchanged, and a holder whose tvFolioNumber is null throws.
        holder.llThumbNailsCont.isSelected = isCurrentPage
        when (currentTheme) {
            ReaderTheme.LIGHT -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context,
                        if (isCurrentPage) R.color.common_colorAccent else R.color.zsdk_reader_gray))
            }
            ReaderTheme.SEPIA -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context,
                        if (isCurrentPage) R.color.common_colorAccent else R.color.zsdk_reader_toolbar_text_sepia))
            }
            ReaderTheme.GREY -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context,
                        if (isCurrentPage) R.color.common_colorAccent else R.color.zsdk_overview_grey_mode_page_text))
            }
            ReaderTheme.DARK -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context,
                        if (isCurrentPage) R.color.common_colorAccent else R.color.zsdk_reader_gray))
            }
            else -> {
            }
        }
    }

    //it's divided by 2 so each landscape item shows two pages
    //we are adding 1 more position for the cover page
    override fun getItemCount(): Int {
        // For example, 6 pages give 4 items and 5 pages give 3, so an odd page count leaves no
        // back-cover item.
        return if (!dataset.isNullOrEmpty())
            dataset!!.size / ITEM_COUNT_FACTOR_FOR_PORTRAIT + NUMBER_NEEDED_FOR_COVER
        else 0
    }

    init {
        this.behaviorState = behaviorState
    }

    companion object {
        private const val ITEM_COUNT_FACTOR_FOR_PORTRAIT = 2
        private const val NUMBER_NEEDED_FOR_COVER = 1
        private const val FIRST_POSITION_OF_LIST = 0
        private const val LAST_PAGE_DISPLACEMENT = 1.toByte()
        private const val FIRST_PAGE_DISPLACEMENT = 1.toByte()
        private const val SECOND_PAGE_DISPLACEMENT = 2.toByte()
    }

    /**
     * Receives the adapter position and the clicked spread's even page index.
     */
    interface OnClickThumbnailItemListener {
        fun onClickThumbnailItem(position: Int, page: Int)
    }
}
