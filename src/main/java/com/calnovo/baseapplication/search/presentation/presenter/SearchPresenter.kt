/*
 * Decides what the search screen shows before a query: categories when the interactor allows them,
 * passing the caller's animate flag, otherwise the empty view.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.search.domain.CategoriesVisibilityInteractor
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentContract
import com.calnovo.baseapplication.search.presentation.view.fragment.CategoriesVisibility as SearchFragmentPresenter
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class SearchPresenter @Inject constructor(
    private val view: SearchFragmentContract,
    private val searchInteractor: CategoriesVisibilityInteractor
) : BasePresenter(), SearchFragmentPresenter {

    /**
     * Exactly one of the two view calls happens on each call.
     */
    override fun shouldShowCategories(animate: Boolean) {
        if (searchInteractor.shouldShowCategories()) {
            view.showCategories(animate)
        } else {
            view.showEmptyView()
        }
    }
}
