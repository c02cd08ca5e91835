/*
 * Wraps the JSON "articles" array as a list of latest-news items.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LatestsNewsListDto(

    @SerializedName("articles")
    val latestsNewsList: List<LatestNewsItemDto>
)
