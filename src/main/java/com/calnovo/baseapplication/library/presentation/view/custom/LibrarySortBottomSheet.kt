/*
 * Shows a bottom sheet of up to three library sort choices and reports the one the user taps. An
 * injected SortingSelector holds the selected SortOption, and this class acts as its
 * SortingOptionsView: the presenter tells it which rows to show and which row to mark. When the
 * view is created, the click listeners are set first. Then the presenter is asked to show or hide
 * options, and the option from the arguments is selected. A row tap selects its option, then after
 * 300 ms passes it to the SortListener and dismisses. Dismissing also calls onDismissLibrarySort.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.LibrarySortDialogBinding

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.SortListener
import com.calnovo.baseapplication.library.presentation.view.SortingOptionsView
import com.calnovo.baseapplication.library.presentation.view.SortingSelector

import javax.inject.Inject

import extensions.hide
import extensions.show

class LibrarySortBottomSheet : LibrarySortBottomSheetHiltFragment(), SortingOptionsView {

    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null accessor below throws if it
     * is used outside that window.
     */
    private var _binding: LibrarySortDialogBinding? = null
    private val binding: LibrarySortDialogBinding get() = _binding!!
    /**
     * Optional. When it is null, the selection and dismiss callbacks are dropped.
     */
    private var librarySortListener: SortListener? = null

    @Inject
    lateinit var presenter: SortingSelector

    /**
     * Reads the presenter on every access, so it reflects the latest tap before the delayed
     * listener call fires.
     */
    val selectedSortType: SortOption
        get() = presenter.getSelectedOption()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LibrarySortDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        configureViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SORTING, presenter.getSelectedOption())
    }

    private fun setListeners() {
        // Each row records its option with the presenter before scheduling, so the delayed block
        // in applyAndDissmiss reads the new selection.
        binding.dateAddedSortType.setOnClickListener {
            presenter.selectOption(SortOption.AddedDateSortOption)
            applyAndDissmiss()
        }
        binding.publishDateSortType.setOnClickListener {
            presenter.selectOption(SortOption.PublishDateSortOption)
            applyAndDissmiss()
        }
        binding.alphabeticalSortType.setOnClickListener {
            presenter.selectOption(SortOption.TitleSortOption)
            applyAndDissmiss()
        }
    }

    private fun applyAndDissmiss() {
        // Posts to the main looper with a 300 ms delay. The selection is read when the block runs,
        // not when it is posted.
        Handler(Looper.getMainLooper()).postDelayed({
            librarySortListener?.onSortSelected(presenter.getSelectedOption())
            dismiss()
        }, 300)
    }

    private fun configureViews() {
        presenter.showOrHideSortingOptions()
        binding.zbshHeader.setTitle(getString(R.string.sort_title))
        binding.zbshHeader.setSubTitle(null)
        // Runs after showOrHideSortingOptions, so the option from the arguments (set by
        // newInstance or updateSortType) is applied last. With no arguments or no SORTING entry,
        // nothing is selected here.
        arguments?.getParcelable<SortOption>(SORTING)?.let { presenter.selectOption(it) }
    }

    fun setLibrarySortListener(librarySortListener: SortListener) {
        this.librarySortListener = librarySortListener
    }

    override fun showOrHideSortingOptions(optionsToShow: List<SortOption>) {
        // Hides all three rows first, then shows only the listed ones. An empty list leaves every
        // row hidden, and a duplicate shows the same row again.
        listOf<SortDialogRow>(
            binding.dateAddedSortType,
            binding.publishDateSortType,
            binding.alphabeticalSortType
        ).forEach { it.hide() }
        optionsToShow.forEach { option ->
            when(option) {
                is SortOption.PublishDateSortOption -> binding.publishDateSortType.show()
                is SortOption.AddedDateSortOption -> binding.dateAddedSortType.show()
                is SortOption.TitleSortOption -> binding.alphabeticalSortType.show()
            }
        }
    }

    override fun toggleOptions(option: SortOption) {
        // Clears every row and snaps its drawables to the unselected state without a transition,
        // then marks exactly one row. Only the given option ends up selected.
        binding.dateAddedSortType.setSelectedStatus(false)
        binding.dateAddedSortType.jumpDrawablesToCurrentState()
        binding.publishDateSortType.setSelectedStatus(false)
        binding.publishDateSortType.jumpDrawablesToCurrentState()
        binding.alphabeticalSortType.setSelectedStatus(false)
        binding.alphabeticalSortType.jumpDrawablesToCurrentState()
        when (option) {
            is SortOption.PublishDateSortOption -> binding.publishDateSortType.setSelectedStatus(
                true
            )
            is SortOption.AddedDateSortOption -> binding.dateAddedSortType.setSelectedStatus(true)
            is SortOption.TitleSortOption -> binding.alphabeticalSortType.setSelectedStatus(true)
        }
    }

    override fun updateSortType(option: SortOption) {
        // Replaces the whole arguments bundle, which drops any other keys. The next configureViews
        // selects this option.
        val bundle = Bundle()
        bundle.putParcelable(SORTING, option)
        arguments = bundle
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        librarySortListener?.onDismissLibrarySort()
    }

    companion object {
        val TAG: String = LibrarySortBottomSheet::class.java.simpleName
        const val SORTING = "SORTING"

        /**
         * Puts the initial option into the arguments, where configureViews reads it back and
         * selects it.
         */
        fun newInstance(sortingType: SortOption): LibrarySortBottomSheet {
            val bundle = Bundle()
            bundle.putParcelable(SORTING, sortingType)
            val fragment = LibrarySortBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }
}
