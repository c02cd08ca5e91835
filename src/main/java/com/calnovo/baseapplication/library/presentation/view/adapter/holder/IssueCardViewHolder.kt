/*
 * Binds an IssueItem to a card row. The cover image string serves both as the cover view's
 * transition name and as the Uri loaded into it. The image is grayscaled for expired checkouts,
 * and the publication and issue names fill the two texts.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter.holder

import androidx.core.view.ViewCompat
import com.calnovo.baseapplication.base.presentation.transformation.GrayScaleTransformation
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import app.ui.binding.IssueRecyclerItemBinding
import ui.extensions.ImageLoader
import androidx.core.net.toUri

class IssueCardViewHolder(val viewBinding: IssueRecyclerItemBinding)
    : LibraryViewHolder(viewBinding.root) {

    fun bind(issue: IssueItem) {
        // Evaluates to coverImage in both branches, so an empty cover gives an empty name and an
        // empty Uri.
        val transitionName = if(issue.coverImage.isNotEmpty()) issue.coverImage else ""
        ViewCompat.setTransitionName(viewBinding.ivCover, transitionName)
        if (issue.isAnExpiredCheckout) {
            ImageLoader.load(viewBinding.ivCover, transitionName.toUri(), GrayScaleTransformation())

        } else {
           ImageLoader.load(viewBinding.ivCover, transitionName.toUri())
        }
        viewBinding.tvPublicationName.text = issue.publicationName
        viewBinding.tvIssueName.text = issue.name
    }
}
