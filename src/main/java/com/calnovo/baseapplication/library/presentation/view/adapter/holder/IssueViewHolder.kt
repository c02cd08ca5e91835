/*
 * Binds an IssueItem to the horizontal issue row. The cover string is set as the cover view's
 * transition name and also parsed as the image Uri, with a grayscale transformation when the
 * checkout has expired. The publication and issue names are copied into the two text views.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter.holder

import androidx.core.view.ViewCompat
import com.calnovo.baseapplication.base.presentation.transformation.GrayScaleTransformation
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import app.ui.binding.IssueRecyclerItemHorizontalBinding
import ui.extensions.ImageLoader
import androidx.core.net.toUri

class IssueViewHolder(val viewBinding: IssueRecyclerItemHorizontalBinding)
    : LibraryViewHolder(viewBinding.root) {

    fun bind(issue: IssueItem) {
        // Evaluates to coverImage either way; an empty cover leads to loading an empty Uri.
        val transitionName = if(issue.coverImage.isNotEmpty()) issue.coverImage else ""
        ViewCompat.setTransitionName(viewBinding.ivCover, transitionName)
        if (issue.isAnExpiredCheckout) {
            ImageLoader.load(
                viewBinding.ivCover,
                transitionName.toUri(),
                GrayScaleTransformation()
            )
        } else {
           ImageLoader.load(viewBinding.ivCover, transitionName.toUri())
        }
        viewBinding.tvPublicationName.text = issue.publicationName
        viewBinding.tvIssueName.text = issue.name
    }
}
