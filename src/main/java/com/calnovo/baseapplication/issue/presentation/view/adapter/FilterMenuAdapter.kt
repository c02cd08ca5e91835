/*
 * Shows filter menu rows, each with a filter type's name, the display name of its current value
 * and an icon picked by type, and passes a tapped row's FilterOption to the callback given at
 * construction. refreshMenuOptions replaces the whole list, sorted by FilterTypeComparator, and
 * triggers a full rebind. onCreateViewHolder and onBindViewHolder then read dataset by position.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterMenuViewHolderBinding
import com.calnovo.sdk.R
import app.subscription.FilterOption
import app.subscription.FilterType

class FilterMenuAdapter(private val onMenuClickedListener : (FilterOption) -> Unit) :
    RecyclerView.Adapter<FilterMenuAdapter.FilterMenuViewHolder>() {

    /**
     * Public and mutable, so any change made outside refreshMenuOptions must also notify the
     * adapter, or the item count and the bound rows fall out of step.
     */
    val dataset = arrayListOf<FilterOption>()

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun refreshMenuOptions(menuOptionList: List<FilterOption>) {
        dataset.clear()
        // sortedWith is stable, so options that share a type keep the order they were passed in.
        dataset.addAll(menuOptionList.sortedWith(FilterTypeComparator()))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterMenuViewHolder, position: Int) {
        val filterItem = dataset[position]
        holder.bind(filterItem)

        holder.itemView.setOnClickListener {
            onMenuClickedListener(filterItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FilterMenuViewHolderBinding.inflate(inflater, parent, false)
        return FilterMenuViewHolder(binding)
    }

    class FilterMenuViewHolder(
        binding: FilterMenuViewHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val filterMenuTitle = binding.title

        private val filterMenuSelection = binding.selection

        private val filterMenuImage = binding.image

        fun bind(item: FilterOption) {
            filterMenuTitle.text = item.type.name
            filterMenuSelection.text = item.value.displayName
            when (item.type) {
                FilterType.Category -> filterMenuImage.setImageResource(R.drawable.ic_category)
                FilterType.Language -> filterMenuImage.setImageResource(R.drawable.ic_language)
            }
        }
    }

    class FilterTypeComparator : Comparator<FilterOption> {
        override fun compare(o1: FilterOption, o2: FilterOption) : Int {
            // Orders only by the natural ordering of FilterType; the option values are never
            // compared.
            return compareValues(o1.type, o2.type)
        }
    }
}
