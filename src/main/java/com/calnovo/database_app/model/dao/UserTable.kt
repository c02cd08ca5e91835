/*
 * Maps one row of the user table, holding the account email, optional names and a remote
 * identifier.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * The id is a plain primary key, not generated, so callers must set it before saving.
 */
@DatabaseTable(tableName = "user")
data class UserTable(

        @DatabaseField(columnName = "id", id = true)
        var id: Long = 0,

        @DatabaseField(columnName = "email")
        var email: String = "",

        @DatabaseField(columnName = "first_name")
        var firstName: String? = null,

        @DatabaseField(columnName = "last_name")
        var lastName: String? = null,

        @DatabaseField(columnName = "remote_identifier")
        var remoteIdentifier: String? = null

) : BaseEntity()
