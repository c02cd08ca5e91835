/*
 * View contract for the featured tabs: it renders a tabs state, selects a tab named by a deeplink
 * and reports loaded content.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.baseapplication.story.presentation.view.fragment.TabsViewState

interface FeaturedArticlesView {

    fun render(status: TabsViewState)

    /**
     * Select tab from deeplink
     */
    fun selectTabFromDeeplink(tab: String)

    val isContentLoaded: Boolean

}
