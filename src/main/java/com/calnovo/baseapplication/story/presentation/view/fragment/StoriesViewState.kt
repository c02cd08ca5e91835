/*
 * States a stories screen can be in: idle, blocking or non-blocking loading, fetched featured
 * stories, and errors.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment

import content.feed.StoryView

sealed class StoriesViewState {
    object Idle : StoriesViewState()
    data class Loading(val isBlocking: Boolean) : StoriesViewState()
    data class Loaded(val isBlocking: Boolean) : StoriesViewState()
    data class Data(val featuredArticles: List<StoryView>) : StoriesViewState()
    /**
     * Unlike GetStoryError, this error is not tied to one StoryView and also records
     * isContentLoaded.
     */
    data class Error(val errorType: ExploreState, val isContentLoaded: Boolean) :
        StoriesViewState()
    data class GetStoryError(val storyView: StoryView, val errorType: ExploreState) : StoriesViewState()
}
