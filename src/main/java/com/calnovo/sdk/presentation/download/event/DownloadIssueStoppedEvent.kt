/*
 * Plain publication and issue id pair with equals, hashCode and copy generated.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadIssueStoppedEvent(
  val publicationId: Int,
  val issueId: Int
)
