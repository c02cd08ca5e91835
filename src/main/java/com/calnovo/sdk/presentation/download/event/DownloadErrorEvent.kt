/*
 * Holds publication and issue ids alongside the Exception instance supplied at construction.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadErrorEvent(
  val publicationId: Int,
  val issueId: Int,
  val exception: Exception
)
