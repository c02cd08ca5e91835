/*
 * The base adapter for page thumbnail overviews. It binds ThumbnailItem rows from a layout the
 * subclass chooses and colors each row by reader theme and by bottom-sheet mode. It tracks the
 * visible page so that a change rebinds only the old and new rows. A theme change rebinds
 * everything. The companion converts a page index into an adapter row for single or double page
 * display.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesBaseViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

import kotlin.math.floor

abstract class PagesBaseOverviewAdapter<T : PagesBaseViewHolder>(
    context: Context,
    protected var dataset: List<ThumbnailItem>?,
    private val layoutRes: Int,
    protected var currentTheme: ReaderTheme?,
    private var isBottomSheetMode: Boolean
) : BaseAnimatedRecyclerAdapter<T>() {

    /**
     * Fulfils the base class's abstract context. It is also used for the orientation check and for
     * resolving theme colors.
     */
    override var context: Context = context

    private var currentVisiblePage: Int = 0

    /**
     * In landscape, two pages share a row, so page 5 refreshes row 2. In portrait, page 5
     * refreshes row 4. Negative pages are not refreshed, and passing the current value does
     * nothing.
     */
    fun setCurrentVisiblePage(currentVisiblePage: Int) {
        if (currentVisiblePage != this.currentVisiblePage) {
            val isLandscapeOverview = UIUtilsSDK.isLandscape(context)
            val oldPos = this.currentVisiblePage
            this.currentVisiblePage = currentVisiblePage

            if (oldPos >= 0) {
                notifyItemChanged(if (isLandscapeOverview) oldPos / 2 else oldPos - 1)
            }

            if (currentVisiblePage >= 0) {
                notifyItemChanged(if (isLandscapeOverview) currentVisiblePage / 2 else currentVisiblePage - 1)
            }
        }
    }

    /**
     * The page index serves as the stable id. A null or empty dataset gives NO_ID, while a
     * position past a non-empty dataset throws.
     */
    override fun getItemId(position: Int) =
        dataset?.takeIf { it.isNotEmpty() }?.get(position)?.pageIndex?.toLong() ?: RecyclerView.NO_ID

    /**
     * Overrides must call super so that the base hook runs and theme colors are applied.
     */
    @CallSuper
    override fun onBindViewHolder(holder: T, position: Int) {
        super.onBindViewHolder(holder, position)
        applyTheme(holder)
    }

    @Suppress("DEPRECATION")
    private fun applyTheme(holder: PagesBaseViewHolder) {
        // Each theme sets the folio text color and a background that differs between bottom sheet
        // and full overview. A null theme leaves a recycled holder's previous colors in place.
        // tvFolioNumber must be non-null whenever a theme is set.
        when (currentTheme) {
            ReaderTheme.LIGHT -> {
                holder.tvFolioNumber!!.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.zsdk_reader_gray
                    )
                )
                holder.itemView.setBackgroundColor(if (isBottomSheetMode) {
                    ContextCompat.getColor(context, R.color.zsdk_pdf_day_mode_bottom_sheet_bkg)
                } else {
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                })
            }
            ReaderTheme.SEPIA -> {
                holder.tvFolioNumber!!.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.zsdk_reader_toolbar_text_sepia
                    )
                )
                holder.itemView.setBackgroundColor(if (isBottomSheetMode) {
                    ContextCompat.getColor(context, R.color.zsdk_pdf_sepia_mode_bottom_sheet_bkg)
                } else {
                    ContextCompat.getColor(
                        context, R.color.zsdk_overview_sepia_mode_bkg
                    )
                })
            }
            ReaderTheme.GREY -> {
                holder.tvFolioNumber!!.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.zsdk_overview_grey_mode_page_text
                    )
                )
                holder.itemView.setBackgroundColor(if (isBottomSheetMode) {
                    ContextCompat.getColor(context, R.color.zsdk_pdf_grey_mode_bottom_sheet_bkg)
                } else {
                    ContextCompat.getColor(context, R.color.zsdk_overview_grey_mode_bkg)
                })
            }
            ReaderTheme.DARK -> {
                holder.tvFolioNumber!!.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.zsdk_reader_gray
                    )
                )
                holder.itemView.setBackgroundColor(if (isBottomSheetMode) {
                    ContextCompat.getColor(context, R.color.zsdk_pdf_night_mode_bottom_sheet_bkg)
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.zsdk_overview_dark_mode_bkg
                    )
                })
            }
            null -> {}
        }
    }

    protected fun constructView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    /**
     * Compares against the value last passed to setCurrentVisiblePage.
     */
    protected fun isCurrentPage(position: Int) = position == currentVisiblePage

    fun updateCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
        notifyDataSetChanged()
    }

    companion object {
        /**
         * An index of zero or less yields row 0. For displayMode 2, an even page steps back to the
         * odd page before it, then row = floor(page / 2) + 1. Pages 4 and 3 both give floor(1.5) +
         * 1 = 2, and page 1 gives 1. Any other mode returns the index unchanged.
         */
        fun convertRelativeIndexToAdapterIndex(index: Int, displayMode: Int): Int {
            if (index <= 0) {
                return 0
            }

            var innerIndex = index

            // fix adapter index for double page mode
            if (displayMode == 2) {
                // for double page mode, if page is even, we should decrement it, to fit into an odd page.
                innerIndex = if (innerIndex % 2 == 0) innerIndex - 1 else innerIndex

                // adapter index
                innerIndex = floor((innerIndex / 2.0)).toInt() + 1
            }

            return innerIndex
        }
    }
}
