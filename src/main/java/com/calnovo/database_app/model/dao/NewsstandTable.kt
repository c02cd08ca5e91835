/*
 * Describes one row of the newsstand table for ORMLite, which reads the annotations to map each
 * property to a column. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor that ORMLite can use before it fills the fields from a query result.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * The generated id is the key. newsstandId and projectId are each unique on their own, so
 * inserting a second row that reuses either value fails. This includes two rows that both keep the
 * default 0.
 */
@DatabaseTable(tableName = "newsstand")
data class NewsstandTable(

    @DatabaseField(columnName = "id", generatedId = true)
    var id : Int = 0,

    @DatabaseField(columnName = "newsstand_id",
        uniqueIndex = true,
        dataType = DataType.INTEGER,
        unique = true)
    var newsstandId : Int = 0,

    @DatabaseField(columnName = "project_id",
        uniqueIndex = true,
        dataType = DataType.INTEGER,
        unique = true)
    var projectId : Int = 0,

    @DatabaseField(columnName = "type", dataType = DataType.INTEGER)
    var type : Int = 0,

    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    var name : String? = null,

    @DatabaseField(columnName = "internal_name", dataType = DataType.STRING)
    var internalName : String? = null,

    @DatabaseField(columnName = "catalog_id", dataType = DataType.INTEGER)
    var catalogId : Int = 0,

    @DatabaseField(columnName = "description", dataType = DataType.STRING)
    var description : String? = null,

    @DatabaseField(columnName = "currency_code", dataType = DataType.STRING)
    var currencyCode : String? = null,

    @DatabaseField(columnName = "locale_code", dataType = DataType.STRING)
    var localeCode : String? = null,

    @DatabaseField(columnName = "language_code", dataType = DataType.STRING)
    var languageCode : String? = null,

    @DatabaseField(columnName = "country_name", dataType = DataType.STRING)
    var countryName : String? = null,

    @DatabaseField(columnName = "country_code", dataType = DataType.STRING)
    var countryCode : String? = null

):BaseEntity()
