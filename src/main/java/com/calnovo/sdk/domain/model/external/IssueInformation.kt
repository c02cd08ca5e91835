/*
 * kotlinx.parcelize writes only primary-constructor properties. The mutable ids, completion flags,
 * last item read and reader mode therefore travel with the object. The derived getters below are
 * recomputed from those properties. ownerType and ownerId default to -1 when a caller leaves them
 * out.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcelable
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * What the reader and the app know of a stored issue: its ids, names, page and story counts, how
 * far its download got, which modes it can be read in (articlesDownloaded: text, pdfDownloaded:
 * PDF), and where reading stopped.
 */
@Parcelize
data class IssueInformation(
    var publicationId: Int,
    var issueId: Int,
    val legacyId: Int,
    val totalPages: Int,
    val totalArticles: Int,
    val publicationName: String,
    val publishedDate: Date?,
    val issueName: String,
    val coverUrl: String,
    var isHtmlDownloadCompleted: Boolean,
    var isPdfDownloadCompleted: Boolean,
    val articlesDownloaded: Boolean,
    val pdfDownloaded: Boolean,
    var lastItemRead: Int?,
    var isFinishedReading: Boolean,
    var lastReaderMode: ReadMode?,
    val basePath: String?,
    val isRightToLeft: Boolean,
    val ownerType: Int = -1,
    val ownerId: Long = -1
) : Parcelable {

    @IgnoredOnParcel
    val issueLegacyId: Int get() = legacyId

    @IgnoredOnParcel
    val numPdfPages: Int get() = totalPages

    @IgnoredOnParcel
    val numStories: Int get() = totalArticles

    @IgnoredOnParcel
    val publishDate: Date? get() = publishedDate

    @IgnoredOnParcel
    val issueCover: String get() = coverUrl

    @IgnoredOnParcel
    val isAllowHtml: Boolean get() = articlesDownloaded

    @IgnoredOnParcel
    val isAllowPdf: Boolean get() = pdfDownloaded

    /**
     * True only when both completion flags are set. Both flags are var, so text done with PDF
     * pending gives false, and the result becomes true once the PDF flag is updated.
     */
    @IgnoredOnParcel
    val isFullDownloaded: Boolean get() = isHtmlDownloadCompleted && isPdfDownloadCompleted
}
