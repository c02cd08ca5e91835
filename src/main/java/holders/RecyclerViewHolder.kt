/*
 * Wraps the storefront category row binding and exposes its nested RecyclerView so callers can
 * configure it.
 */
package holders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorefrontCategoryViewHolderBinding

class RecyclerViewHolder(val binding: StorefrontCategoryViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }
}
