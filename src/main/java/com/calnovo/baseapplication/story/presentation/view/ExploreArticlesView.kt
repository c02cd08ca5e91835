/*
 * A view contract that renders a stories state and reports whether content has loaded.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.baseapplication.story.presentation.view.fragment.StoriesViewState

interface ExploreArticlesView {
    fun render(state: StoriesViewState)
    fun isContentLoaded(): Boolean
}
