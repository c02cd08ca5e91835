/*
 * Mostly suspend functions over the stored newsstand, categories, languages and library issues,
 * where an issue is addressed by its publication id together with its issue id.
 */
package data

import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.LanguageTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo

/**
 * The app's local database: the stored newsstand, its categories and languages, and the library
 * issues (implemented by app.data.user.LibraryDatabaseRepository).
 */
interface NewsstandsDatabaseRepository {
    suspend fun insertLibraryIssue(value: LibraryIssueTable): Boolean
    suspend fun clearLibraryIssues(): Boolean
    suspend fun getNewsstandInfo(): NewsstandInfoDdo
    suspend fun getCategoryTables(): List<CategoryTable>
    suspend fun getLanguages(): List<LanguageTable>
    suspend fun saveCategories(categories: List<CategoryDdo>)
    suspend fun saveNewsstandInfo(value: NewsstandInfoDdo)
    suspend fun getRevokedIssues(): List<LibraryIssueTable>
    /**
     * Not suspend, so it runs on the caller's thread; the result is nullable and callers must
     * handle its absence.
     */
    fun getLibraryIssueTable(publicationId: Int, issueId: Int): LibraryIssueTable?
    suspend fun getAllIssues(): List<LibraryIssueTable>
    /**
     * Removes by entitlement status, while removeIssuesByIds and deleteLibraryIssue remove by ids.
     */
    suspend fun deleteIssuesByStatus(entitlementStatus: Int): Boolean
    suspend fun deleteLibraryIssue(publicationId: Int, issueId: Int): Boolean
    suspend fun removeIssuesByIds(issueIds: List<Int>): Boolean
    /**
     * Takes plain strings, whereas getLanguages returns LanguageTable rows.
     */
    suspend fun saveLanguages(languages: List<String>)
    suspend fun getLibraryIssues(): List<LibraryIssueTable>
    /**
     * Also blocking; isSynchronized is nullable, unlike the flag setArchived takes.
     */
    fun updateArchived(publicationId: Int, issueId: Int, archived: Boolean, isSynchronized: Boolean?): Int
    suspend fun hasStoredNewsstandInfo(): Boolean
    fun setArchived(publicationId: Int, issueId: Int, synchronized: Boolean): Int
    /**
     * Unlike setArchived, suspends and also takes an entitlement status.
     */
    suspend fun archiveIssue(publicationId: Int, issueId: Int, entitlementStatus: Int): Int
    suspend fun getHiddenIssues(): List<LibraryIssueTable>
    suspend fun isIssueDownloaded(publicationId: Int, issueId: Int): Boolean
}
