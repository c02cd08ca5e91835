/*
 * Binds IssueItem entries into issue cards on top of LoadingFooterAdapter, overriding its
 * data-holder create and bind hooks and reading items through getItem. Each bind shows or hides
 * the selection layer, loads or clears the cover, fills in the publication and issue names, and
 * wires click and long-click to the optional listener together with issueListIdentifier. As a
 * ShimmerConfig it also describes the placeholder rows: their layout, no span count, and a row
 * count read from an integer resource.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ui.binding.IssueRecyclerItemBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.adapter.LoadingFooterAdapter
import com.calnovo.baseapplication.library.presentation.view.adapter.holder.IssueCardViewHolder
import app.subscription.IssueItem
import app.ui.ShimmerConfig
import com.bumptech.glide.Glide
import ui.extensions.ImageLoader
import ui.extensions.buildImageUrl

class IssueListAdapter(
    context: Context,
    private val listener: OnIssueClickListener?,
    private val issueListIdentifier: String
) : LoadingFooterAdapter<IssueItem, IssueCardViewHolder>(context, null), ShimmerConfig {

    @get:LayoutRes
    override val shimmerLayoutId: Int
        get() = R.layout.issue_item_ghost_mode

    override val shimmerSpanCount: Int?
        get() = null

    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.list_child_count)

    /**
     * Both callbacks receive the cover ImageView rather than the whole card, the identifier given
     * to the adapter, the position from the last bind, and a tag that this adapter always passes
     * as null.
     */
    interface OnIssueClickListener {
        fun onClickIssueItem(view: View, issueView: IssueItem, issueListIdentifier: String, position: Int, tag: String?)
        fun onLongClickIssueItem(view: View, issueView: IssueItem, issueListIdentifier: String, position: Int, tag: String?)
    }

    /**
     * Shows the checkable layer of the holder when the issue is selected and hides it otherwise
     *
     * @param issueViewHolder [IssueCardViewHolder] the holder containing the views
     * @param issueView [IssueItem] the bound issue
     */
    private fun configureBulkModeIfSelected(
        issueViewHolder: IssueCardViewHolder,
        issueView: IssueItem
    ) {
        // The lookup yields null when the layout has no such layer, and then nothing changes. When
        // the layer is present, its visibility is set on every bind so that a recycled holder
        // never keeps another item's selection state.
        val checkableLayer = issueViewHolder.itemView.findViewById<View>(R.id.issue_checkable_layer_id)
        checkableLayer?.let {
            it.visibility = if (issueView.isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): IssueCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = IssueRecyclerItemBinding.inflate(inflater, parent, false)
        return IssueCardViewHolder(view)
    }

    override fun onBindDataViewHolder(issueViewHolder: IssueCardViewHolder, position: Int) {
        getItem(position).apply {
            configureBulkModeIfSelected(issueViewHolder, this)

            // With no cover image the view is cleared so it does not keep a recycled holder's
            // image.
            val imageView = issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)
            coverImage?.let { image ->
                imageView?.let {
                    ImageLoader.load(view = imageView, imageUrl = buildImageUrl(image))
                }
            }
            if (coverImage == null) imageView?.let {
                Glide.with(it).clear(it)
                it.setImageDrawable(null)
            }

            issueViewHolder.itemView.findViewById<TextView>(R.id.tv_publication_name)?.let {
                it.text = publicationName
            }

            issueViewHolder.itemView.findViewById<TextView>(R.id.tv_issue_name)?.let {
                it.text = issueName
            }

            // position is the value from this bind and is refreshed only when the holder is
            // rebound. A null listener makes the tap do nothing.
            issueViewHolder.itemView.setOnClickListener {
                listener?.onClickIssueItem(view = issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover), issueView = this, issueListIdentifier = issueListIdentifier, position = position, tag = null)
            }

            issueViewHolder.itemView.setOnLongClickListener {
                listener?.onLongClickIssueItem(view = issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover), issueView = this, issueListIdentifier = issueListIdentifier, position = position, tag = null)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire, even when listener is null.
                true
            }
        }
    }
}
