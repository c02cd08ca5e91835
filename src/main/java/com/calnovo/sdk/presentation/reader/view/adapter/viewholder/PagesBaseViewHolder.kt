/*
 * Provides a shared base for page-thumbnail holders in a bottom sheet. It loads a page image,
 * preferring a local file over a remote address. It also resizes the thumbnail views to fixed
 * dimensions chosen by the sheet's state. Portrait mode resizes a container plus one image, and
 * landscape mode resizes two side-by-side images and leaves the container alone. Both sizing paths
 * finish in two private helpers that write width and height back through layoutParams.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem

import android.net.Uri
import ui.extensions.loadImage

abstract class PagesBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable and never assigned in this class, so it stays null unless something outside sets
     * it.
     */
    var tvFolioNumber: TextView? = null

    /**
     * The file is used only when imageFile is non-null and exists on disk. Otherwise thumbnailUrl
     * is parsed, with null replaced by an empty string before parsing.
     */
    open fun bindContentPage(context: Context, thumbnailImageView: ImageView, item: ThumbnailItem) {
        if (item.imageFile?.exists() == true) {
            thumbnailImageView.loadImage(Uri.fromFile(item.imageFile))
        } else {
            thumbnailImageView.loadImage(Uri.parse(item.thumbnailUrl.orEmpty()))
        }

        // The background is cleared right after the load is requested, so it no longer shows
        // behind the image view's drawable.
        thumbnailImageView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Only STATE_EXPANDED and STATE_COLLAPSED change anything. Any other sheet state, such as
     * dragging or settling, leaves the current sizes as they are.
     */
    open fun setImageSizePortrait(
        context: Context,
        state: Int,
        pageThumbnailContainer: ConstraintLayout,
        ivThumbnail: ImageView
    ) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // getDimension returns pixels as a Float and toInt truncates it, so a value of
                // 120.7 px becomes 120.
                setConstraintLayoutParams(
                    pageThumbnailContainer,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_canvas_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_canvas_height).toInt()
                )
                setImageViewParams(
                    ivThumbnail,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
                )
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                setConstraintLayoutParams(
                    pageThumbnailContainer,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_canvas_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_canvas_height).toInt()
                )
                setImageViewParams(
                    ivThumbnail,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
                )
            }
        }
    }

    /**
     * The left and right thumbnails always get identical sizes, and the container is not resized
     * in either state.
     */
    open fun setImageSizeLandscape(
        context: Context,
        state: Int,
        pageThumbnailContainer: ConstraintLayout,
        ivThumbnailLeft: ImageView,
        ivThumbnailRight: ImageView
    ) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                setImageViewParams(
                    ivThumbnailLeft,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
                )
                setImageViewParams(
                    ivThumbnailRight,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
                )
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                setImageViewParams(
                    ivThumbnailLeft,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
                )
                setImageViewParams(
                    ivThumbnailRight,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
                )
            }
        }
    }

    /**
     * layoutParams must already be attached, because the view has to have a parent first.
     * Reassigning the same object through the setter triggers a new layout pass, which mutating
     * the fields alone does not do.
     */
    private fun setConstraintLayoutParams(view: ConstraintLayout, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    /**
     * This is the same write-back as setConstraintLayoutParams, typed for ImageView.
     */
    private fun setImageViewParams(view: ImageView, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        view.layoutParams = layoutParams
    }
}
