/*
 * Drives the categories list. loadCategories shows a loading state, then fetches categories from
 * the interactor through runTask. It either shows them or reports a network or generic error, and
 * it clears the loading state in both outcomes. Category clicks go straight to the navigator with
 * the clicked view, id and title.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesPresenterContract
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesView
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import activityutils.isNetworkError
import app.navigation4.Navigator
import javax.inject.Inject

class CategoriesPresenter @Inject constructor(
    private val view: CategoriesView,
    private val categoriesInteractor: CategoriesInteractor,
    private val navigator: Navigator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), CategoriesPresenterContract {

    override fun clickOnCategoryItem(view: Any, categoryId: Int, categoryTitle: String) {
        navigator.navigateToCategoryIssueList(view, categoryId, categoryTitle)
    }

    override fun loadCategories() {
        view.showLoadingCategories()

        // Loading is hidden in both callbacks, after the result or error is shown, so the
        // indicator clears whichever way the task ends; isNetworkError alone picks which error
        // message appears.
        runTask(
            task = { categoriesInteractor.getCategories() },
            onSuccess = { categories ->
                view.showCategories(categories)
                view.hideLoadingCategories()
            },
            onError = { error ->
                if (error.isNetworkError()) {
                    view.onNetworkCategoriesError()
                } else {
                    view.onUnexpectedCategoriesError()
                }
                view.hideLoadingCategories()
            },
            dispatchers = coroutineDispatchers
        )
    }
}
