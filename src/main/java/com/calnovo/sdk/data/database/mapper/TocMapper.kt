/*
 * Builds a table-of-contents entry from a stored story row and its PDF page rows, copying the
 * story fields and deriving the first page.
 */
package com.calnovo.sdk.data.database.mapper

import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.model.external.TocStory
import javax.inject.Inject

open class TocMapper @Inject constructor() {
    fun mapToTocStory(storiesTable: StoriesTable, pdfTables: List<PdfTable>): TocStory {
        // Only the first row's index is used, so the caller's list order decides it; for example,
        // indexes 4 then 5 give 4, and an empty list gives null.
        val pdfPage = if (pdfTables.isNotEmpty()) pdfTables[0].index else null
        try {
            return TocStory(
                storyId = storiesTable.storyId,
                title = storiesTable.title,
                section = storiesTable.sectionName,
                firstPage = pdfPage,
                pageRange = storiesTable.pageRange,
                thumbnail = storiesTable.thumbnail
            )
        } catch (e: Exception) {
            // The stack trace is printed and the exception rethrown, so callers still see the
            // failure.
            e.printStackTrace()
            throw e
        }
    }
}
