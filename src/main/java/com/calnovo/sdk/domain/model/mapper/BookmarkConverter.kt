/*
 * Converts PDF-page and story bookmarks between database rows, network DTOs and domain models. The
 * two convert functions map each stored row to a domain model, then replace its thumbnail with a
 * local file path when that file exists on disk. Otherwise they keep the stored value. The table
 * mappings build a row with its last constructor argument null, then set fingerprint, creation
 * date and modification date inside apply. The DTO mappings put -1 where the row mappings put the
 * table id.
 */
package com.calnovo.sdk.domain.model.mapper

import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.FileSystemRepository

import java.net.MalformedURLException
import java.net.URL

object BookmarkConverter {

    @Throws(MalformedURLException::class)
    fun convertPdfBookmarks(
        pdfBookmarkTables: List<BookmarkPdfTable>,
        fileSystemRepository: FileSystemRepository
    ): List<PdfBookmark> {
        // Each row is mapped on its own, and its thumbnail file is looked up by publication, issue
        // and page index.
        return pdfBookmarkTables.map {
            val pdfBookmark = mapToPdfBookmark(it)
            val file = fileSystemRepository.getPdfThumbFile(
                pdfBookmark.publicationId, pdfBookmark.issueId, pdfBookmark.pdfIndex
            )

            // The on-disk thumbnail path wins. If no file exists, the thumbnail from the row is
            // kept unchanged.
            pdfBookmark.pdfThumbnail = when {
                file.exists() -> file.path
                else -> pdfBookmark.pdfThumbnail
            }

            pdfBookmark
        }
    }

    @Throws(MalformedURLException::class)
    fun convertStoryBookmarks(
        storyBookmarkTables: List<BookmarkStoryTable>,
        fileSystemRepository: FileSystemRepository
    ): List<StoryBookmark> {
        return storyBookmarkTables.map {
            val storyBookmark = mapToStoryBookmark(it)
            // A null or empty thumbnail skips the lookup. Otherwise the file name comes from
            // parsing the thumbnail as a URL, so a non-empty value with no valid protocol throws
            // MalformedURLException and aborts the whole list conversion.
            val file = when {
                storyBookmark.storyThumbnail.isNullOrEmpty() -> null
                else -> fileSystemRepository.getStoryFile(
                    storyBookmark.publicationId, storyBookmark.issueId, storyBookmark.storyId,
                    fileSystemRepository.getFileNameFromUrl(URL(storyBookmark.storyThumbnail))
                )
            }

            // This is the same fallback as for PDFs. The null check also covers bookmarks whose
            // lookup was skipped.
            storyBookmark.storyThumbnail = when {
                file != null && file.exists() -> file.path
                else -> storyBookmark.storyThumbnail
            }

            storyBookmark
        }
    }

    /**
     * A status of 0 becomes true in the constructor slot that the DTO mapping fills from
     * isDeleted.
     */
    fun mapToPdfBookmark(bookmarkPdfTable: BookmarkPdfTable) =
        PdfBookmark(
            bookmarkPdfTable.id.toInt(),
            bookmarkPdfTable.publicationId.toInt(),
            bookmarkPdfTable.issueId.toInt(),
            bookmarkPdfTable.pdfIndex.toInt(),
            bookmarkPdfTable.publicationName,
            bookmarkPdfTable.issueName,
            bookmarkPdfTable.issueCover,
            bookmarkPdfTable.pdfThumbnail,
            bookmarkPdfTable.folioNumber,
            bookmarkPdfTable.modificationDate,
            bookmarkPdfTable.createdAt,
            bookmarkPdfTable.publishDate,
            bookmarkPdfTable.status == 0,
            bookmarkPdfTable.ownerId,
            bookmarkPdfTable.fingerprint
        )

    /**
     * The ownerId argument only feeds setFingerprintByDefault. The row's owner column is taken
     * from pdfBookmark.ownerId, so the two can differ.
     */
    fun mapToPdfBookmarkTable(pdfBookmark: PdfBookmark, ownerId: Int) =
        BookmarkPdfTable(
            pdfBookmark.publicationId,
            pdfBookmark.issueId,
            pdfBookmark.pdfIndex,
            pdfBookmark.publicationName,
            pdfBookmark.issueName,
            pdfBookmark.issueCover,
            pdfBookmark.pdfThumbnail,
            pdfBookmark.folioNumber,
            pdfBookmark.publishDate,
            pdfBookmark.ownerId,
            null
        ).apply {
            // The dates are assigned after construction, so the row keeps the model's createdAt
            // and updatedAt rather than any values the constructor would set.
            setFingerprintByDefault(ownerId)
            createdAt = pdfBookmark.createdAt
            modificationDate = pdfBookmark.updatedAt
        }

    fun mapToStoryBookmark(bookmarkStoryTable: BookmarkStoryTable) =
        StoryBookmark(
            bookmarkStoryTable.id.toInt(),
            bookmarkStoryTable.publicationId.toInt(),
            bookmarkStoryTable.issueId.toInt(),
            bookmarkStoryTable.storyId.toInt(),
            bookmarkStoryTable.storyTitle,
            bookmarkStoryTable.storyThumbnail,
            bookmarkStoryTable.publicationName,
            bookmarkStoryTable.issueName,
            bookmarkStoryTable.issueCover,
            bookmarkStoryTable.modificationDate,
            bookmarkStoryTable.createdAt,
            bookmarkStoryTable.publishDate,
            bookmarkStoryTable.status == 0,
            bookmarkStoryTable.ownerId,
            bookmarkStoryTable.fingerprint
        )

    /**
     * Built the same way as mapToPdfBookmarkTable. Here too, ownerId is used only for the
     * fingerprint, and the model's dates are applied afterwards.
     */
    fun mapToStoryBookmarkTable(storyBookmark: StoryBookmark, ownerId: Int) =
        BookmarkStoryTable(
            storyBookmark.publicationId,
            storyBookmark.issueId,
            storyBookmark.storyId,
            storyBookmark.storyTitle,
            storyBookmark.storyThumbnail,
            storyBookmark.publicationName,
            storyBookmark.issueName,
            storyBookmark.issueCover,
            null,
            null,
            storyBookmark.publishDate,
            storyBookmark.ownerId,
            null
        ).apply {
            setFingerprintByDefault(ownerId)
            createdAt = storyBookmark.createdAt
            modificationDate = storyBookmark.updatedAt
        }

    /**
     * The DTO's page becomes pdfIndex, uuid becomes the fingerprint, and userId is widened to Long
     * for the owner field.
     */
    fun mapToPdfBookmark(bookmarkDto: BookmarkDto) =
        PdfBookmark(
            -1,
            bookmarkDto.publicationId.toInt(),
            bookmarkDto.issueId.toInt(),
            bookmarkDto.page.toInt(),
            bookmarkDto.publicationName,
            bookmarkDto.issueName,
            bookmarkDto.issueCover,
            bookmarkDto.thumbnail,
            bookmarkDto.folioNumber,
            bookmarkDto.updatedAt,
            bookmarkDto.createdAt,
            bookmarkDto.publishDate,
            bookmarkDto.isDeleted,
            bookmarkDto.userId.toLong(),
            bookmarkDto.uuid
        )

    /**
     * The DTO's articleId and articleTitle fill the story id and title. The remaining fields
     * follow the same order as the PDF DTO mapping.
     */
    fun mapToStoryBookmark(bookmarkDto: BookmarkDto) =
        StoryBookmark(
            -1,
            bookmarkDto.publicationId.toInt(),
            bookmarkDto.issueId.toInt(),
            bookmarkDto.articleId.toInt(),
            bookmarkDto.articleTitle,
            bookmarkDto.thumbnail,
            bookmarkDto.publicationName,
            bookmarkDto.issueName,
            bookmarkDto.issueCover,
            bookmarkDto.updatedAt,
            bookmarkDto.createdAt,
            bookmarkDto.publishDate,
            bookmarkDto.isDeleted,
            bookmarkDto.userId.toLong(),
            bookmarkDto.uuid
        )
}
