/*
 * Shows a scrollable list of filter options with one option marked as selected, and passes each
 * tapped option to the parent fragment through IssueFilterListener.onFilterSelected. newInstance
 * packs the selected option and the full list into the arguments bundle. onViewCreated reads them
 * back, builds the adapter and scrolls to the selected entry. The listener is taken from the
 * parent in onAttach, so the parent fragment must implement IssueFilterListener. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.subscription.FilterOption
import app.ui.binding.FilterIssuesOptionFragmentBinding
import com.calnovo.baseapplication.issue.presentation.view.adapter.FilterOptionAdapter
import filter.ui.IssueFilterListener

class FilterItemsFragment : FilterOptionFragmentBase() {

    companion object {
        const val ARGS_FILTER_OPTIONS = "ARGS_FILTER_OPTIONS"
        const val ARGS_SELECTED_FILTER = "ARGS_SELECTED_FILTER"
        val TAG = FilterItemsFragment::class.java.simpleName

        /**
         * Both values go into the arguments as parcelables, so the fragment can rebuild its list
         * from them when Android recreates it.
         */
        @JvmStatic
        fun newInstance(selected: FilterOption, from: List<FilterOption>) =
            FilterItemsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_SELECTED_FILTER, selected)
                    putParcelableArrayList(ARGS_FILTER_OPTIONS, from as ArrayList<FilterOption>)
                }
            }
    }

    private var _binding: FilterIssuesOptionFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    protected val binding: FilterIssuesOptionFragmentBinding get() = _binding!!

    private lateinit var selectedItemCallback: IssueFilterListener
    private var adapter: FilterOptionAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting parent fragment receives the selection events
        selectedItemCallback = parentFragment as IssueFilterListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FilterIssuesOptionFragmentBinding.inflate(inflater, container, false)
        .let {
            _binding = it
            binding.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so a fragment that outlives its view does not keep the destroyed
        // view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the RecyclerView is left with no layout manager or adapter.
        arguments?.let {
            val filterOptions = it.getParcelableArrayList<FilterOption>(ARGS_FILTER_OPTIONS) as List<FilterOption>
            val selectedOption = it.getParcelable<FilterOption>(ARGS_SELECTED_FILTER)

            with(binding.filterRecyclerItems) {
                layoutManager = LinearLayoutManager(this@FilterItemsFragment.context)
                adapter = FilterOptionAdapter(filterOptions, selectedOption) { filterOption ->
                    selectedItemCallback.onFilterSelected(filterOption)
                }.also {
                    // The qualified name is needed because inside with, a bare adapter means the
                    // RecyclerView's property.
                    this@FilterItemsFragment.adapter = it
                }
            }

            // indexOf compares with equals and gives -1 when the selected option is null or
            // absent. For example, a selection at index 3 of 10 scrolls item 3 into view.
            filterOptions.indexOf(selectedOption).let { index ->
                if (index != -1)
                    binding.filterRecyclerItems.scrollToPosition(index)
            }
        }
    }
}
