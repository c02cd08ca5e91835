/*
 * Two fixed explore states, ready and error, that carry no data.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment

sealed class ExploreState {
    object ReadyState : ExploreState()
    object ErrorState : ExploreState()
}
