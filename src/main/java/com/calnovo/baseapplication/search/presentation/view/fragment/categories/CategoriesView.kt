/*
 * Presenter-driven callbacks for the categories screen: results, loading indicator, and network or
 * unexpected failures.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.categories

import app.magazine.CategoryEntity

interface CategoriesView {
    fun onNetworkCategoriesError()
    fun onUnexpectedCategoriesError()
    fun showCategories(categories: List<CategoryEntity>)
    fun showLoadingCategories()
    fun hideLoadingCategories()
}
