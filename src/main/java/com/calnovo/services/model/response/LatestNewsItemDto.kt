/*
 * Gson maps one news item and its image; with no constructor run, absent keys leave non-null
 * properties null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LatestNewsItemDto(
    @SerializedName("caasId")
    val caasId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: NewsImageDto,
    @SerializedName("category")
    val category: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("pubdate")
    val publicationDate: Long,
    @SerializedName("moddate")
    val modificationDate: Long
)
