/*
 * Holds publication and issue ids, a Float issuePercent and a file string, none of them
 * range-checked.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadProgressEvent(
  val publicationId: Int,
  val issueId: Int,
  val issuePercent: Float,
  val file: String
)
