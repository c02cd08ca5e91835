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
     * Returns a request whose flags and lists reflect only the reading modes enabled in the
     * configuration; PDF mode governs resources and pages, text mode governs HTML resources,
     * stories, sections and ads.
     */
    fun create(publicationId: Int,
               issueId: Int,
               issueLegacyId: Int,
               publicationName: String,
               issueName: String,
               coverImage: String,
               publishDate: Date,
               hasResources: Boolean,
               hasResourcesHtml: Boolean,
               hasPages: Boolean,
               hasStories: Boolean,
               pages: List<PageDto>?,
               stories: List<StoryDto>?,
               sections: List<SectionDto>?,
               ads: List<AdDto>?,
               isFree: Boolean,
               fileSize: Long,
               issuePriority: Int): DownloadIssueRequest {

        // Both modes are read once per call, so every field of one request agrees with the same
        // configuration snapshot.
        val isPdfFeatureActive = readerConfigurationRepository.isPdfReadingModeEnabled
        val isTextFeatureActive = readerConfigurationRepository.isTextReadingModeEnabled

        // A flag survives only when its reading mode is enabled, so content for a disabled mode is
        // never requested even if the issue has it.
        val hasResourcesForDownload = isPdfFeatureActive && hasResources
        val hasResourcesHtmlForDownload = isTextFeatureActive && hasResourcesHtml

        val hasPagesForDownload = isPdfFeatureActive && hasPages
        val hasStoriesForDownload = isTextFeatureActive && hasStories

        // Lists for a disabled mode are passed as null rather than empty; isFree, fileSize and
        // priority pass through unchanged.
        return DownloadIssueRequest(publicationId = publicationId,
                                    issueId = issueId,
                                    issueLegacyId = issueLegacyId,
                                    publicationName = publicationName,
                                    issueName = issueName,
                                    coverImage = coverImage,
                                    publishDate = publishDate,
                                    hasResources = hasResourcesForDownload,
                                    hasResourcesHtml = hasResourcesHtmlForDownload,
                                    hasPages = hasPagesForDownload,
                                    hasStories = hasStoriesForDownload,
                                    pages = if (isPdfFeatureActive) pages else null,
                                    stories = if (isTextFeatureActive) stories else null,
                                    sections = if (isTextFeatureActive) sections else null,
                                    ads = if (isTextFeatureActive) ads else null,
                                    isFreeIssue = isFree,
                                    fileSize = fileSize,
                                    priority = issuePriority)
    }
}
