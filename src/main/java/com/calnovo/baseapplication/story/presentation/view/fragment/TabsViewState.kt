/*
 * Tab states: nothing yet, or the list of loaded tabs.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment

import content.feed.Tab

sealed class TabsViewState {
    object Idle : TabsViewState()
    data class TabsLoaded(val tabs: List<Tab>) : TabsViewState()
}
