/*
 * Stores and reads the SDK's publications, issues, stories, pages, story images, ads, bookmarks
 * and download bookkeeping through ORMLite DAOs taken from the injected database helper. Most
 * methods take one DAO, build a query, update or delete whose conditions are joined with AND
 * (usually on publication_id and issue_id), and run it at once. A few methods use raw SQL instead:
 * table and column names are spliced in with String.format, and the values are bound as ?
 * arguments in the order they are passed. Download metadata rows drive the "downloading" checks,
 * the pending counts and the story completion lookup. Bookmarks are matched by fingerprint when
 * saved and are switched off through status and synchronized rather than deleted. Error handling
 * varies: most methods let SQLException reach the caller, while some log it and return null, an
 * empty list or 0.
 */
package com.calnovo.sdk.data.database

import analytics2.AnalyticsManager
import android.util.Log
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.DeleteBuilder
import com.j256.ormlite.stmt.PreparedDelete
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.Where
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
import com.calnovo.sdk.domain.model.DownloadStatus
import com.calnovo.sdk.domain.repository.DatabaseRepository
import java.sql.SQLException
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

/**
 * Log tag for every Log.e and AnalyticsManager call in this file, taken from the class's simple
 * name.
 */
private val TAG = DatabaseRepositoryImpl::class.java.simpleName
private const val ERROR_ACCESSING_DDBB = "Error accessing DDBB"

/**
 * Keeps no state of its own; each call fetches the DAO it needs from databaseHelper, which the
 * base class holds, and builds a fresh builder, so two calls never share a query.
 */
class DatabaseRepositoryImpl @Inject constructor(
    databaseHelper: DatabaseHelper
) : BaseDatabaseRepositoryImpl(databaseHelper), DatabaseRepository {

  @Throws(SQLException::class)
  override suspend fun isStoryDownloading(publicationId: Int, issueId: Int, storyId: Int): Boolean {
    val dao: Dao<DownloadMetadataTable, Int> = databaseHelper.downloadMetadataDao
    val queryBuilder: QueryBuilder<DownloadMetadataTable, Int> = dao.queryBuilder()
    // Dao.countOf with a prepared query expects a count query, so this flag must be set before
    // prepare(); without it the prepared statement is a plain row select.
    queryBuilder.setCountOf(true)

    // The nested eq calls are combined by where.and into one clause, so a row must match issue,
    // publication and story and still be incomplete to count.
    val where = queryBuilder.where()
    where.and(
        where.eq("issue_id", issueId),
        where.eq("publication_id", publicationId),
        where.eq("story_id", storyId),
        where.eq("completed", false)
    )

    val query: PreparedQuery<DownloadMetadataTable> = queryBuilder.prepare()
    // Any incomplete metadata row for the story, whatever its type, makes the story count as
    // downloading.
    return dao.countOf(query) > 0
  }

  @Throws(SQLException::class)
  override fun createDownloadMetadataTable(downloadMetadata: DownloadMetadataTable) {
    // createOrUpdate inserts when the entity's id is absent from the table and updates otherwise,
    // so this method and updateDownloadMetadataTable behave the same way.
    databaseHelper.downloadMetadataDao.createOrUpdate(downloadMetadata)
  }

  @Throws(SQLException::class)
  override fun updateDownloadMetadataTable(downloadMetadata: DownloadMetadataTable) {
    databaseHelper.downloadMetadataDao.createOrUpdate(downloadMetadata)
  }

  @Throws(SQLException::class)
  override fun isIssueDownloading(publicationId: Int, issueId: Int): Boolean {
    val dao: Dao<DownloadMetadataTable, Int> = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    queryBuilder.setCountOf(true)
    val where: Where<DownloadMetadataTable, Int> = queryBuilder.where()
    // Unlike isStoryDownloading, this does not filter on completed, so the issue counts as
    // downloading while any metadata row exists for the pair, even after every row has completed.
    val query = where.and(
        where.eq("issue_id", issueId),
        where.eq("publication_id", publicationId)
    ).prepare()
    val count = dao.countOf(query)
    return count > 0
  }

  @Throws(SQLException::class)
  override fun getTotalDownloads(
    publicationId: Int,
    issueId: Int
  ): Long {
    val dao: Dao<DownloadMetadataTable, Int> = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    val where = queryBuilder.where()

    // Where.countOf runs a COUNT over the builder it belongs to, so this counts every metadata row
    // for the pair, finished or not.
    return where.and(
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    ).countOf()
  }

  @Throws(SQLException::class)
  override fun getPendingPagesCount(
    publicationId: Int,
    issueId: Int
  ): Long {
    // Counts distinct (publication_id, issue_id, page_number) triples, so several pending rows for
    // the same page count once. For example, rows for page 4 with two files and page 5 with one
    // file give 2. Placeholders 7 and 8 repeat publication_id and issue_id for the WHERE clause.
    val query =
      String.format(
          "SELECT COUNT(*) FROM " +
              "(SELECT DISTINCT %1\$s, %2\$s, %3\$s FROM %4\$s WHERE %5\$s = ? AND %6\$s = ? AND %7\$s = ? AND %8\$s = ?)",
          "publication_id",
          "issue_id",
          "page_number",
          "download_metadata",
          "completed",
          "type",
          "publication_id",
          "issue_id"
      )

    val downloadMetadataDao = databaseHelper.downloadMetadataDao
    // Arguments: not completed, page download type, publication, issue
    return getLongResult(
        downloadMetadataDao.queryRaw(
            query,
            "0",
            0.toString(),
            "" + publicationId,
            "" + issueId
        ).results
    )
  }

  @Throws(SQLException::class)
  override fun getPendingStoriesCount(
    publicationId: Int,
    issueId: Int
  ): Long {
    // Same distinct-count shape as getPendingPagesCount, but the triple uses story_id, so each
    // pending story counts once however many metadata rows it has.
    val query = String.format(
        "SELECT COUNT(*) FROM " +
            "(SELECT DISTINCT %1\$s, %2\$s, %3\$s FROM %4\$s " +
            "WHERE %5\$s = ? AND %6\$s = ?" +
            " AND %7\$s = ? AND %8\$s = ?)",
        "publication_id",
        "issue_id",
        "story_id",
        "download_metadata",
        "completed",
        "type",
        "publication_id",
        "issue_id"
    )

    val downloadMetadataDao = databaseHelper.downloadMetadataDao
    // Arguments: not completed, story download type, publication, issue
    return getLongResult(
        downloadMetadataDao.queryRaw(
            query,
            "0",
            2.toString(),
            "" + publicationId,
            "" + issueId
        ).results
    )
  }

  /**
   * Returns the incomplete metadata rows for the issue, in no set order; the list is empty when
   * nothing is pending.
   */
  @Throws(SQLException::class)
  override fun getPendingDownloadFiles(
    publicationId: Int,
    issueId: Int
  ): List<DownloadMetadataTable> {
    val dao = databaseHelper.downloadMetadataDao

    val queryBuilder = dao.queryBuilder()
    val where = queryBuilder.where()
    where.and(
        where.eq("completed", false),
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    )
    val preparedQuery = queryBuilder.prepare()

    return dao.query(preparedQuery)
  }

  @Throws(SQLException::class)
  override fun removeDownloads(
    publicationId: Int,
    issueId: Int
  ): Int {
    // Deletes every metadata row for the publication and issue pair and returns how many went; 0
    // when none matched.
    val dao: Dao<DownloadMetadataTable, Int> = databaseHelper.downloadMetadataDao

    val deleteBuilder: DeleteBuilder<DownloadMetadataTable, Int> = dao.deleteBuilder()
    val where: Where<DownloadMetadataTable, Int> = deleteBuilder.where()
    where.and(
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    )

    val query: PreparedDelete<DownloadMetadataTable> = deleteBuilder.prepare()
    val numRowsAffected = dao.delete(query)

    return numRowsAffected
  }

  @Throws(SQLException::class)
  override fun createOrUpdatePublication(publicationTable: PublicationsTable): Boolean {
    val publicationDao = databaseHelper.publicationsDao
    publicationTable.apply {
      // A publication arriving without an issues collection gets an empty one bound to the
      // publications DAO's "issues" field, so the stored object carries a collection instead of
      // null.
      if (this.issues == null) {
        this.issues = publicationDao.getEmptyForeignCollection("issues")
      }
    }
    val status = publicationDao.createOrUpdate(publicationTable)
    return status.isCreated || status.isUpdated
  }

  @Throws(SQLException::class)
  override fun deletePublication(publicationId: Int): Boolean {
    val publicationDao = databaseHelper.publicationsDao
    val deleteBuilder = publicationDao.deleteBuilder()
    // Matches on the publication_id column rather than the DAO's id, and reports true when at
    // least one row was removed.
    deleteBuilder.where().eq("publication_id", publicationId)
    return (publicationDao.delete(deleteBuilder.prepare()) > 0)
  }

  @Throws(SQLException::class)
  override fun createOrUpdateIssue(issuesTable: IssuesTable): Boolean {
    val issuesDao = databaseHelper.issuesDao
    // Same null guard as for publications, here for the issue's "stories" collection.
    if (issuesTable.stories == null) {
      issuesTable.stories = issuesDao.getEmptyForeignCollection("stories")
    }
    val status = issuesDao.createOrUpdate(issuesTable)
    return status.isCreated || status.isUpdated
  }

  @Throws(SQLException::class)
  override fun deleteIssue(issuesTable: IssuesTable): Boolean {
    val issuesDao: Dao<IssuesTable, Int> = databaseHelper.issuesDao
    // Dao.delete(entity) removes the row by the entity's id field, so the passed object must carry
    // the id of a stored row; otherwise 0 rows go and the result is false.
    return (issuesDao.delete(issuesTable) > 0)
  }

  @Throws(SQLException::class)
  override fun deleteIssueByIssueId(issueId: Int): Boolean {
    // Deletes by the issue_id column, so every issues row sharing that value is removed; true when
    // at least one was.
    val deleteBuilder = databaseHelper.issuesDao.deleteBuilder()
    deleteBuilder.where().eq("issue_id", issueId)
    return deleteBuilder.delete() > 0
  }

  @Throws(SQLException::class)
  override fun deleteIssueMetadata(publicationId: Int, issueId: Int): Boolean {
    // Same delete as removeDownloads, but the row count is reduced to a boolean.
    val downloadMetadataDao = databaseHelper.downloadMetadataDao
    val deleteBuilder = downloadMetadataDao.deleteBuilder()
    val where = deleteBuilder.where()
    where.and(
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    )
    return (downloadMetadataDao.delete(deleteBuilder.prepare()) > 0)
  }

  @Throws(SQLException::class)
  override fun deletePriorityDownload(publicationId: Int, issueId: Int): Boolean {
    // Removes the priority entry for the pair; true when one or more rows matched.
    val priorityDownloadDao: Dao<DownloadPriorityTable, Int> =
      databaseHelper.downloadPriorityDao

    val deleteBuilder = priorityDownloadDao.deleteBuilder()
    val where = deleteBuilder.where()
    where.and(
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    )
    return (priorityDownloadDao.delete(deleteBuilder.prepare()) > 0)
  }

  @Throws(SQLException::class)
  override fun deleteStories(stories: Collection<StoriesTable>): Boolean {
    val storiesDao: Dao<StoriesTable, Int> = databaseHelper.storiesDao
    // Deletes each story by its id and reports whether any row was removed; the stories' images,
    // pages and ads are cleared by the separate deleteBy methods.
    return (storiesDao.delete(stories) > 0)
  }

  @Throws(SQLException::class)
  override fun deleteStoryImagesByStories(stories: Collection<StoriesTable>): Boolean {
    val storiesImageDao: Dao<StoriesImageTable, Int> = databaseHelper.storiesImageDao
    val deleteBuilder = storiesImageDao.deleteBuilder()
    // `in` with entity objects on the story_id foreign column matches rows that point at any of
    // the given stories.
    deleteBuilder.where().`in`("story_id", stories)
    return (storiesImageDao.delete(deleteBuilder.prepare()) > 0)
  }

  @Throws(SQLException::class)
  override fun deleteStoryPagesByStories(stories: Collection<StoriesTable>): Boolean {
    val storyPdfDao: Dao<StoryPdfTable, Int> = databaseHelper.storyPdfDao
    val deleteBuilder = storyPdfDao.deleteBuilder()
    // Removes the story–page link rows for the given stories; the PdfTable rows themselves stay
    // until deletePages runs.
    deleteBuilder.where().`in`("story_id", stories)
    return (storyPdfDao.delete(deleteBuilder.prepare()) > 0)
  }

  @Throws(SQLException::class)
  override fun deleteStoryPagesByPages(pages: Collection<PdfTable>): Boolean {
    val storyPdfDao: Dao<StoryPdfTable, Int> = databaseHelper.storyPdfDao
    val deleteBuilder = storyPdfDao.deleteBuilder()
    // Same link removal keyed from the page side, through the page_id column.
    deleteBuilder.where().`in`("page_id", pages)
    return (storyPdfDao.delete(deleteBuilder.prepare()) > 0)
  }

  @Throws(SQLException::class)
  override fun deletePages(pages: Collection<PdfTable>): Boolean {
    val pdfTableDao: Dao<PdfTable, Int> = databaseHelper.pdfTableDao
    return (pdfTableDao.delete(pages) > 0)
  }

  @Throws(SQLException::class)
  override fun deleteAdsByStories(stories: Collection<StoriesTable>): Boolean {
    val adsDao: Dao<AdsTable, Int> = databaseHelper.adsDao
    val deleteBuilder = adsDao.deleteBuilder()
    // Removes ads attached to any of the given stories, through the ads table's story_id column.
    deleteBuilder.where().`in`("story_id", stories)
    return (adsDao.delete(deleteBuilder.prepare()) > 0)
  }

  @Throws(SQLException::class)
  override fun deleteStorySearchableContents(issueId: Int): Boolean {
    val storySearchableContentsDao: Dao<StorySearchableContentsTable, Int> =
      databaseHelper.storySearchableContentsDao
    // %1$s appears twice, so the issue_id column in the WHERE clause is qualified with the table
    // name.
    val query = String.format(
        "DELETE FROM %1\$s WHERE %1\$s.%2\$s = ?",
        "stories_searchable_content",
        "issue_id"
    )

    // The SQL is run through queryRaw, and the boolean comes from whether that call returned any
    // result rows.
    return storySearchableContentsDao.queryRaw(
        query,
        issueId.toString()
    ).results.isNotEmpty()
  }

  @Throws(SQLException::class)
  override fun deleteTables() {
    val adsDao = databaseHelper.adsDao
    val storySearchableContentsDao = databaseHelper.storySearchableContentsDao
    val bookmarkStoryDao = databaseHelper.bookmarkStoryDao
    val bookmarkPdfDao = databaseHelper.bookmarkPdfDao
    val issuesDao = databaseHelper.issuesDao
    val pdfTableDao = databaseHelper.pdfTableDao
    val publicationsDao = databaseHelper.publicationsDao
    val storiesImageDao = databaseHelper.storiesImageDao
    val storyPdfDao = databaseHelper.storyPdfDao
    val storiesDao = databaseHelper.storiesDao
    val downloadMetadataDao = databaseHelper.downloadMetadataDao
    val downloadPriorityDao = databaseHelper.downloadPriorityDao

    val adsDeleteBuilder = adsDao.deleteBuilder()
    val storySearchableContentsDeleteBuilder = storySearchableContentsDao.deleteBuilder()
    val bookmarkStoryDeleteBuilder = bookmarkStoryDao.deleteBuilder()
    val bookmarkPdfDeleteBuilder = bookmarkPdfDao.deleteBuilder()
    val issuesDeleteBuilder = issuesDao.deleteBuilder()
    val pdfTableDeleteBuilder = pdfTableDao.deleteBuilder()
    val publicationsDeleteBuilder = publicationsDao.deleteBuilder()
    val storiesImageDeleteBuilder = storiesImageDao.deleteBuilder()
    val storyPdfDeleteBuilder = storyPdfDao.deleteBuilder()
    val storiesDeleteBuilder = storiesDao.deleteBuilder()
    val downloadMetadataDeleteBuilder = downloadMetadataDao.deleteBuilder()

    // Order goes from rows that refer to others toward the rows they refer to: priority and
    // metadata, then ads, bookmarks, story–page links and pages, searchable content, images,
    // stories, issues and finally publications. The deletes are separate statements, so if one
    // throws, the tables already cleared stay empty and the later ones keep their rows.
    downloadPriorityDao.delete(downloadPriorityDao.deleteBuilder().prepare())
    downloadMetadataDao.delete(downloadMetadataDeleteBuilder.prepare())
    adsDao.delete(adsDeleteBuilder.prepare())
    bookmarkStoryDao.delete(bookmarkStoryDeleteBuilder.prepare())
    bookmarkPdfDao.delete(bookmarkPdfDeleteBuilder.prepare())
    storyPdfDao.delete(storyPdfDeleteBuilder.prepare())
    pdfTableDao.delete(pdfTableDeleteBuilder.prepare())
    storySearchableContentsDao.delete(storySearchableContentsDeleteBuilder.prepare())
    storiesImageDao.delete(storiesImageDeleteBuilder.prepare())
    storiesDao.delete(storiesDeleteBuilder.prepare())
    issuesDao.delete(issuesDeleteBuilder.prepare())
    publicationsDao.delete(publicationsDeleteBuilder.prepare())
  }

  @Throws(SQLException::class)
  override fun getDownloadCompletedStories(issueId: Int): List<StoriesTable> {
    val storiesDao = databaseHelper.storiesDao
    // Selects the issue's stories for which no download_metadata row exists with the same issue_id
    // and story_id, the bound completed value and the bound type. So a story with one such pending
    // row is left out, and a story with no metadata rows at all is returned.
    val query = String.format(
        "SELECT %1\$s.* FROM %1\$s WHERE NOT EXISTS (SELECT 1 FROM %2\$s WHERE %2\$s.%5\$s = %1\$s.%3\$s AND %2\$s" +
            ".%7\$s = ? AND ((%2\$s.%6\$s = %1\$s.%4\$s AND %2\$s.%8\$s = ?))) AND %1\$s.%3\$s = ?",
        "stories",
        "download_metadata",
        "issue_id",
        "story_id",
        "issue_id",
        "story_id",
        "completed",
        "type"
    )
    // Arguments: not completed, story download type, issue
    val preparedQuery = storiesDao.queryRaw(
        query,
        storiesDao.rawRowMapper,
        "0",
        2.toString(),
        "" + issueId
    )
    return preparedQuery.results
  }

  override fun getIssueStories(issueId: Int): List<StoriesTable> {
    // Any SQLException is logged and an empty list returned, so the caller cannot tell a failed
    // query from an issue with no stories.
    try {
      return databaseHelper.storiesDao.queryBuilder().where().eq(
          "issue_id",
          issueId
      )
          .query()
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return ArrayList()
  }

  @Throws(SQLException::class)
  override fun updateBookmarksOwner(ownerId: Long) {
    // No WHERE clause is set, so every PDF bookmark row gets the new owner_id, and then every
    // story bookmark row does. The two updates are separate, so a failure in the second leaves
    // only the PDF bookmarks reassigned.
    val pdfUpdateBuilder = databaseHelper.bookmarkPdfDao.updateBuilder()
    pdfUpdateBuilder.updateColumnValue(
        "owner_id",
        ownerId
    )
    pdfUpdateBuilder.update()

    val storyUpdateBuilder = databaseHelper.bookmarkStoryDao.updateBuilder()
    storyUpdateBuilder.updateColumnValue(
        "owner_id",
        ownerId
    )
    storyUpdateBuilder.update()
  }

  // Bookmarks are not removed: they are marked with status 0 and flagged as not synchronized
  @Throws(SQLException::class)
  override fun deletePdfBookmarks(
    publicationId: Int,
    issueId: Int
  ): Boolean {
    val updateBuilder = databaseHelper.bookmarkPdfDao.updateBuilder()
    val where = updateBuilder.where()
    where.and(
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    )

    // Both column values go into the one UPDATE statement. The result is true when at least one
    // bookmark for the pair was changed.
    updateBuilder.updateColumnValue("status", 0)
    updateBuilder.updateColumnValue("synchronized", false)

    return updateBuilder.update() > 0
  }

  @Throws(SQLException::class)
  override fun deleteStoryBookmarks(
    publicationId: Int,
    issueId: Int
  ): Boolean {
    // Same soft removal as deletePdfBookmarks, applied to story bookmarks; swapping the two
    // updateColumnValue calls makes no difference.
    val updateBuilder = databaseHelper.bookmarkStoryDao.updateBuilder()
    val where = updateBuilder.where()
    where.and(
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    )

    updateBuilder.updateColumnValue("synchronized", false)
    updateBuilder.updateColumnValue("status", 0)

    return updateBuilder.update() > 0
  }

  @Throws(SQLException::class)
  override fun getStoryById(
    issueId: Int,
    storyId: Int
  ): StoriesTable? {
    val storiesDao: Dao<StoriesTable, Int> = databaseHelper.storiesDao
    val queryBuilder = storiesDao.queryBuilder()
    val where = queryBuilder.where()

    where.eq("story_id", storyId)
        .and()
        .eq("issue_id", issueId)

    return queryBuilder.queryForFirst()
  }

  @Throws(SQLException::class)
  override fun getIssues(): List<IssuesTable> {
    val issuesDao: Dao<IssuesTable, Int> = databaseHelper.issuesDao
    return issuesDao.queryForAll()
  }

  @Throws(SQLException::class)
  override fun existsIssue(
    publicationId: Int,
    issueId: Int
  ): Boolean {
    // Same count-query pattern as isIssueDownloading, but on the issues table. where.prepare()
    // prepares the whole query builder, including the count flag.
    val issuesDao = databaseHelper.issuesDao
    val queryBuilder = issuesDao.queryBuilder()
    queryBuilder.setCountOf(true)
    val where = queryBuilder.where()
    where.and(
        where.eq("issue_id", issueId),
        where.eq("publication_id", publicationId),
    )
    return issuesDao.countOf(where.prepare()) > 0
  }

  @Throws(SQLException::class)
  override fun getStoryByLocalId(
    issueId: Int,
    localId: Int
  ): StoriesTable? {
    val storiesDao: Dao<StoriesTable, Int> = databaseHelper.storiesDao
    val queryBuilder = storiesDao.queryBuilder()
    val where = queryBuilder.where()

    where.eq("id", localId)
        .and()
        .eq("issue_id", issueId)

    return queryBuilder.queryForFirst()
  }

  @Throws(SQLException::class)
  override fun getIssuesCountByPublication(publicationId: Int): Long {
    val issuesDao: Dao<IssuesTable, Int> = databaseHelper.issuesDao

    val queryBuilder = issuesDao.queryBuilder()
    queryBuilder.setCountOf(true)

    queryBuilder.where().eq("publication_id", publicationId)

    // Number of issues rows stored for the publication; 0 when it has none.
    return issuesDao.countOf(queryBuilder.prepare())
  }

  @Throws(SQLException::class)
  override suspend fun getAdById(adId: Int): AdsTable {
    val adsDao: Dao<AdsTable, Int> = databaseHelper.adsDao
    // queryForId returns null for a missing id, and that case becomes an SQLException carrying the
    // ad id.
    return adsDao.queryForId(adId)
        ?: throw SQLException("Ad $adId not found")
  }

  override fun getPageByIndex(
    issueId: Int,
    pageIndex: Int
  ): PdfTable? {
    // Catches SQLException itself and returns null, so a failed lookup and a missing page look the
    // same to the caller.
    var query: PreparedQuery<PdfTable>? = null
    try {
      val pdfTableQueryBuilder: QueryBuilder<PdfTable, Int> =
        databaseHelper.pdfTableDao.queryBuilder()
      query = pdfTableQueryBuilder.where().eq("issue_id", issueId)
          .and()
          .eq("index", pageIndex)
          .prepare()
      return databaseHelper.pdfTableDao.queryForFirst(query)
    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
    }
    return null
  }

  @Throws(SQLException::class)
  override fun getStoryImagesByImageUrl(
    issueId: Int,
    storyId: Int,
    imageUrl: String
  ): List<StoriesImageTable> {
    val storiesDao: Dao<StoriesTable, Int> = databaseHelper.storiesDao
    val storiesImageDao: Dao<StoriesImageTable, Int> = databaseHelper.storiesImageDao

    val storiesQueryBuilder = storiesDao.queryBuilder()
    val storiesImageQueryBuilder = storiesImageDao.queryBuilder()

    // The stories builder selects one story by story_id and issue_id.
    storiesQueryBuilder.where()
        .eq("story_id", storyId)
        .and()
        .eq("issue_id", issueId)

    val where: Where<StoriesImageTable, Int> = storiesImageQueryBuilder.where()
    where.eq("imageUrl", imageUrl)

    // join links the image query to the stories builder over the foreign relation between the two
    // tables. The story conditions are ANDed with the imageUrl filter, so only images with that
    // URL belonging to that story are returned.
    storiesImageQueryBuilder.join(storiesQueryBuilder)
    return storiesImageQueryBuilder.query()
  }

  @Throws(SQLException::class)
  override fun createOrUpdatePage(pdfTable: PdfTable): Boolean {
    val pdfTableDao = databaseHelper.pdfTableDao
    // Same created-or-updated reduction as the other createOrUpdate methods in this file; the
    // status flags tell whether the row was new.
    val status = pdfTableDao.createOrUpdate(pdfTable)
    return status.isCreated || status.isUpdated
  }

  @Throws(SQLException::class)
  override fun createOrUpdateStory(storyTable: StoriesTable): Boolean {
    val storiesDao = databaseHelper.storiesDao
    val status = storiesDao.createOrUpdate(storyTable)
    return status.isCreated || status.isUpdated
  }

  @Throws(SQLException::class)
  override fun createOrUpdateStorySearchableContents(content: StorySearchableContentsTable): Boolean {
    val dao = databaseHelper.storySearchableContentsDao
    val status = dao.createOrUpdate(content)
    return status.isCreated || status.isUpdated
  }

  @Throws(SQLException::class)
  override fun createOrUpdateStoryImage(storyImageTable: StoriesImageTable): Boolean {
    val storiesImageDao = databaseHelper.storiesImageDao

    val status = storiesImageDao.createOrUpdate(storyImageTable)
    return status.isCreated || status.isUpdated
  }

  @Throws(SQLException::class)
  override fun createOrUpdateAd(adTable: AdsTable): Boolean {
    val adsDao = databaseHelper.adsDao
    val status = adsDao.createOrUpdate(adTable)
    return status.isCreated || status.isUpdated
  }

  @Throws(SQLException::class)
  override fun createOrUpdatePriority(item: DownloadPriorityTable) {
    // Inserts or replaces the priority row by its id; there is no return value to report whether
    // anything changed.
    databaseHelper.downloadPriorityDao.createOrUpdate(item)
  }

  @Throws(SQLException::class)
  override fun getPriorityDownload(
    publicationId: Int,
    issueId: Int
  ): DownloadPriorityTable? {
    val downloadPriorityDao: Dao<DownloadPriorityTable, Int> =
      databaseHelper.downloadPriorityDao
    val queryBuilder = downloadPriorityDao.queryBuilder()
    val where = queryBuilder.where()

    where.and(
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId)
    )

    // Returns the priority entry for the pair, or null when none is stored.
    return queryBuilder.queryForFirst()
  }

  @Throws(SQLException::class)
  override fun getMostPriorityDownload(): DownloadPriorityTable {
    val downloadPriorityDao = databaseHelper.downloadPriorityDao
    val queryBuilder = downloadPriorityDao.queryBuilder()

    // false orders descending, so the row with the largest priority_timestamp comes first. For
    // example, timestamps 100 and 250 give the 250 row.
    queryBuilder.orderBy("priority_timestamp", false)
    // An empty priority table makes queryForFirst return null, which becomes an SQLException
    // rather than a null result.
    return downloadPriorityDao.queryForFirst(queryBuilder.prepare())
        ?: throw SQLException("Download priority table is null")
  }

  @Throws(SQLException::class)
  override fun getStorySearchableContents(issueId: Int): List<StorySearchableContentsTable> {
    // queryForEq returns all searchable content rows with this issue_id, or an empty list when
    // there are none.
    return databaseHelper.storySearchableContentsDao.queryForEq(
        "issue_id",
        issueId
    )
  }

  override fun getPagesPerStory(story: StoriesTable): List<PdfTable> {
    val result: MutableList<PdfTable> = ArrayList()
    try {
      // A new prepared query is built on each call, so setting its argument cannot change the
      // query another caller is running.
      val preparedQuery: PreparedQuery<PdfTable> = makePagesPerStoryQuery()
      // Holder 0 is the SelectArg on story_id inside the subquery; the story entity passed here
      // stands for its id in that comparison.
      preparedQuery.setArgumentHolderValue(0, story)
      result.addAll(databaseHelper.pdfTableDao.query(preparedQuery))
    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
    }
    return result
  }

  override fun getPdfBookmarks(activeOnly: Boolean): List<BookmarkPdfTable> {
    try {
      val bookmarkDao = databaseHelper.bookmarkPdfDao
      // status 1 marks active bookmarks; with activeOnly false the soft-removed ones (status 0)
      // are returned too.
      if (activeOnly) {
        val queryBuilder = bookmarkDao.queryBuilder()
        queryBuilder.where().eq("status", 1)
        return queryBuilder.query()
      } else {
        return bookmarkDao.queryForAll()
      }
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return ArrayList()
  }

  override fun getPdfBookmark(
    publicationId: Int,
    issueId: Int,
    pdfIndex: Int
  ): BookmarkPdfTable? {
    try {
      val queryBuilder = databaseHelper.bookmarkPdfDao.queryBuilder()
      // All three conditions must hold; null is returned both when nothing matches and when the
      // query throws.
      queryBuilder.where()
          .eq("publication_id", publicationId)
          .and()
          .eq("issue_id", issueId)
          .and()
          .eq("pdf_index", pdfIndex)
      return queryBuilder.queryForFirst()
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return null
  }

  override fun getStoryBookmarks(activeOnly: Boolean): List<BookmarkStoryTable> {
    try {
      val bookmarkDao = databaseHelper.bookmarkStoryDao
      // Same active-or-all choice as getPdfBookmarks, for story bookmarks.
      if (activeOnly) {
        val queryBuilder = bookmarkDao.queryBuilder()
        queryBuilder.where().eq("status", 1)
        return queryBuilder.query()
      } else {
        return bookmarkDao.queryForAll()
      }
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return ArrayList()
  }

  override fun getBookmarksPdfByIssue(
    publicationId: Int,
    issueId: Int
  ): List<BookmarkPdfTable> {
    try {
      val bookmarkDao = databaseHelper.bookmarkPdfDao
      // queryForFieldValues ANDs every entry in the map, so only active bookmarks of that
      // publication and issue come back.
      val fields: MutableMap<String, Any> = HashMap()
      fields["publication_id"] = publicationId
      fields["issue_id"] = issueId
      fields["status"] = 1
      return bookmarkDao.queryForFieldValues(fields)
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return ArrayList()
  }

  override fun getBookmarksStoryByIssue(
    publicationId: Int,
    issueId: Int
  ): List<BookmarkStoryTable> {
    try {
      val bookmarkDao = databaseHelper.bookmarkStoryDao
      // Same field-map query as getBookmarksPdfByIssue, over the story bookmark table.
      val fields: MutableMap<String, Any> = HashMap()
      fields["publication_id"] = publicationId
      fields["issue_id"] = issueId
      fields["status"] = 1
      return bookmarkDao.queryForFieldValues(fields)
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return ArrayList()
  }

  override fun getStoryBookmark(
    publicationId: Int,
    issueId: Int,
    storyId: Int
  ): BookmarkStoryTable? {
    try {
      val queryBuilder = databaseHelper.bookmarkStoryDao.queryBuilder()
      // Looks up one story bookmark by publication, issue and story; a failure is logged and
      // returns null.
      queryBuilder.where()
          .eq("publication_id", publicationId)
          .and()
          .eq("issue_id", issueId)
          .and()
          .eq("story_id", storyId)
      return queryBuilder.queryForFirst()
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return null
  }

  @Throws(SQLException::class)
  override fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable> {
    val storyPdfDao: Dao<StoryPdfTable, Int> = databaseHelper.storyPdfDao

    // For every story, the first page (lowest index) it appears on within the issue
    val query = String.format(
        "SELECT %1\$s.* FROM %2\$s " +
            "INNER JOIN         (SELECT %3\$s.* FROM %3\$s " +
            "INNER JOIN %1\$s osp ON osp.%5\$s = %3\$s.%6\$s " +
            "WHERE `%8\$s` =         (SELECT MIN(`%8\$s`) " +
            "FROM %3\$s INNER JOIN %1\$s ON %1\$s.%5\$s = %3\$s.%6\$s WHERE %9\$s = osp.%9\$s AND %3\$s.%12\$s = ?) ) fp " +
            "ON %2\$s.%11\$s = fp.%11\$s " +
            "INNER JOIN %4\$s ON %4\$s.issue_id = fp.%11\$s " +
            "INNER JOIN %1\$s ON %1\$s.%5\$s = fp.%6\$s AND %4\$s.%7\$s = %1\$s.%10\$s WHERE %2\$s.%11\$s = ? " +
            "ORDER BY fp.`%8\$s`",
        "story_pdf",
        "issues",
        "pages",
        "stories",
        "page_id",
        "id",
        "id",
        "index",
        "story_id",
        "story_id",
        "issue_id",
        "issue_id"
    )
    // The first bound value fills the issue filter inside the MIN subquery, and the second fills
    // the outer issues.issue_id condition; both are the same issue id.
    val preparedQuery = storyPdfDao.queryRaw(
        query,
        storyPdfDao.rawRowMapper,
        issueId.toString(),
        issueId.toString()
    )
    return preparedQuery.results
  }

  override fun getStoriesPerPageOnIssue(issueId: Int): List<StoryPdfTable> {
    try {
      val issuesDao: Dao<IssuesTable, Int> = databaseHelper.issuesDao
      val storiesDao: Dao<StoriesTable, Int> = databaseHelper.storiesDao
      val storyPdfDao: Dao<StoryPdfTable, Int> = databaseHelper.storyPdfDao

      // Three builders are chained: story_pdf joins stories, which joins the issue filtered by
      // issue_id. The result is every story–page link of that issue, and the index ordering is set
      // on the joined stories builder.
      val issuesBuilder = issuesDao.queryBuilder()
      val storiesBuilder = storiesDao.queryBuilder()
      val storyPdfBuilder = storyPdfDao.queryBuilder()

      issuesBuilder.where().eq("issue_id", issueId)
      storiesBuilder.orderBy("index", true)

      storiesBuilder.join(issuesBuilder)
      storyPdfBuilder.join(storiesBuilder)

      return storyPdfBuilder.query()
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return ArrayList()
  }

  @Throws(SQLException::class)
  override fun getPageByFolio(
    issueId: Int,
    folio: String
  ): PdfTable? {
    // Despite the @Throws annotation, SQLException is caught here and yields null, the same result
    // as a folio that is not found.
    try {
      val pdfTableDao: Dao<PdfTable, Int> = databaseHelper.pdfTableDao
      val pdfTableQueryBuilder = pdfTableDao.queryBuilder()
      val where = pdfTableQueryBuilder.where()
      where.eq("issue_id", issueId).and()
          .eq("folio_number", folio)
      return pdfTableQueryBuilder.queryForFirst()
    } catch (e: SQLException) {
      Log.e(TAG, ERROR_ACCESSING_DDBB, e)
    }
    return null
  }

  @Throws(SQLException::class)
  override fun getIssue(issueId: Int): IssuesTable? {
    val issuesDao: Dao<IssuesTable, Int> = databaseHelper.issuesDao
    val fields: MutableMap<String, Any> = HashMap()
    fields["issue_id"] = issueId
    // queryForFieldValues returns every issues row with this issue_id; only the first is used.
    val issue = issuesDao.queryForFieldValues(fields)

    if (issue != null && issue.isNotEmpty()) {
      val foundIssue = issue[0]
      // refresh reloads the linked publication from its row. Without it, that foreign object may
      // hold only its id, unless the field is set to refresh automatically.
      databaseHelper.publicationsDao.refresh(foundIssue?.publication)
      return foundIssue
    }
    return null
  }

  @Throws(SQLException::class)
  override fun getStoryImagesByStoryId(
    issueId: Int,
    storyId: Int
  ): List<StoriesImageTable> {
    val storiesDao: Dao<StoriesTable, Int> = databaseHelper.storiesDao
    val storiesImageDao: Dao<StoriesImageTable, Int> = databaseHelper.storiesImageDao

    val storiesQueryBuilder = storiesDao.queryBuilder()
    val storiesImageQueryBuilder = storiesImageDao.queryBuilder()

    // Same story-filtered join as getStoryImagesByImageUrl, without the URL condition, so every
    // image of the story is returned.
    storiesQueryBuilder.where()
        .eq("story_id", storyId)
        .and()
        .eq("issue_id", issueId)

    storiesImageQueryBuilder.join(storiesQueryBuilder)

    return storiesImageQueryBuilder.query()
  }

  @Throws(SQLException::class)
  override fun getLatestBookmarkSyncDate(): Date {
    val bookmarkStoryDao: Dao<BookmarkStoryTable, Int> = databaseHelper.bookmarkStoryDao
    val queryStories = String.format(
        "SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
        "modified",
        "bookmarkstory",
        "synchronized"
    )
    // queryRawValue returns the single MAX value as a long, taken over synchronized story
    // bookmarks only.
    val storiesBookmarksLastDate = bookmarkStoryDao.queryRawValue(queryStories)

    val bookmarkPdfDao = databaseHelper.bookmarkPdfDao
    val queryPdf = String.format(
        "SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
        "modified",
        "bookmarkpdf",
        "synchronized"
    )
    val pdfBookmarksLastDate = bookmarkPdfDao.queryRawValue(queryPdf)

    // Date(long) reads each value as milliseconds since the epoch, so modified must hold epoch
    // milliseconds.
    val storiesRow = Date(storiesBookmarksLastDate)
    val pdfRow = Date(pdfBookmarksLastDate)

    // The later of the two dates wins; for example, 1000 versus 2000 returns the PDF date, and a
    // tie also returns the PDF date.
    return if (storiesRow.time > pdfRow.time) storiesRow else pdfRow
  }

  @Throws(SQLException::class)
  private fun getBookmarkStoryByFingerprint(fingerprint: String): BookmarkStoryTable? {
    // Fingerprint is how a story bookmark is recognised across saves; the first match is used if
    // several rows share it.
    return databaseHelper.bookmarkStoryDao.queryBuilder()
        .where()
        .eq("fingerprint", fingerprint)
        .queryForFirst()
  }

  @Throws(SQLException::class)
  override fun createOrUpdateBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean {
    val bookmarkStoryDao = databaseHelper.bookmarkStoryDao

    val bookmarkStory =
      getBookmarkStoryByFingerprint(
          bookmarkStoryTable.fingerprint
      )
    val updatedRowsOrInsertId: Int
    // For an existing fingerprint, only the synchronized flag and status are copied onto the
    // stored row, and its other fields keep their stored values. Otherwise the given object is
    // inserted as a new row.
    if (bookmarkStory != null) {
      bookmarkStory.setIsSynchronized(bookmarkStoryTable.getIsSynchronized())
      bookmarkStory.status = bookmarkStoryTable.status
      updatedRowsOrInsertId = bookmarkStoryDao.update(bookmarkStory)
    } else {
      updatedRowsOrInsertId = bookmarkStoryDao.create(bookmarkStoryTable)
    }

    // Both update and create return a number of rows, so true means a row was written.
    return updatedRowsOrInsertId > 0
  }

  @Throws(SQLException::class)
  private fun getBookmarkPdfByFingerprint(fingerprint: String): BookmarkPdfTable? {
    return databaseHelper.bookmarkPdfDao.queryBuilder()
        .where()
        .eq("fingerprint", fingerprint)
        .queryForFirst()
  }

  @Throws(SQLException::class)
  override fun createOrUpdateBookmarkPdf(bookmarkPdfTable: BookmarkPdfTable): Boolean {
    val bookmarkPdfDao = databaseHelper.bookmarkPdfDao

    val bookmarkPdf =
      getBookmarkPdfByFingerprint(
          bookmarkPdfTable.fingerprint
      )
    val updatedRowsOrInsertId: Int
    // Same fingerprint upsert as createOrUpdateBookmarkStory, applied to PDF bookmarks: only
    // synchronized and status are carried over onto a match.
    if (bookmarkPdf != null) {
      bookmarkPdf.setIsSynchronized(bookmarkPdfTable.getIsSynchronized())
      bookmarkPdf.status = bookmarkPdfTable.status
      updatedRowsOrInsertId = bookmarkPdfDao.update(bookmarkPdf)
    } else {
      updatedRowsOrInsertId = bookmarkPdfDao.create(bookmarkPdfTable)
    }

    return updatedRowsOrInsertId > 0
  }

  private fun getLongResult(list: List<Array<String>>): Long {
    // Reads the first column of the first raw row. A COUNT(*) query always yields exactly one row,
    // so for the pending counts this is the count parsed as a Long. An empty list throws
    // IndexOutOfBoundsException, and a non-numeric cell throws NumberFormatException.
    return list[0][0].toLong()
  }

  @Throws(SQLException::class)
  override fun createStoryPdfRelation(storyPdfTable: StoryPdfTable): Int {
    // Inserts one story–page link row and returns the number of rows created.
    return databaseHelper.storyPdfDao.create(storyPdfTable)
  }

  /** Returns a new prepared query that fetches the [PdfTable] for specific [StoriesTable].  */
  @Throws(SQLException::class)
  private fun makePagesPerStoryQuery(): PreparedQuery<PdfTable> {
    val storyPdfDao: Dao<StoryPdfTable, Int> = databaseHelper.storyPdfDao
    val storyPdfQueryBuilder: QueryBuilder<StoryPdfTable, Int> =
      storyPdfDao.queryBuilder()
    // The subquery returns only page_id for the story bound later, so the outer `in` compares page
    // ids with PdfTable.id.
    storyPdfQueryBuilder.selectColumns("page_id")
    // The SelectArg has no value yet; the caller must set argument holder 0 before running the
    // query, as getPagesPerStory does.
    val storyArg = SelectArg()
    storyPdfQueryBuilder.where().eq("story_id", storyArg)
    val pdfTableDao: Dao<PdfTable, Int> = databaseHelper.pdfTableDao
    val pdfTableQueryBuilder: QueryBuilder<PdfTable, Int> =
      pdfTableDao.queryBuilder()
    pdfTableQueryBuilder.where().`in`("id", storyPdfQueryBuilder)
    return pdfTableQueryBuilder.prepare()
  }

  /** Returns a new prepared query that fetches the [StoriesTable] for specific [PdfTable].  */
  @Throws(SQLException::class)
  private fun makeStoriesPerPageQuery(): PreparedQuery<StoriesTable> {
    val storyPdfDao: Dao<StoryPdfTable, Int> = databaseHelper.storyPdfDao
    val storyPdfQueryBuilder: QueryBuilder<StoryPdfTable, Int> =
      storyPdfDao.queryBuilder()
    // Mirror of makePagesPerStoryQuery: the subquery returns the story_id values for one page, and
    // argument holder 0 must be set to that page before the query runs.
    storyPdfQueryBuilder.selectColumns("story_id")
    val pageArg = SelectArg()
    storyPdfQueryBuilder.where().eq("page_id", pageArg)
    val storiesDao: Dao<StoriesTable, Int> = databaseHelper.storiesDao
    val storyQueryBuilder: QueryBuilder<StoriesTable, Int> =
      storiesDao.queryBuilder()
    storyQueryBuilder.where().`in`("id", storyPdfQueryBuilder)
    return storyQueryBuilder.prepare()
  }

  @Throws(SQLException::class)
  override fun updateDownloadStatus(issueId: Int, downloadStatus: DownloadStatus): Boolean {
    val issuesDao: Dao<IssuesTable, Int> = databaseHelper.issuesDao
    val updateBuilder = issuesDao.updateBuilder()
    updateBuilder.where().eq("issue_id", issueId)
    // The enum's ordinal is stored, so reordering or inserting DownloadStatus constants changes
    // what existing rows mean.
    updateBuilder.updateColumnValue(
        "download_status",
        downloadStatus.ordinal
    )

    // Updates every issues row with this issue_id; true when at least one changed.
    return updateBuilder.update() > 0
  }

  @Throws(SQLException::class)
  override fun updateIssuesOwner(ownerId: Long) {
    val issuesDao: Dao<IssuesTable, Int> = databaseHelper.issuesDao
    val updateBuilder = issuesDao.updateBuilder()
    // With no WHERE clause, every issues row is given the new owner_id.
    updateBuilder.updateColumnValue(
        "owner_id",
        ownerId
    )

    updateBuilder.update()
  }

  @Throws(SQLException::class)
  override fun getPriorityDownloadsCount(): Long {
    // Any Exception, not just SQLException, is logged to analytics and turned into 0, so an empty
    // table and a failed count look the same.
    try {
      val queryBuilder: QueryBuilder<DownloadPriorityTable, Int> =
        databaseHelper.downloadPriorityDao.queryBuilder()
      return queryBuilder.countOf()
    } catch (e: Exception) {
      AnalyticsManager.logError(TAG, "DownloadsCount crashed and defaulted to 0", e)
    }

    return 0
  }

  @Throws(SQLException::class)
  override fun getPriorityDownloads(): List<DownloadPriorityTable> {
    // Any failure is logged to analytics and yields an empty list instead of propagating.
    return try {
      databaseHelper.downloadPriorityDao.queryForAll()
    } catch (e: Exception) {
      AnalyticsManager.logError(TAG, "PriorityDownloads crashed and defaulted to []", e)
      emptyList()
    }
  }
}
