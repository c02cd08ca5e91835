/*
 * Value that carries publication and issue ids together with a mode and an index.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadChangePriorityEvent(
  val publicationId: Int,
  val issueId: Int,
  val mode: Int,
  val index: Int
) {
  /**
   * Two distinct Int constants, zero and one; nothing here restricts the mode field to these
   * values.
   */
  companion object {
    const val PDF: Int = 0x00
    const val HTML: Int = 0x01
  }
}
