/*
 * Wraps a storefront list item binding and exposes it publicly for binding data.
 */
package holders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorefrontListViewHolderBinding

class ItemViewHolder(val binding: StorefrontListViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {}
