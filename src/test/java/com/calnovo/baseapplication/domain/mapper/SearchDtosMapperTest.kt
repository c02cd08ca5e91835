/*
 * Checks how mapSearchStory fills in a story that has no issue. Missing fields get defaults, and
 * the image URL is built from the site URL.
 */
package com.calnovo.baseapplication.domain.mapper

import com.calnovo.services.model.response.ImageDto
import com.calnovo.services.model.response.SearchStoryDto
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchDtosMapperTest {

    @Test
    fun storyWithoutIssueGetsHttpsImageAndZeroIssueIds() {
        val story = mapSearchStory(
            SearchStoryDto(id = "x", siteUrl = "site.test/", image = listOf(ImageDto(imageUrl = "a.jpg")))
        )

        // The id string "x" is not numeric and maps to 0.
        assertEquals(0, story.id)
        assertEquals("", story.title)
        assertEquals("https://site.test/a.jpg", story.image)
        assertEquals(0, story.relatedIssue?.issueId)
        assertEquals(0, story.relatedIssue?.publicationId)
        assertEquals(null, story.relatedIssue?.coverImage)
    }
}
