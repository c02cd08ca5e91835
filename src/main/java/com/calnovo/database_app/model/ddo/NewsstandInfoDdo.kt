/*
 * Immutable holder of one newsstand's identifiers, catalog link and locale codes; every text field
 * may be null.
 */
package com.calnovo.database_app.model.ddo

data class NewsstandInfoDdo(
        val id: Int,
        val projectId: Int,
        val type: Int,
        val name: String?,
        val internalName: String?,
        val catalogId: Int,
        val currencyCode: String?,
        val localeCode: String?,
        val languageCode: String?
)
