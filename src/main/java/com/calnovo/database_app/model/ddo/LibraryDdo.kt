/*
 * Shared shape of a library item; isSelected is its only reassignable property.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

interface LibraryDdo {

    val id: Int
    val name: String
    val publicationName: String
    val coverImage: String
    val publishDate: Date

    val publicationId: Int
    val issueId: Int

    var isSelected: Boolean
}
