/*
 * Runs a two-level issue filter dialog: a menu of filter options, and for a chosen option a list
 * of its possible values. Choosing a menu entry goes to the presenter, which calls back
 * showFilterOptions to push a values fragment onto the child back stack and switch the header to
 * that option. Choosing a value reports it to the presenter and pops back to the menu, while apply
 * notifies the presenter and dismisses. The lists given to newInstance reach the code through
 * getFilterTypes and getRestoredOptions. The presenter starts loading on attach, and its change
 * listener is removed on detach.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FilterIssuesDialogFragmentBinding
import com.audiencemedia.app2445.R
import com.calnovo.sdk.R as SdkR
import filter.ui.FilterApplyListener
import filter.ui.IssueFilterListener
import javax.inject.Inject
import app.presentation.FilterPresenter
import app.presentation.FilterView
import app.subscription.FilterOption
import app.subscription.FilterType

class FilterDialogFragment : FilterIssuesDialogBase(), FilterView, IssueFilterListener {

    @Inject
    lateinit var presenter: FilterPresenter

    private var _binding: FilterIssuesDialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared in
     * onDestroyView; any access outside that window throws from the !!.
     */
    private val binding get() = _binding!!

    /**
     * Kept so updateFilters can refresh the menu; after recreation it is looked up again in
     * onViewCreated rather than built anew.
     */
    private var filterMenuFragment: FilterMenuFragment? = null

    /**
     * Puts the header into main-menu state: list title, reset enabled, and close, image and
     * subtitle cleared.
     */
    private fun hideSubmenuTitles() = with(binding) {
        zbshHeader.setTitle(getString(R.string.filter_list_title))
        zbshHeader.setResetListener { onResetClicked() }

        zbshHeader.setCloseListener(null)
        zbshHeader.setImage(null)
        zbshHeader.setSubTitle(null)
    }

    private fun showFilterMenuFragment() {
        // Reads presenter.filterOptions at this moment, and uses add rather than replace, so it is
        // only called when no saved state exists.
        filterMenuFragment = FilterMenuFragment.newInstance(presenter.filterOptions)
        childFragmentManager.beginTransaction()
            .add(binding.filterFragmentContainerView.id, filterMenuFragment!!)
            .commit()
    }

    private fun showSubmenuTitles(option: FilterOption) {
        with(binding) {
            // Reset is disabled while a submenu is open, so it can only be triggered from the main
            // menu.
            zbshHeader.setResetListener(null)
            // Closing a submenu goes back without telling the presenter about any choice.
            zbshHeader.setCloseListener { showMenu() }
            zbshHeader.setTitle(option.type.name)
            zbshHeader.setSubTitle(option.value.displayName)

            // Only Category and Language set an icon; other types keep the image that
            // hideSubmenuTitles cleared.
            when (option.type) {
                FilterType.Category -> zbshHeader.setImage(SdkR.drawable.ic_category)
                FilterType.Language -> zbshHeader.setImage(SdkR.drawable.ic_language)
                else -> { }
            }
        }
    }

    // ***********************************************************************************************
    //  FilterView METHODS
    // ***********************************************************************************************

    override fun showFilterOptions(selected: FilterOption, from: List<FilterOption>) {
        // Uses replace with a back stack entry, so the popBackStackImmediate call in showMenu
        // brings the menu back.
        childFragmentManager.beginTransaction()
            .replace(
                binding.filterFragmentContainerView.id,
                FilterItemsFragment.newInstance(selected, from)
            )
            .addToBackStack(null)
            .commit()

        showSubmenuTitles(selected)
    }

    override fun updateFilters(options: List<FilterOption>) {
        // Does nothing while no menu fragment is known.
        filterMenuFragment?.refreshMenuOptions(options)
    }

    // ***********************************************************************************************
    //  IssueFilterListener METHODS
    // ***********************************************************************************************

    override fun onApplyClicked() {
        // The presenter is told to apply before the dialog is dismissed.
        presenter.onApplyFilters()
        dismiss()
    }

    override fun onFilterSelected(selectedOption: FilterOption) {
        presenter.onFilterSelected(selectedOption)
        showMenu()
    }

    private fun showMenu() {
        // Pops synchronously and does nothing when the back stack is empty, as on the main menu.
        childFragmentManager.popBackStackImmediate()

        hideSubmenuTitles()
    }

    override fun onOptionMenuSelected(menuOptionSelected: FilterOption) {
        presenter.openFilterOptions(menuOptionSelected)
    }

    override fun onResetClicked() {
        presenter.onResetFilters()
    }

    // ***********************************************************************************************
    //  PUBLIC METHODS
    // ***********************************************************************************************

    fun setOnFilterChangedListener(listener: FilterApplyListener) {
        presenter.registerOnFilterChangedListener(listener)
    }

    // ***********************************************************************************************
    //  BACKGROUND METHODS
    // ***********************************************************************************************

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Loading starts here, before any view exists, so the presenter can hold data by the time
        // the menu is built.
        presenter.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the returned root becomes the dialog's
        // view.
        _binding = FilterIssuesDialogFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDetach() {
        super.onDetach()

        // Pairs with setOnFilterChangedListener, so the listener does not outlive the attachment.
        presenter.unregisterOnFilterChangedListener()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState == null) {
            showFilterMenuFragment()
        }
        // Pops nothing on a fresh dialog but resets the header to the main list title, reset
        // listener and empty image and subtitle.
        showMenu()
        // After recreation the fragment manager has restored the menu fragment itself, so it is
        // found again for updateFilters.
        if (savedInstanceState != null) {
            filterMenuFragment = childFragmentManager.fragments
                .filterIsInstance<FilterMenuFragment>()
                .firstOrNull()
        }
    }

    /**
     * A missing argument gives an empty list, while getRestoredOptions returns null, so absence
     * stays distinguishable there.
     */
    override fun getFilterTypes(): List<FilterType> =
        arguments?.getParcelableArrayList<FilterType>(ARGS_FILTER_TYPES).orEmpty()

    override fun getRestoredOptions(): List<FilterOption>? =
        arguments?.getParcelableArrayList(ARGS_FILTER_OPTIONS)

    companion object {
        private const val ARGS_FILTER_OPTIONS = "ARGS_FILTER_OPTIONS"
        private const val ARGS_FILTER_TYPES = "ARGS_FILTER_TYPES"

        val TAG: String = FilterDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(filterTypes: List<FilterType>?,
                        filterOptions: List<FilterOption>?): FilterDialogFragment {
            val fragment = FilterDialogFragment()
            val args = Bundle().apply {
                // A null list is simply left out of the bundle; each list is copied into an
                // ArrayList because putParcelableArrayList requires one.
                filterOptions?.let {
                    putParcelableArrayList(ARGS_FILTER_OPTIONS, ArrayList(it))
                }
                filterTypes?.let {
                    putParcelableArrayList(ARGS_FILTER_TYPES, ArrayList(it))
                }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
