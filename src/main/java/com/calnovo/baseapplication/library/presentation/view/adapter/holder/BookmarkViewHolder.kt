/*
 * Fills one bookmark row from a LibraryBookmarkView. It picks the PDF or story thumbnail and turns
 * it into a network or file Uri. It sets the title, publication, issue and a short,
 * locale-formatted date-added text, then loads the image through ImageLoader. Bookmarks from an
 * expired checkout get a grayscale image and the quaternary label color on all three texts. Others
 * get a normal image with label and secondary label colors. Each bind sets every text, text color
 * and the selection layer's visibility, so values from a recycled row are replaced.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter.holder

import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.audiencemedia.app2445.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.calnovo.baseapplication.base.presentation.transformation.GrayScaleTransformation
import com.calnovo.baseapplication.library.presentation.model.LibraryBookmarkView
import app.ui.binding.LibraryBookmarkItemBinding
import android.net.Uri
import ui.extensions.ImageLoader
import androidx.core.net.toUri
import java.io.File
import java.text.DateFormat
import java.util.Locale

class BookmarkViewHolder(
    val viewBinding: LibraryBookmarkItemBinding
) : LibraryViewHolder(viewBinding.root) {

    fun bind(singleBookmarkView: LibraryBookmarkView) {
        with(viewBinding) {
            val bookmark = singleBookmarkView.bookmark
            // PDF bookmarks use the page thumbnail and others the story thumbnail; either may be
            // null, which leads to the image being cleared below.
            val imageUrl = if (bookmark.isPdf) {
                bookmark.pdfThumbNail
            } else {
                bookmark.storyThumbnail
            }

            // URLUtil.isNetworkUrl is true for http and https strings, which are parsed as they
            // are. Any other string is treated as a local path, so a value like "/cache/thumb.jpg"
            // becomes a file Uri.
            val imgSource = imageUrl?.let {
                if (URLUtil.isNetworkUrl(imageUrl)) {
                    imageUrl.toUri()
                } else {
                    Uri.fromFile(File(imageUrl))
                }
            }

            if (bookmark.isPdf) {
                // PDF bookmarks have no story title, so the title is a formatted page label built
                // from folioNumber.
                tvTitle.text = itemView.context.getString(
                    R.string.bookmark_title_page,
                    bookmark.folioNumber
                )
            } else {
                tvTitle.text = bookmark.storyTitle
            }

            tvPublicationName.text = bookmark.publicationName
            tvIssueName.text = bookmark.name
            // SHORT style in the device's default locale, inserted into the date-added string.
            val formattedDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
                .format(bookmark.createdAt)
            viewBookmarkItemDateAddedTv.text = itemView.context.getString(
                R.string.bookmark_title_date_added, formattedDate)

            // Cancels any Glide request still targeting this reused view and drops its drawable,
            // so a row without a thumbnail never shows an earlier bookmark's image.
            if (imgSource == null) {
                Glide.with(ivStoryImage).clear(ivStoryImage)
                ivStoryImage.setImageDrawable(null)
            }

            if (bookmark.isFromAnExpiredCheckout()) {
                // With no thumbnail no load runs; the image was cleared above.
                imgSource?.let {
                    // Grayscale is applied before the center crop to mark the checkout as expired.
                    ImageLoader.load(
                        ivStoryImage,
                        it,
                        GrayScaleTransformation(),
                        CenterCrop()
                    )
                }
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.calnovo.sdk.R.color.quaternary_label
                    )
                )
                tvPublicationName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.calnovo.sdk.R.color.quaternary_label
                    )
                )
                tvIssueName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.calnovo.sdk.R.color.quaternary_label
                    )
                )
            } else {
                // Active bookmarks load in full color with only the center crop.
                imgSource?.let {
                    ImageLoader.load(
                        ivStoryImage,
                        imgSource,
                        CenterCrop()
                    )
                }
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.calnovo.sdk.R.color.label
                    )
                )
                tvPublicationName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.calnovo.sdk.R.color.label
                    )
                )
                // The issue name uses the secondary color here, unlike the other two texts.
                tvIssueName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.calnovo.sdk.R.color.secondary_label
                    )
                )
            }

            // GONE rather than INVISIBLE, so an unselected row hides any overlay left over from a
            // reused selected row.
            bookmarkCheckableLayerId.checkableLayer.visibility =
                if (bookmark.isSelected) View.VISIBLE else View.GONE
        }
    }
}
