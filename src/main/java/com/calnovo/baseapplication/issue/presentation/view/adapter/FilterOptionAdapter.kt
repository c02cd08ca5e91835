/*
 * Lists the values of one filter as radio buttons, checks the one whose value equals the
 * preselected option's value, and passes the tapped FilterOption to the callback. The list and the
 * selection are fixed at construction, so showing a different selection means building a new
 * adapter.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterOptionViewHolderBinding
import com.audiencemedia.app2445.R
import app.subscription.FilterOption

class FilterOptionAdapter(
    private val dataset: List<FilterOption>,
    private val selectedOption: FilterOption?,
    private val onFilterChangedListener: (FilterOption) -> Unit
) : RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>() {

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
        val filterItem = dataset[position]
        holder.bind(filterItem)

        // With no preselected option nothing is checked; otherwise only value is compared, so an
        // item whose value equals selectedOption.value is checked. Setting this on every bind also
        // clears a check left behind by a recycled holder.
        holder.itemView.findViewById<RadioButton>(R.id.filter_option).isChecked =
            selectedOption?.let { filterItem.value == selectedOption.value } ?: false

        holder.itemView.findViewById<RadioButton>(R.id.filter_option).setOnClickListener {
            onFilterChangedListener(filterItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FilterOptionViewHolderBinding.inflate(inflater, parent, false)
        return FilterOptionViewHolder(binding)
    }

    class FilterOptionViewHolder(private val itemViewBinding: FilterOptionViewHolderBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(item: FilterOption) {
            itemViewBinding.filterOption.text = item.value.displayName
        }
    }
}
