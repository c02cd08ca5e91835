/*
 * Pairs a TocStory with a plain-text string kept alongside it.
 */
package com.calnovo.sdk.domain.model

import com.calnovo.sdk.domain.model.external.TocStory

data class StoryWithPlainText(
    val tocStory: TocStory,
    val plainText: String
)
