/*
 * Maps a language code row for ORMLite, with a generated id.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * language_code has no unique constraint, so the same code can be stored more than once.
 */
@DatabaseTable(tableName = "language")
data class LanguageTable(
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0,
    @DatabaseField(columnName = "language_code", dataType = DataType.STRING)
    var code: String = "",

) : BaseEntity()
