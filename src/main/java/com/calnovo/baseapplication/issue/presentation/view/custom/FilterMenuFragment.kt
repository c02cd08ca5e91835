/*
 * Shows the menu of filter options in a list with an apply button. Taps on a menu entry go to the
 * parent through onOptionMenuSelected, and taps on the button go through onApplyClicked.
 * newInstance stores the options in the arguments. onViewCreated reads them back and sets up the
 * layout manager, spacing decoration and adapter. The parent can push a new list later with
 * refreshMenuOptions, which updates both the adapter and the stored arguments. The parent must
 * implement IssueFilterListener, because onAttach casts it to that type.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.subscription.FilterOption
import app.ui.SpaceItemDecoration
import app.ui.binding.FilterIssuesMenuFragmentBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.presentation.view.adapter.FilterMenuAdapter
import filter.ui.IssueFilterListener

class FilterMenuFragment : FilterMenuFragmentBase() {

    companion object {
        const val ARGS_FILTER_MENU = "ARGS_FILTER_MENU"
        val TAG = FilterMenuFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(filterOptions: List<FilterOption>): FilterMenuFragment = FilterMenuFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(
                    ARGS_FILTER_MENU,
                    filterOptions.toCollection(ArrayList())
                )
            }
        }
    }

    private var _binding: FilterIssuesMenuFragmentBinding? = null
    private val binding: FilterIssuesMenuFragmentBinding get() = _binding!!

    private lateinit var menuItemCallback: IssueFilterListener
    private var adapter: FilterMenuAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting parent fragment receives the menu events
        menuItemCallback = parentFragment as IssueFilterListener

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FilterIssuesMenuFragmentBinding.inflate(inflater, container, false)
        .let {
            _binding = it
            binding.root
        }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val filterOptions = it.getParcelableArrayList<FilterOption>(ARGS_FILTER_MENU) as List<FilterOption>

            binding.filterRecyclerMenu.layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that changes in adapter content do not change its own size,
            // so it can skip relayout of itself.
            binding.filterRecyclerMenu.setHasFixedSize(true)
            // The spacing between menu rows comes from a dimension resource.
            binding.filterRecyclerMenu.addItemDecoration(
                SpaceItemDecoration(
                    context!!,
                    R.dimen.filter_recycler_decoration_margin
                )
            )

            adapter = FilterMenuAdapter { filterMenuOption ->
                menuItemCallback.onOptionMenuSelected(filterMenuOption)
            }.apply {
                // The adapter starts empty, and this call loads the options read from the
                // arguments.
                refreshMenuOptions(filterOptions)
            }
            binding.filterRecyclerMenu.adapter = adapter
        }

        // Set outside the arguments block, so the apply button still reports clicks when no
        // arguments exist.
        binding.applyButton.setOnClickListener {
            menuItemCallback.onApplyClicked()
        }
    }

    fun refreshMenuOptions(filterOptions: List<FilterOption>) {
        // adapter is assigned only in onViewCreated when arguments exist. Before that, this call
        // changes neither the list shown nor the arguments.
        adapter?.let {
            it.refreshMenuOptions(filterOptions)
            // Writing the list back means a later onViewCreated, such as after the view is
            // recreated, starts from the newest list instead of the one given to newInstance.
            arguments?.putParcelableArrayList(ARGS_FILTER_MENU, filterOptions.toCollection(ArrayList()))
        }
    }
}
