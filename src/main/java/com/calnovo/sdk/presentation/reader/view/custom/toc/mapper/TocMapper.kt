/*
 * Converts domain table-of-contents entries into TocStoryView items. The first overload copies the
 * six story fields. The second reads the same fields from the wrapped tocStory and adds the search
 * query, plus the result's content as plainText.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.mapper

import com.calnovo.sdk.domain.model.external.TocResult
import com.calnovo.sdk.domain.model.external.TocStory
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import javax.inject.Inject

open class TocMapper @Inject constructor() {
    fun mapToView(tocStory: TocStory): TocStoryView {
        return TocStoryView(
            storyId = tocStory.storyId,
            title = tocStory.title,
            section = tocStory.section,
            firstPage = tocStory.firstPage,
            pageRange = tocStory.pageRange,
            thumbnail = tocStory.thumbnail
        )
    }

    /**
     * filterStories calls this overload, so every search item keeps the query that produced it
     * alongside its matched text.
     */
    fun mapToView(tocResult: TocResult, query: String): TocStoryView {
        return TocStoryView(
            storyId = tocResult.tocStory.storyId,
            title = tocResult.tocStory.title,
            section = tocResult.tocStory.section,
            firstPage = tocResult.tocStory.firstPage,
            pageRange = tocResult.tocStory.pageRange,
            thumbnail = tocResult.tocStory.thumbnail,
            query = query,
            plainText = tocResult.content
        )
    }
}
