/*
 * Five Int fields: publication, issue, story and ad ids plus an index.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadStoryAdCompletedEvent(
  val publicationId: Int,
  val issueId: Int,
  val storyId: Int,
  val adId: Int,
  val index: Int
)
