/*
 * Subclasses inherit one column holding epoch milliseconds.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import java.util.Date

/** The common base of the app database's tables: when the row was last written. */
abstract class BaseEntity {
    /**
     * Defaults to construction time; nothing here refreshes it on later writes.
     */
    @DatabaseField(columnName = "modification_date", dataType = DataType.DATE_LONG)
    var modificationDate: Date = Date()
}
