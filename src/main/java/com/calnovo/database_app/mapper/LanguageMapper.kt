/*
 * Turns a LanguageTable row into a LanguageDdo carrying only its code.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LanguageTable
import com.calnovo.database_app.model.ddo.LanguageDdo

import javax.inject.Inject

class LanguageMapper @Inject constructor() {

    fun mapToDomain(data: LanguageTable) = LanguageDdo(code = data.code)
}
