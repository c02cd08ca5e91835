/*
 * Immutable value holding a publication id and an issue id, compared field by field.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadPausedEvent(
  val publicationId: Int,
  val issueId: Int
)
