/*
 * Stores one issue's library record: the LibraryDdo fields plus entitlement date, format flags,
 * download size, progress and status, and archive state.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

data class IssueDatabaseDdo(
        override val id: Int,
        override val issueId: Int,
        override val publicationId: Int,
        val issueLegacyId: Int,
        override val name: String,
        override val publicationName: String,
        override val coverImage: String,
        override val publishDate: Date,
        val entitledAt: Date,
        val isHasPdf: Boolean,
        val isHasXml: Boolean,
        val isAllowPdf: Boolean,
        val isAllowXml: Boolean,
        val isExpired: Boolean,
        val accessType: Int,
        var size: Long = 0,
        var progress: Float = 0f,
        val isRightToLeft: Boolean = false,
        var isArchived: Boolean = false,
        var downloadStatus: Int,
        override var isSelected: Boolean = false
) : LibraryDdo {

        /**
         * Computed once at construction from accessType: an accessType of 1 makes this true, and
         * any other value makes it false.
         */
        val isCheckout = accessType == 1
}
