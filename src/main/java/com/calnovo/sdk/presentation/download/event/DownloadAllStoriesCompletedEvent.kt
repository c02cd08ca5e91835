/*
 * Immutable publication id and issue id pair, with equality, hashing and copy generated from both
 * fields.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadAllStoriesCompletedEvent(
  val publicationId: Int,
  val issueId: Int
)
