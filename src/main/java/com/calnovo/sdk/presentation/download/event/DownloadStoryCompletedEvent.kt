/*
 * Four Int fields: publication, issue and story ids plus an index.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadStoryCompletedEvent(
  val publicationId: Int,
  val issueId: Int,
  val storyId: Int,
  val index: Int
)
