/*
 * Holds a publication id, an issue id and a page number, all as Ints.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadPdfPageCompletedEvent(
  val publicationId: Int,
  val issueId: Int,
  val pageNumber: Int
)
