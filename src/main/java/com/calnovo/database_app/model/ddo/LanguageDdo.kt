/*
 * Wraps one language code as a value type with data-class equality.
 */
package com.calnovo.database_app.model.ddo

data class LanguageDdo(
        val code: String
)
