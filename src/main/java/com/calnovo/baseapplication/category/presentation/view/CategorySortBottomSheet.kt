/*
 * Shows a bottom sheet for picking how issues are sorted (most popular, recommended or
 * alphabetical), marks the current choice, reports a tap to a listener and then closes itself. The
 * starting choice comes from the arguments that newInstance writes, or from the saved state after
 * recreation; onSaveInstanceState writes to the same SORTING key. onCreateView inflates the
 * binding, onViewCreated sets up the header and the selection before wiring the clicks, and
 * onDestroyView drops the binding. The recommended row is hidden when the configuration repository
 * reports that recommended sorting is disabled.
 */
package com.calnovo.baseapplication.category.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogFragmentCategorySortFilterBinding
import com.audiencemedia.app2445.R
import javax.inject.Inject
import config.ConfigurationRepository
import app.sorting.IssueSorting
import extensions.hide

class CategorySortBottomSheet : CategorySortBottomSheetBase() {

    /**
     * This is read in configureViews, so injection must finish before onViewCreated runs, or the
     * lateinit access throws.
     */
    @Inject
    internal lateinit var configurationRepository: ConfigurationRepository

    /**
     * This is set only through setListener and is kept in neither the arguments nor the saved
     * state, so after recreation it is null until set again. Until then, taps only change the
     * selection.
     */
    private var listener: OnSortSelectedListener? = null

    /**
     * The most recent choice: it starts from the arguments or the saved state and is replaced on
     * each tap. It stays null when neither bundle holds a value.
     */
    private var selectedSorting: IssueSorting? = null

    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: DialogFragmentCategorySortFilterBinding? = null

    fun setListener(listener: OnSortSelectedListener) {
        this.listener = listener
    }

    private fun configureViews(savedInstanceState: Bundle?) = with(binding) {
        zbshHeader.setTitle(getString(R.string.issue_list_sort_title))
        zbshHeader.setSubTitle(null)
        if (!configurationRepository.isRecommendedSortEnabled()) {
            recommendedSortType.hide()
        }
        // The saved state wins over the arguments. For example, if the sheet was opened with
        // Recommended and the saved bundle holds AlphabeticalSorting, AlphabeticalSorting is
        // restored and marked.
        selectedSorting = (savedInstanceState ?: arguments)?.getParcelable(SORTING)
        selectedSorting?.let { toggleOptions(it) }
    }

    /**
     * The listener is notified at once, but dismissal is posted 300 ms later. The marks update
     * that toggleOptions posted first therefore runs before the sheet closes.
     */
    private fun selectOption(optionType: IssueSorting) {
        selectedSorting = optionType
        toggleOptions(optionType)

        listener?.onSortSelected(optionType)
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, NAV_DELAY)
    }

    private fun setListeners() = with(binding) {
        mostPopularSortType.setOnClickListener {
            selectOption(IssueSorting.MostPopularSorting)
        }
        recommendedSortType.setOnClickListener {
            selectOption(IssueSorting.Recommended)
        }
        alphabeticalSortType.setOnClickListener {
            selectOption(IssueSorting.AlphabeticalSorting)
        }
    }

    /**
     * The update is posted to the main looper instead of being applied directly, so a call from
     * configureViews takes effect after the current onViewCreated pass. Each row is marked
     * selected only when it equals optionType. jumpDrawablesToCurrentState skips the state-change
     * animation.
     */
    private fun toggleOptions(optionType: IssueSorting) = Handler(
        Looper.getMainLooper()
    ).post {
        binding.mostPopularSortType.setSelectedStatus(optionType == IssueSorting.MostPopularSorting)
        binding.mostPopularSortType.jumpDrawablesToCurrentState()
        binding.recommendedSortType.setSelectedStatus(optionType == IssueSorting.Recommended)
        binding.recommendedSortType.jumpDrawablesToCurrentState()
        binding.alphabeticalSortType.setSelectedStatus(optionType == IssueSorting.AlphabeticalSorting)
        binding.alphabeticalSortType.jumpDrawablesToCurrentState()
    }

    interface OnSortSelectedListener {
        fun onSortSelected(sortingType: IssueSorting)
    }

    companion object {
        val TAG: String = CategorySortBottomSheet::class.java.simpleName
        /**
         * This key is shared by the newInstance arguments and the saved instance state.
         */
        const val SORTING = "SORTING"
        /**
         * The delay, in milliseconds, between reporting a selection and dismissing the sheet.
         */
        private const val NAV_DELAY = 300L

        fun newInstance(sortingType: IssueSorting) =
            CategorySortBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(SORTING, sortingType)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentCategorySortFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is written even when it is null, which makes a later restore yield no selection.
        outState.putParcelable(SORTING, selectedSorting)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews(savedInstanceState)
        setListeners()
    }
}
