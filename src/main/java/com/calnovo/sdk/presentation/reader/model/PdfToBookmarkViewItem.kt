package com.calnovo.sdk.presentation.reader.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * A PDF page offered in the bookmark dialog: its page index, page label, thumbnail (remote and
 * downloaded) and whether it is bookmarked.
 */
@Parcelize
data class PdfToBookmarkViewItem(
    val page: Int,
    val pageLabel: String,
    val thumbnailUrl: String?,
    val folioNumber: String?,
    val localThumbnail: File?,
    var isBookmark: Boolean
) : Parcelable
