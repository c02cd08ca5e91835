/*
 * Shows IssueItem search results as issue cards with one row type: every row is inflated as an
 * IssueCardViewHolder and bound from the item's cover, publication name and issue name. The list
 * and click listener come from SearchResultsAdapter. A tap reports the cover image view together
 * with the item and its position.
 */
package com.calnovo.baseapplication.search.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.subscription.IssueItem
import app.ui.binding.IssueRecyclerItemBinding
import com.bumptech.glide.Glide
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.IssueCardViewHolder
import ui.extensions.loadImage
import androidx.core.net.toUri

class SearchIssueAdapter(
    context: Context,
    dataSet: List<IssueItem>,
    onClickItemListener: OnClickItemListener<IssueItem>,
) : SearchResultsAdapter<IssueItem>(context, dataSet, onClickItemListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IssueCardViewHolder(
            IssueRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val issueView = dataSet[position]
        // The cast holds because onCreateViewHolder builds nothing but IssueCardViewHolder.
        bindIssueViewHolder(viewHolder as IssueCardViewHolder, issueView, position)
    }

    private fun bindIssueViewHolder(
        issueViewHolder: IssueCardViewHolder,
        issueView: IssueItem,
        position: Int,
    ) {
        // With a null cover, no image load is started for this row and the view is cleared, so a
        // recycled row does not keep an earlier image.
        issueView.coverImage?.let {
            // The cover string is parsed into a Uri with toUri before loadImage gets it.
            issueViewHolder.viewBinding.ivCover.loadImage(it.toUri())
        } ?: issueViewHolder.viewBinding.ivCover.let {
            Glide.with(it).clear(it)
            it.setImageDrawable(null)
        }
        issueViewHolder.viewBinding.tvPublicationName.text = issueView.publicationName
        issueViewHolder.viewBinding.tvIssueName.text = issueView.issueName
        issueViewHolder.itemView.setOnClickListener {
            // The cover image view, not the tapped row, goes to the listener as the view argument.
            onClickItemListener.onClick(
                issueViewHolder.viewBinding.ivCover,
                issueView,
                position
            )
        }
    }
}
