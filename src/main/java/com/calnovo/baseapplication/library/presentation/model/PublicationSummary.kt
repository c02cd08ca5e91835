/*
 * Describes a publication as a whole rather than one issue.
 */
package com.calnovo.baseapplication.library.presentation.model

interface PublicationSummary {
    val size: Int
    val coverImages: List<String>
    val publicationName: String
    val publicationId: Int
}
