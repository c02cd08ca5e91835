package com.calnovo.sdk.domain.model

import java.io.File

/**
 * A page of the PDF pages overview: its folio label, page index, downloaded thumbnail and remote
 * thumbnail.
 */
data class ThumbnailItem(
    val folioNumber: String?,
    val pageIndex: Int,
    val imageFile: File?,
    val thumbnailUrl: String?
)
