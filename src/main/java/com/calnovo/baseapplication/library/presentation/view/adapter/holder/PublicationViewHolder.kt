/*
 * Shows a publication row with up to ten stacked covers, its name and a plural count of issues or
 * bookmarks. loadImages walks slots 0 to 9 through getImageViewByPosition. It loads each given
 * cover and tags the slot with that cover string as its transition name, and hides unused slots
 * while clearing their name. getLoadedImageViews then collects the slots whose transition name is
 * non-null, so its result follows the last bind. The count uses the full list size, which may
 * exceed ten, while only the first ten covers are drawn.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.audiencemedia.app2445.R
import app.ui.binding.ItemLibraryPublicationIssuesBinding
import ui.extensions.ImageLoader
import androidx.core.net.toUri

class PublicationViewHolder(
    val viewBinding: ItemLibraryPublicationIssuesBinding
) : LibraryViewHolder(viewBinding.root) {

    /**
     * Checks the slots in the same front-to-deepest order as positions 0 to 9, so after binding
     * three covers it returns the front, middle and first deeper view.
     */
    fun getLoadedImageViews(): Array<ImageView> = ArrayList<ImageView>().apply {
        viewBinding.ivCoverFront.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverMiddle.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper2.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper3.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper4.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper5.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper6.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper7.addIfNotEmpty(this)
        viewBinding.entitlementsByTitleCoversId.ivCoverDeeper8.addIfNotEmpty(this)
    }.toTypedArray()

    fun bind(publicationName: String, coverImages: List<String>, isBookmark: Boolean) {
        loadImages(coverImages)
        viewBinding.tvPublicationName.text = publicationName
        if (isBookmark) {
            // getQuantityString picks the plural form from the count and also formats it into the
            // text, for example with a count of 1 or 5.
            viewBinding.tvIssueName.text = itemView.context.resources.getQuantityString(
                R.plurals.my_lib_bookmarks_count,
                coverImages.size,
                coverImages.size
            )
        } else {
            viewBinding.tvIssueName.text = itemView.context.resources.getQuantityString(
                R.plurals.my_lib_issues_count,
                coverImages.size,
                coverImages.size
            )
        }
    }

    /**
     * Keeps the view whenever its transition name is non-null; an empty cover string sets a name
     * of "" and still counts.
     */
    private fun ImageView.addIfNotEmpty(list: MutableList<ImageView>) {
        transitionName?.let {
            list.add(this)
        }
    }

    private fun PublicationViewHolder.loadImages(list: List<String>) {
        // Ten slots, matching positions 0 to 9 in getImageViewByPosition; covers past the tenth
        // are not shown.
        repeat(10) { index ->
            val itemImage = getImageViewByPosition(index)
            if (index < list.size) {
                itemImage.visibility = View.VISIBLE
                val transitionName = list[index]
                ViewCompat.setTransitionName(itemImage, transitionName)
                // An empty cover string loads Uri.EMPTY instead of parsing "".
                val filePdfCover =
                    transitionName.takeIf { it.isNotEmpty() }?.toUri() ?: Uri.EMPTY
                ImageLoader.load(itemImage, filePdfCover)
            } else {
                // INVISIBLE keeps the slot's space in the layout, and the null name removes the
                // slot from getLoadedImageViews.
                itemImage.visibility = View.INVISIBLE
                itemImage.transitionName = null
            }
        }
    }

    private fun PublicationViewHolder.getImageViewByPosition(position: Int): ImageView {
        // Position 0, and any number outside 1 to 9, maps to the front cover.
        return when (position) {
            1 -> viewBinding.entitlementsByTitleCoversId.ivCoverMiddle
            2 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper
            3 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper2
            4 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper3
            5 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper4
            6 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper5
            7 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper6
            8 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper7
            9 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper8
            else -> viewBinding.ivCoverFront
        }
    }
}
