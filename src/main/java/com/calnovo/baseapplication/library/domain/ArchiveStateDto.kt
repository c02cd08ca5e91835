/*
 * Holds a publication and issue id with an archived flag and an optional checkout flag.
 */
package com.calnovo.baseapplication.library.domain

data class ArchiveStateDto(
    val publicationId: Int,
    val issuedId: Int,
    val archived: Boolean,
    val isCheckout: Boolean? = null
)
