package com.calnovo.sdk.presentation.reader.event

/**
 * Posted when an ad page of the issue finishes downloading, so its page can load it.
 */
data class AdAvailableEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val adId: Int, val index: Int)
