/*
 * Declares the fields shared by library entries; isSelected is the only mutable one.
 */
package com.calnovo.baseapplication.library.presentation.model

import java.util.Date

interface LibraryItem {
    val id: Int
    val issueId: Int
    val publicationId: Int
    val publicationName: String
    val name: String
    val coverImage: String
    val publishDate: Date
    var isSelected: Boolean
}
