/*
 * Maps one row of sync_library, recording for an issue within a publication whether it is archived
 * and whether it is downloaded; both flags start false.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * uniqueCombo makes the issue and publication pair unique, so one issue id may appear under
 * several publications but only once per publication.
 */
@DatabaseTable(tableName = "sync_library")
data class SyncLibraryTable(

    @DatabaseField(columnName = "id", generatedId = true)
    val id: Int = 0,

    @DatabaseField(
            columnName = "issue_id",
            canBeNull = false,
            uniqueCombo = true,
            dataType = DataType.INTEGER
    )
    var issueId: Int = 0,

    @DatabaseField(
            columnName = "publication_id",
            canBeNull = false,
            uniqueCombo = true,
            dataType = DataType.INTEGER
    )
    var publicationId: Int = 0,

    @DatabaseField(columnName = "archived", dataType = DataType.BOOLEAN)
    var isArchived: Boolean = false,

    @DatabaseField(columnName = "downloaded", dataType = DataType.BOOLEAN)
    var isDownloaded: Boolean = false
)
