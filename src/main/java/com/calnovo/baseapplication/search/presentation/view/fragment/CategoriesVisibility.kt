/*
 * Lets a caller ask for categories to be shown or hidden.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment

interface CategoriesVisibility {

    fun shouldShowCategories(show: Boolean)
}
