/*
 * Feeds a RecyclerView with one thumbnail per item for the portrait page overview, so the item
 * count equals the list size. Each bind hands the thumbnail, the context and behaviorState to the
 * holder, styles the folio number through the base class's isCurrentPage, and sets a click
 * listener. Both the current-page check and the listener use the position shifted up by one.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesPortraitViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class PagesPortraitOverviewAdapter(context: Context,
                                   pages: List<ThumbnailItem>?,
                                   currentPage: Int,
                                   currentTheme: ReaderTheme?,
                                   shouldShowPageNumber: Boolean,
                                   private val onClickThumbnailItemListener: OnClickThumbnailItemListener?, behaviorState: Int) :
        PagesBaseOverviewAdapter<PagesPortraitViewHolder>(context, pages, currentPage, currentTheme, shouldShowPageNumber) {
    /**
     * The init block below overwrites this with the constructor argument, because it runs after
     * this initializer.
     */
    private var behaviorState = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagesPortraitViewHolder {
        return PagesPortraitViewHolder(constructView(parent))
    }

    override fun onBindViewHolder(holder: PagesPortraitViewHolder, position: Int) {
        // Position 0 becomes page 1, so page values here are one-based while dataset indices stay
        // zero-based.
        val positionCorrectedForPortrait = position + 1
        // A null dataset gives a count of 0, so no item is bound against a null list.
        val page: ThumbnailItem? = dataset?.get(position)
        holder.bind(context, page, behaviorState)
        changePageNumberStylePortrait(isCurrentPage(positionCorrectedForPortrait), holder)
        holder.itemView.setOnClickListener { v ->
            if (onClickThumbnailItemListener != null) {
                // Sends both the zero-based position and the one-based page, for example 4 and 5.
                onClickThumbnailItemListener.onClickThumbnailItem(position, positionCorrectedForPortrait)
            }
        }
        super.onBindViewHolder(holder, position)
    }

    private fun changePageNumberStylePortrait(isCurrentPage: Boolean, holder: PagesPortraitViewHolder) {
        // The container's selected flag follows the current-page check. The folio text takes the
        // accent colour when current and the theme's colour otherwise, with LIGHT and DARK sharing
        // the same grey. A null theme or any other theme keeps the existing colour.
        holder.pageThumbnailContainer.isSelected = isCurrentPage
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

    override fun getItemCount(): Int {
        return dataset?.size ?: 0
    }

    init {
        this.behaviorState = behaviorState
    }

    interface OnClickThumbnailItemListener {
        fun onClickThumbnailItem(position: Int, page: Int)
    }
}
