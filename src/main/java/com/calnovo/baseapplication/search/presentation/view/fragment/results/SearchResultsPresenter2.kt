/*
 * Presenter for SearchResultsFragment2. The fragment calls configureScreen before its first search
 * and onResultsShown when a publications child reports a data change.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface SearchResultsPresenter2 : Presenter {
  val minimumSearchLength: Int

  fun onResultsShown()

  fun cancelTask(task: CalnovoTask)

  fun configureScreen(onSuccess: (() -> Unit)?)

  override fun onDestroy()
}
