/*
 * Carries a story summary read from JSON by Gson, each field bound to its key by SerializedName,
 * and makes stories comparable by priority so lists can be sorted.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class StoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("intro") val intro: String,
    @SerializedName("content") val content: String,
    @SerializedName("priority") val priority: Int,
    @SerializedName("starting_page") val startingPage: String,
    @SerializedName("page_range") val pageRange: String,
    @SerializedName("feature_image") val thumbnail: String,
    @SerializedName("images") val image: List<ImageDto>?,
    @SerializedName("template") val template: TemplateDto
) : Comparable<StoryDto> {
    /**
     * Orders by priority ascending: priorities 2 and 5 give a negative result, so sorting puts the
     * priority-2 story first; equal priorities give 0.
     */
    override fun compareTo(other: StoryDto): Int =
        priority.compareTo(other.priority).takeUnless {
            it == 0
        } ?: (priority - other.priority)
}
