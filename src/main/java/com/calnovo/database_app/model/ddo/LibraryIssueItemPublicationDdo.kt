/*
 * The publication summary nested in an issue item, with id as its only non-null field.
 */
package com.calnovo.database_app.model.ddo

data class LibraryIssueItemPublicationDdo(
    val id: Int,
    val name: String?,
    val allowXml: Int?,
    val allowPdf: Int?
)
