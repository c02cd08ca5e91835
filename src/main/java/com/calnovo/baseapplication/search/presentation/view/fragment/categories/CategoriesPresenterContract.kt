/*
 * Presenter operations for the categories screen: loading and handling category clicks.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.categories

interface CategoriesPresenterContract {
    fun loadCategories()
    fun clickOnCategoryItem(view: Any, categoryId: Int, categoryName: String)
}
