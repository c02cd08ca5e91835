/*
 * Creates a stories search fragment, passes the query to updateArguments and sets fragmentTitle
 * before the fragment is handed back.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

fun newInstanceOfSearchStoriesFragment(querySearch:String,title:String) =
    SearchStoriesFragment().apply {
        updateArguments(querySearch)
        fragmentTitle=title
    }
