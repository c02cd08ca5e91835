/*
 * Maps a category row for ORMLite, with columns for a generated id, category_id, name and image.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * category_id is unique and indexed, so a second row with the same value is rejected on insert.
 */
@DatabaseTable(tableName = "category")
data class CategoryTable(
    @DatabaseField(columnName = "id",generatedId = true)
    var id: Int = 0,
    @DatabaseField(
        columnName = "category_id", dataType = DataType.INTEGER,
        unique = true, uniqueIndex = true
    )
    var categoryId: Int = 0,
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    var name: String = "",
    @DatabaseField(columnName = "image", dataType = DataType.STRING)
    var image: String = "",
) : BaseEntity()
