/*
 * Converts search-response DTOs into view models. Story results become StoryView and publication
 * results become IssueItem. The list mappers hand each element to the matching single-item mapper.
 * The story mapper takes its image fields from the first entry of the DTO's image list, using
 * private helpers, and builds a related IssueItem from the story's nested issue. Missing or
 * non-numeric ids become 0.
 */
package com.calnovo.baseapplication.domain.mapper

import com.calnovo.services.model.response.ImageDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import content.feed.StoryView
import app.subscription.IssueItem

val mapSearchStories: (List<SearchStoryDto>) -> List<StoryView> = { stories ->
    stories.map {
        mapSearchStory(it)
    }
}

val mapSearchStory: (SearchStoryDto) -> StoryView = {
    StoryView(
        id = it.id?.toIntOrNull() ?: 0,
        title = it.name ?: "",
        publicationName = it.publication?.name,
        section = it.section ?: "",
        excerpt = it.excerpt,
        // Site URL joined with the first image URL, forced onto https
        image = mapImageDto(it.image)?.let { path ->
            ((it.siteUrl ?: "") + path).let { url ->
                if (!url.startsWith("https://")) "https://" + url.removePrefix("http://") else url
            }
        } ?: "",
        relatedIssue = getIssueViewFrom(it),
        readingTime = it.readingTime,
        width = mapImageWidth(it.image),
        height = mapImageHeight(it.image),
        aspectRatio = mapImageAspectRatio(it.image),
    )
}

/**
 * These helpers read only index 0. A null or empty list yields null, so width, height and ratio
 * may be null.
 */
private val mapImageDto: (List<ImageDto>?) -> String? = { images ->
    if (images != null && images.isNotEmpty()) images[0].imageUrl else null
}

private val mapImageWidth: (List<ImageDto>?) -> Int? = { images ->
    if (images != null && images.isNotEmpty()) images[0].width else null
}

private val mapImageHeight: (List<ImageDto>?) -> Int? = { images ->
    if (images != null && images.isNotEmpty()) images[0].height else null
}

private val mapImageAspectRatio: (List<ImageDto>?) -> Double? = { images ->
    if (images != null && images.isNotEmpty()) images[0].aspectRatio else null
}

/**
 * A story without an issue still gets an IssueItem, with both ids set to 0 and the text fields
 * null.
 */
private val getIssueViewFrom: (SearchStoryDto) -> IssueItem = {
    IssueItem(
        issueId = it.issue?.id?.toIntOrNull() ?: 0,
        publicationId = it.issue?.publicationId?.toIntOrNull() ?: 0,
        issueName = it.issue?.name,
        coverImage = it.issue?.coverImage,
        publicationName = it.issue?.publicationName,
    )
}


val mapSearchPublications: (List<SearchPublicationDto>) -> List<IssueItem> = {
    it.map { issue ->
        mapSearchPublication(issue)
    }
}

/**
 * latestIssue.id is used as is, while publicationId falls back to 0 when it is not numeric.
 */
val mapSearchPublication: (SearchPublicationDto) -> IssueItem = {
    IssueItem(
        issueId = it.latestIssue.id,
        publicationId = it.publicationId.toIntOrNull() ?: 0,
        issueName = it.latestIssue.name,
        coverImage = it.latestIssue.coverImage,
        publicationName = it.name,
    )
}
