/*
 * Signals a bookmark that could not be processed, carrying its DTO.
 */
package com.calnovo.sdk.domain.exception

import com.calnovo.sdk.data.webservice.model.BookmarkDto

internal class BookmarkException(
    val bookmarkDto: BookmarkDto
) : Throwable("Bookmark couldn't be processed")
