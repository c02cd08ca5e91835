package com.calnovo.sdk.presentation.reader.event

/**
 * Posted (sticky) when the reader adds or removes a bookmark, so the library refreshes.
 */
object BookmarkEvent
