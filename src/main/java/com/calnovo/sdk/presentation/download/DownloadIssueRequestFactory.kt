/*
 * Builds a DownloadIssueRequest from an issue's metadata and content lists, gated by which reading
 * modes the reader configuration has enabled. The PDF mode flag gates the PDF format flag and the
 * pages list. The text mode flag gates the stories format flag and the stories, sections and ads
 * lists. allowPdf, allowStories and every other field pass through unchanged.
 */
package com.calnovo.sdk.presentation.download

import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.SectionDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import java.util.Date

/**
 * Factory that create the [DownloadIssueRequest] for a provided issue
 * taking into consideration readingModes settings and availability of content.
 */
class DownloadIssueRequestFactory(private val readerConfigurationRepository: ReaderConfigurationRepository) {

    /**
     * For example, with PDF mode disabled, hasPdf true and text mode enabled, the request gets
     * hasPdf false and pages null, while hasStories, stories, sections and ads keep their given
     * values.
     */
    fun create(publicationId: Int,
               issueId: Int,
               legacyIssueId: Int,
               publicationTitle: String,
               title: String,
               cover: String,
               publishDate: Date,
               hasPdf: Boolean,
               hasStories: Boolean,
               allowPdf: Boolean,
               allowStories: Boolean,
               pages: List<PageDto>?,
               stories: List<StoryDto>?,
               sections: List<SectionDto>?,
               ads: List<AdDto>?,
               isRightToLeftComicType: Boolean,
               userId: Long,
               autoLoginTypeId: Int): DownloadIssueRequest {

        // Both settings are read on every call, so a change in configuration affects the next
        // request built but not any request already created.
        val isPdfFeatureActive = readerConfigurationRepository.isPdfReadingModeEnabled()
        val isTextFeatureActive = readerConfigurationRepository.isTextReadingModeEnabled()

        // Lists for a disabled mode are passed as null rather than empty, and the format of a
        // disabled mode counts as absent, so content for it is never requested.
        return DownloadIssueRequest(publicationId,
                                    issueId,
                                    legacyIssueId,
                                    publicationTitle,
                                    title,
                                    cover,
                                    publishDate,
                                    isPdfFeatureActive && hasPdf,
                                    isTextFeatureActive && hasStories,
                                    allowPdf,
                                    allowStories,
                                    if (isPdfFeatureActive) pages else null,
                                    if (isTextFeatureActive) stories else null,
                                    if (isTextFeatureActive) sections else null,
                                    if (isTextFeatureActive) ads else null,
                                    isRightToLeftComicType,
                                    userId,
                                    autoLoginTypeId)
    }
}
