/*
 * Keeps the chosen library sort option and passes each selection to the view. A selection, default
 * or explicit, is stored first and then passed to view.toggleOptions. Whether the sorting controls
 * show depends on the options that the configuration repository reports.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.SortingOptionsView
import com.calnovo.baseapplication.library.presentation.view.SortingSelector

import javax.inject.Inject

class LibrarySortPresenter @Inject constructor(
    private val view: SortingOptionsView,
    private val libraryConfigurationRepository: LibraryConfigurationRepository
) : SortingSelector {

  /**
   * Unset until selectOption or selectDefaultOption runs; calling getSelectedOption before that
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var sortType: SortOption

  override fun getSelectedOption(): SortOption = sortType

  override fun selectDefaultOption() {
    selectOption(SortingSelector.DEFAULT_OPTION)
  }

  override fun selectOption(option: SortOption) {
    sortType = option
    view.toggleOptions(sortType)
  }

  override fun showOrHideSortingOptions() {
    view.showOrHideSortingOptions(libraryConfigurationRepository.getAvailableSortingOptions())
  }
}
