package com.calnovo.baseapplication.search.presentation.view.fragment.categories

/**
 * Method for creating a new instance of the Categories
 */
fun newInstanceOfCategoriesFragment(): CategoriesFragment = CategoriesFragment()
