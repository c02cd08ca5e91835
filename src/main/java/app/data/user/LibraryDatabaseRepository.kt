/*
 * Reads and writes the local library-issue, newsstand, category and language tables through DAOs
 * taken from the database helper, building a new query, update or delete builder on each call.
 * Library issues are addressed by the publication id and issue id pair, and their
 * entitlement_status and status columns hold enum ordinals, so every filter compares against
 * ordinal values. Categories and languages are replaced wholesale: all rows are deleted, then the
 * given list is inserted. The newsstand table is used as a single row: it is read from the first
 * stored row and overwritten by reusing that row's id.
 */
package app.data.user

import com.j256.ormlite.stmt.PreparedDelete
import com.j256.ormlite.stmt.PreparedQuery
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.LibraryIssueStatus
import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.LanguageTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import data.NewsstandsDatabaseRepository
import database.DatabaseHelper
import java.sql.SQLException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injection point shares this instance and with it the lock that
 * saveCategories takes on this.
 */
@Singleton
class LibraryDatabaseRepository @Inject constructor(
    private val databaseHelper: DatabaseHelper,
    private val newsstandDatabaseConverter: NewsstandDatabaseConverter
) : NewsstandsDatabaseRepository {

    /**
     * Returns true when createOrUpdate reports a create or an update. If it throws an
     * SQLException, the row for the same pair is overwritten field by field, and true then means
     * exactly one row was updated.
     */
    override suspend fun insertLibraryIssue(value: LibraryIssueTable): Boolean {
        val dao = databaseHelper.libraryIssueDao()
        val result = try {
            val createResult = dao.createOrUpdate(value)
            createResult.isCreated || createResult.isUpdated
        } catch (e: SQLException) {
            // Fall back to copying the values onto the row stored for the same publication and issue
            val existing = getLibraryIssueTable(value.publicationId, value.issueId)
            if (existing != null) {
                existing.legacyIssueId = value.legacyIssueId
                existing.entitlementId = value.entitlementId
                existing.checkoutId = value.checkoutId
                existing.accessType = value.accessType
                existing.publicationName = value.publicationName
                existing.name = value.name
                existing.coverImage = value.coverImage
                existing.coverDate = value.coverDate
                existing.addedAt = value.addedAt
                existing.publishDate = value.publishDate
                existing.isHasPdf = value.isHasPdf
                existing.isHasXml = value.isHasXml
                existing.isAllowPdf = value.isAllowPdf
                existing.isAllowXml = value.isAllowXml
                existing.isRightToLeft = value.isRightToLeft
                existing.isArchived = value.isArchived
                existing.status = value.status
                existing.entitlementStatus = value.entitlementStatus
                existing.isAllow = value.isAllow
            }
            val updated = dao.update(existing)
            updated == 1
        }
        return result
    }

    /**
     * The prepared delete has no where clause, so it removes every library issue; it returns false
     * when the table was already empty.
     */
    override suspend fun clearLibraryIssues(): Boolean {
        val dao = databaseHelper.libraryIssueDao()
        val deleteBuilder = dao.deleteBuilder()
        val preparedStatement: PreparedDelete<LibraryIssueTable> = deleteBuilder.prepare()
        val result = dao.delete(preparedStatement)
        return result > 0
    }

    override suspend fun getNewsstandInfo(): NewsstandInfoDdo {
        val dao = databaseHelper.newsstandDao()
        // Throws NoSuchElementException when the newsstand table is empty; callers can check
        // hasStoredNewsstandInfo first.
        val table = dao.queryForAll().first()
        // The converter turns the stored table row into the domain object handed to callers.
        return newsstandDatabaseConverter.convertNewsstandTable(table)
    }

    @Throws(SQLException::class)
    override suspend fun getCategoryTables(): List<CategoryTable> {
        val dao = databaseHelper.categoriesDao()
        return dao.queryForAll()
    }

    @Throws(SQLException::class)
    override suspend fun getLanguages(): List<LanguageTable> {
        val dao = databaseHelper.languagesDao()
        return dao.queryForAll()
    }

    // The shop's category strip and the Search tab may save at once: one save at a time, or one's
    // inserts meet the other's rows (categoryId is unique) and its load fails.
    @Throws(SQLException::class)
    override suspend fun saveCategories(categories: List<CategoryDdo>) = synchronized(this) {
        val dao = databaseHelper.categoriesDao()
        val deleteBuilder = dao.deleteBuilder()
        val preparedStatement: PreparedDelete<CategoryTable> = deleteBuilder.prepare()
        dao.delete(preparedStatement)
        // createIfNotExists leaves an already stored row alone instead of inserting it a second
        // time.
        categories.forEach {
            val categoryTable = CategoryTable(categoryId = it.id, name = it.name, image = it.image)
            dao.createIfNotExists(categoryTable)
        }
    }

    /**
     * Copies the stored row's id and modificationDate onto the converted table, so createOrUpdate
     * overwrites that row instead of adding a second one. With an empty table, a new row is
     * created.
     */
    override suspend fun saveNewsstandInfo(value: NewsstandInfoDdo) {
        val dao = databaseHelper.newsstandDao()
        val table = newsstandDatabaseConverter.convertNewsstandInfo(value)
        val ddos = dao.queryForAll()
        if (ddos.isNotEmpty()) {
            table.id = ddos[0].id
            table.modificationDate = ddos[0].modificationDate
        }
        dao.createOrUpdate(table)
    }

    @Throws(SQLException::class)
    override suspend fun getRevokedIssues(): List<LibraryIssueTable> {
        val dao = databaseHelper.libraryIssueDao()
        val queryBuilder = dao.queryBuilder()
        val where = queryBuilder.where()
        where.eq("entitlement_status", EntitlementStatus.REVOKED.ordinal)
        return queryBuilder.query()
    }

    @Throws(SQLException::class)
    override fun getLibraryIssueTable(publicationId: Int, issueId: Int): LibraryIssueTable? {
        val dao = databaseHelper.libraryIssueDao()
        val queryBuilder = dao.queryBuilder()
        val where = queryBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        val preparedQuery: PreparedQuery<LibraryIssueTable> = queryBuilder.prepare()
        return dao.queryForFirst(preparedQuery)
    }

    /**
     * Lists visible issues. Revoked rows and rows with an ARCHIVED entitlement are left out, and
     * only PUBLISHED or ARCHIVED status is kept. For example, a row with status PUBLISHED but
     * entitlement ARCHIVED is dropped.
     */
    override suspend fun getAllIssues(): List<LibraryIssueTable> {
        val dao = databaseHelper.libraryIssueDao()
        val queryBuilder = dao.queryBuilder()
        // Passing false sorts descending, so the newest cover date comes first.
        queryBuilder.orderBy("cover_date", false)
        val where = queryBuilder.where()
        where.and(
            where.not().eq("entitlement_status", EntitlementStatus.REVOKED.ordinal),
            where.not().eq("entitlement_status", EntitlementStatus.ARCHIVED.ordinal),
            where.`in`(
                "status",
                LibraryIssueStatus.PUBLISHED.ordinal,
                LibraryIssueStatus.ARCHIVED.ordinal
            )
        )
        return queryBuilder.query()
    }

    @Throws(SQLException::class)
    override suspend fun deleteIssuesByStatus(entitlementStatus: Int): Boolean {
        val dao = databaseHelper.libraryIssueDao()
        val deleteBuilder = dao.deleteBuilder()
        val where = deleteBuilder.where()
        where.eq("entitlement_status", entitlementStatus)
        val result = deleteBuilder.delete()
        return result > 0
    }

    /**
     * Removes only the row for this publication and issue pair; it returns false if no row
     * matched.
     */
    override suspend fun deleteLibraryIssue(publicationId: Int, issueId: Int): Boolean {
        val dao = databaseHelper.libraryIssueDao()
        val deleteBuilder = dao.deleteBuilder()
        val where = deleteBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        val result = deleteBuilder.delete()
        return result > 0
    }

    /**
     * Filters on issue_id alone, so a matching issue id is deleted under every publication that
     * has it.
     */
    override suspend fun removeIssuesByIds(issueIds: List<Int>): Boolean {
        val dao = databaseHelper.libraryIssueDao()
        val deleteBuilder = dao.deleteBuilder()
        deleteBuilder.where().`in`("issue_id", issueIds)
        val result = deleteBuilder.delete()
        return result > 0
    }

    @Throws(SQLException::class)
    override suspend fun saveLanguages(languages: List<String>) {
        val dao = databaseHelper.languagesDao()
        val deleteBuilder = dao.deleteBuilder()
        val preparedStatement: PreparedDelete<LanguageTable> = deleteBuilder.prepare()
        dao.delete(preparedStatement)

        languages.forEach { language ->
            val languageTable = LanguageTable(code = language)
            dao.createIfNotExists(languageTable)
        }
    }

    /**
     * Unfiltered: every issue, including revoked and hidden ones, newest cover date first.
     */
    override suspend fun getLibraryIssues(): List<LibraryIssueTable> {
        val dao = databaseHelper.libraryIssueDao()
        val queryBuilder = dao.queryBuilder()
        queryBuilder.orderBy("cover_date", false)
        return queryBuilder.query()
    }

    @Throws(SQLException::class)
    override fun updateArchived(
        publicationId: Int,
        issueId: Int,
        archived: Boolean,
        isSynchronized: Boolean?
    ): Int {
        // Only rows whose archived flag is the opposite of the requested one match. For example,
        // archived=true updates a row holding false, while a row already true, or a missing row,
        // makes this return 0.
        val dao = databaseHelper.libraryIssueDao()
        val updateBuilder = dao.updateBuilder()

        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId),
            where.eq("archived", !archived)
        )

        updateBuilder.updateColumnValue("archived", archived)
        // With a null isSynchronized, the synchronized column is left untouched.
        isSynchronized?.let {
            updateBuilder.updateColumnValue("synchronized", it)
        }
        return updateBuilder.update()
    }

    /**
     * Counts rows without loading them, so callers can check this before getNewsstandInfo.
     */
    override suspend fun hasStoredNewsstandInfo(): Boolean {
        val dao = databaseHelper.newsstandDao()
        val results = dao.countOf()
        return results > 0
    }

    @Throws(SQLException::class)
    override fun setArchived(
        publicationId: Int,
        issueId: Int,
        synchronized: Boolean
    ): Int {
        val dao = databaseHelper.libraryIssueDao()
        val updateBuilder = dao.updateBuilder()

        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId),
            where.eq("synchronized", !synchronized)
        )

        updateBuilder.updateColumnValue("synchronized", synchronized)
        return updateBuilder.update()
    }

    @Throws(SQLException::class)
    override suspend fun archiveIssue(
        publicationId: Int,
        issueId: Int,
        entitlementStatus: Int
    ): Int {
        val dao = databaseHelper.libraryIssueDao()
        val updateBuilder = dao.updateBuilder()

        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId),
        )

        updateBuilder.updateColumnValue("entitlement_status", entitlementStatus)
        return updateBuilder.update()
    }

    @Throws(SQLException::class)
    override suspend fun getHiddenIssues(): List<LibraryIssueTable> {
        val dao = databaseHelper.libraryIssueDao()
        val queryBuilder = dao.queryBuilder()
        queryBuilder.where().eq("entitlement_status", EntitlementStatus.ARCHIVED.ordinal)
        return queryBuilder.query()
    }

    // An issue of the user's library is on the device once its row is stored.
    override suspend fun isIssueDownloaded(publicationId: Int, issueId: Int): Boolean =
        getLibraryIssueTable(publicationId, issueId) != null
}
