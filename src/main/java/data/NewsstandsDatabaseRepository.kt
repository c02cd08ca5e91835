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
    suspend fun upsertLibraryIssue(value: LibraryIssueTable): Boolean
    suspend fun deleteAllLibraryIssues(): Boolean
    suspend fun getNewsstandInfo(): NewsstandInfoDdo
    suspend fun getCategories(): List<CategoryTable>
    suspend fun getLanguages(): List<LanguageTable>
    suspend fun saveCategories(categories: List<CategoryDdo>)
    suspend fun saveNewsstandInfo(value: NewsstandInfoDdo)
    suspend fun getRevokedIssues(): List<LibraryIssueTable>
    fun findLibraryIssue(publicationId: Int, issueId: Int): LibraryIssueTable?
    suspend fun getVisibleIssues(): List<LibraryIssueTable>
    suspend fun deleteByEntitlementStatus(entitlementStatus: Int): Boolean
    suspend fun deleteLibraryIssue(publicationId: Int, issueId: Int): Boolean
    suspend fun deleteLibraryIssuesByIds(issueIds: List<Int>): Boolean
    suspend fun saveLanguages(languages: List<String>)
    suspend fun getAllLibraryIssues(): List<LibraryIssueTable>
    fun updateArchived(publicationId: Int, issueId: Int, archived: Boolean, isSynchronized: Boolean?): Int
    suspend fun hasNewsstandInfo(): Boolean
    fun updateSynchronized(publicationId: Int, issueId: Int, synchronized: Boolean): Int
    suspend fun updateEntitlementStatus(publicationId: Int, issueId: Int, entitlementStatus: Int): Int
    suspend fun getArchivedIssues(): List<LibraryIssueTable>
}
