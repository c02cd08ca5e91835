/*
 * Holds publication and issue ids plus a Long issuesQueued value, with no range check applied.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadIssueCompletedEvent(
  val publicationId: Int,
  val issueId: Int,
  val issuesQueued: Long
)
