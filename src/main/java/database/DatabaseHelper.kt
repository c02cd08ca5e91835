/*
 * Opens the app's SQLite file through ORMLite, creates every table listed in TABLES on first open,
 * wipes and recreates them all when DATABASE_VERSION rises, and hands out a typed DAO per table
 * for the data sources to query.
 */
package database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.CountriesConsentRequiredTable
import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable
import com.calnovo.database_app.model.dao.LanguageTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.dao.NewsstandTable
import com.calnovo.database_app.model.dao.UserTable
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * The app's ORMLite database: the stored newsstand, user, categories, languages, country settings
 * and library issues. An upgrade drops and recreates the tables; the server holds the data.
 */
class DatabaseHelper(application: Application) :
    OrmLiteSqliteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        // Uses createTableIfNotExists, so a table that is already there is left alone rather than
        // failing the open.
        TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        // The true argument ignores errors, so a table missing from the old schema does not stop
        // the wipe; every stored row is lost.
        TABLES.forEach { TableUtils.dropTable<Any, Any>(connectionSource, it as Class<Any>, true) }
        // Recreates the tables from the current classes after the drop.
        onCreate(database, connectionSource)
    }

    fun categoriesDao(): Dao<CategoryTable, Int> = getDao(CategoryTable::class.java)

    fun countriesConsentRequiredDao(): Dao<CountriesConsentRequiredTable, Int> =
        getDao(CountriesConsentRequiredTable::class.java)

    fun countriesDefaultCurrenciesDao(): Dao<CountriesDefaultCurrenciesTable, Int> =
        getDao(CountriesDefaultCurrenciesTable::class.java)

    fun languagesDao(): Dao<LanguageTable, Int> = getDao(LanguageTable::class.java)

    fun libraryIssueDao(): Dao<LibraryIssueTable, Int> = getDao(LibraryIssueTable::class.java)

    fun newsstandDao(): Dao<NewsstandTable, Int> = getDao(NewsstandTable::class.java)

    fun userDao(): Dao<UserTable, Long> = getDao(UserTable::class.java)

    private companion object {
        const val DATABASE_NAME = "calnovo_app.db"
        // Raising this number makes the next open run onUpgrade and clear all tables.
        const val DATABASE_VERSION = 1
        // A new table class must be added here, or onCreate never creates it and its DAO has no
        // table.
        val TABLES = listOf(
            CategoryTable::class.java,
            CountriesConsentRequiredTable::class.java,
            CountriesDefaultCurrenciesTable::class.java,
            LanguageTable::class.java,
            LibraryIssueTable::class.java,
            NewsstandTable::class.java,
            UserTable::class.java
        )
    }
}
