/*
 * Declares the app's boundary to the reader SDK. It covers downloading, deleting and sizing
 * issues; opening the reader at an issue, page, story or external article; reading, syncing and
 * deleting PDF and story bookmarks; sign-in state; and reader preferences such as mobile-data
 * downloads, thumbnails, read mode, notifications and auto-delete. Suspend members must be called
 * from a coroutine, while the plain getters and setters are synchronous.
 */
package reader

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

interface DownloadService {

  suspend fun downloadIssue(issueId: Int)
  suspend fun cancelDownload(issueId: Int)
  suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>)
  suspend fun getPdfBookmarks(): List<PdfBookmark>
  fun setAllowMobileDataDownloads(allow: Boolean)
  fun enableThumbnailsNavigation(): Boolean
  fun showThumbnailNavigation(show: Boolean)
  fun setDefaultReaderMode(mode: Int)
  fun isNotificationsEnabled(): Boolean
  fun setNotificationsEnabled(enabled: Boolean)
  suspend fun openPdfByPage(issueId: Int, pageNumber: Int)
  fun signOut()
  fun signIn(userId: Long)
  fun getDefaultAutoDeleteMode(): AutoDeleteMode
  fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode)
  /**
   * Register and unregister must be paired with the same listener.
   */
  fun registerDownloaderListener(listener: DownloaderListener)
  fun unregisterDownloaderListener(listener: DownloaderListener)
  fun isDownloadAllowed(): Boolean
  suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>)
  fun setNewsstandId(newsstandId: Int)
  suspend fun getStoryBookmarks(): List<StoryBookmark>
  suspend fun hasBookmarks(issueId: Int, pageNumber: Int): Boolean
  /**
   * Only issue and page are required. story defaults to an empty string and meteredPaywallInfo to
   * null.
   */
  suspend fun openArticle(
    issueId: Int,
    pageNumber: Int,
    story: String = "",
    meteredPaywallInfo: MeteredPaywallInfo? = null
  )

  /**
   * The result is nullable for a single issue, unlike the list returned for all issues.
   */
  suspend fun getIssueInformation(issueId: Int): IssueInformation?
  suspend fun getIssuesInformation(): List<IssueInformation>
  /**
   * Both delete calls take whether the reader is open and report their outcome as a Boolean.
   */
  suspend fun deleteIssue(issueId: Int, isReaderOpened: Boolean): Boolean
  suspend fun deleteIssues(issueIds: List<Int>, isReaderOpened: Boolean): Boolean
  suspend fun openReader(issueId: Int)
  suspend fun openExternalArticle(url: String, name: String, issueId: String?)
  suspend fun reset()
  fun allowMobileDataDownloads(): Boolean
  suspend fun openStoryById(issueId: Int, storyId: Int)
  /**
   * Suspends and may throw CalnovoException, so callers must catch it.
   */
  @Throws(CalnovoException::class)
  suspend fun syncBookmarks()
  /**
   * The size comes back as a Long for the given issue ID.
   */
  suspend fun getIssueFileSize(issueId: Int): Long
}
