/*
 * Immutable value that pairs a publication id with an issue id and compares equal on both.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadAllPdfPagesCompletedEvent(
  val publicationId: Int,
  val issueId: Int
)
