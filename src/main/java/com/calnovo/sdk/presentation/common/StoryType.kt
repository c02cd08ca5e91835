/*
 * Passed with the ids to navigateToTextToSpeech in SdkNavigator.
 */
package com.calnovo.sdk.presentation.common

/**
 * Where a story read aloud comes from.
 */
enum class StoryType {
    ISSUE_PAGE,
    FEATURED,
    PREVIEW
}
