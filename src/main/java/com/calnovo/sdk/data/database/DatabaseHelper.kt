/*
 * Opens one SQLite file per project through ORMLite and exposes a DAO for each of twelve entity
 * tables. The open helper calls onCreate for a new file and onUpgrade when the stored version is
 * below DATABASE_VERSION. Both walk TABLES and create whatever table is missing. Each DAO is built
 * on first access and then reused.
 */
package com.calnovo.sdk.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * Raising this number makes existing databases run onUpgrade on their next open; lowering it below
 * a file's stored version makes opening fail with a downgrade error.
 */
private const val DATABASE_VERSION = 1

/**
 * Every entity class listed here gets a table; a new entity must be added here, or its table is
 * never created, even if a DAO property exists for it.
 */
private val TABLES = listOf(
    PublicationsTable::class.java,
    IssuesTable::class.java,
    PdfTable::class.java,
    StoriesTable::class.java,
    StoryPdfTable::class.java,
    StoriesImageTable::class.java,
    AdsTable::class.java,
    StorySearchableContentsTable::class.java,
    BookmarkPdfTable::class.java,
    BookmarkStoryTable::class.java,
    DownloadMetadataTable::class.java,
    DownloadPriorityTable::class.java
)

/**
 * Opens the SDK database of a project ("calnovo_sdk_<projectId>.db"), creating its tables on first
 * use, and hands out one DAO per table.
 */
class DatabaseHelper(context: Context, projectId: Int) :
    OrmLiteSqliteOpenHelper(context, "calnovo_sdk_$projectId.db", null, DATABASE_VERSION) {

    // by lazy creates each DAO on first read in Kotlin's default synchronized mode, so threads
    // racing on first use get the same instance.
    val publicationsDao: Dao<PublicationsTable, Int> by lazy { getDao(PublicationsTable::class.java) }
    val issuesDao: Dao<IssuesTable, Int> by lazy { getDao(IssuesTable::class.java) }
    val pdfTableDao: Dao<PdfTable, Int> by lazy { getDao(PdfTable::class.java) }
    val storiesDao: Dao<StoriesTable, Int> by lazy { getDao(StoriesTable::class.java) }
    val storyPdfDao: Dao<StoryPdfTable, Int> by lazy { getDao(StoryPdfTable::class.java) }
    val storiesImageDao: Dao<StoriesImageTable, Int> by lazy { getDao(StoriesImageTable::class.java) }
    val adsDao: Dao<AdsTable, Int> by lazy { getDao(AdsTable::class.java) }
    val storySearchableContentsDao: Dao<StorySearchableContentsTable, Int> by lazy { getDao(StorySearchableContentsTable::class.java) }
    val bookmarkPdfDao: Dao<BookmarkPdfTable, Int> by lazy { getDao(BookmarkPdfTable::class.java) }
    val bookmarkStoryDao: Dao<BookmarkStoryTable, Int> by lazy { getDao(BookmarkStoryTable::class.java) }
    val downloadMetadataDao: Dao<DownloadMetadataTable, Int> by lazy { getDao(DownloadMetadataTable::class.java) }
    val downloadPriorityDao: Dao<DownloadPriorityTable, Int> by lazy { getDao(DownloadPriorityTable::class.java) }

    // createTableIfNotExists skips tables already present, so running this on an existing file
    // leaves it unchanged.
    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
    }

    // Only adds tables missing from the file, such as a class newly added to TABLES. Existing
    // tables keep their columns, and oldVersion and newVersion are not consulted.
    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
    }
}
