package com.calnovo.sdk.presentation.reader.event

/**
 * Posted when a story of the issue finishes downloading, so its page can load it.
 */
data class StoryAvailableEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val index: Int)
