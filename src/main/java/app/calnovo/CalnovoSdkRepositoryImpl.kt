/*
 * Implements DownloadService by forwarding each call to one of four CalnovoPro SDK areas: content
 * for bookmarks and issue download, deletion and info, reader for opening issues, pages, stories
 * and articles, preferences for download and display settings, and auth for sign-in. Nothing is
 * cached here. Every getter reads the SDK's current value, so a setter's effect shows up on the
 * next read. The only step the adapter adds is converting the Int reading mode with getReadMode,
 * and turning a single issue id into a one-element list for deletion.
 */
package app.calnovo

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import reader.DownloadService

/**
 * A stateless adapter in which every call goes through CalnovoPro.sdk() at the moment it runs. The
 * SDK therefore has to be initialised before any method here is used.
 */
class CalnovoSdkRepositoryImpl : DownloadService {

    /**
     * Whether any bookmark exists for this article within this issue is decided entirely by the
     * SDK content service.
     */
    override suspend fun hasBookmarks(issueId: Int, articleId: Int): Boolean {
        return CalnovoPro.sdk().content.hasBookmarks(issueId, articleId)
    }

    override suspend fun openStoryById(articleId: Int, pageNumber: Int) {
        return CalnovoPro.sdk().reader.openReaderByStory(articleId, pageNumber)
    }

    /**
     * Unlike openStoryById, this opens by PDF number and page rather than by article.
     */
    override suspend fun openPdfByPage(pdfNumber: Int, pageNumber: Int) {
        return CalnovoPro.sdk().reader.openReaderByPage(pdfNumber, pageNumber)
    }

    override suspend fun getPdfBookmarks(): List<PdfBookmark> {
        return CalnovoPro.sdk().content.getAllPdfBookmarks()
    }

    override suspend fun getStoryBookmarks(): List<StoryBookmark> {
        return CalnovoPro.sdk().content.getAllStoryBookmarks()
    }

    /**
     * Takes the same bookmark objects that getPdfBookmarks returns, so callers normally fetch
     * first and then pass a subset back.
     */
    override suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        return CalnovoPro.sdk().content.deletePdfBookmarks(bookmarks)
    }

    override suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        return CalnovoPro.sdk().content.deleteStoryBookmarks(bookmarks)
    }

    /**
     * CalnovoException is declared for Java callers and is not caught here, so sync failures reach
     * the caller unchanged.
     */
    @Throws(CalnovoException::class)
    override suspend fun syncBookmarks() {
        return CalnovoPro.sdk().content.syncBookmarks()
    }

    override fun registerDownloaderListener(downloaderListener: DownloaderListener) {
        // Listener registration goes through CalnovoPro itself, not through sdk(). Each registered
        // listener needs a matching unregisterDownloaderListener call.
        return CalnovoPro.registerDownloadListener(downloaderListener)
    }

    override fun unregisterDownloaderListener(downloaderListener: DownloaderListener) {
        CalnovoPro.unregisterDownloadListener(downloaderListener)
    }

    override fun setAllowMobileDataDownloads(allowMobileDataDownloads: Boolean) {
        CalnovoPro.sdk().preferences.downloadUsingMobileData = allowMobileDataDownloads
    }

    override fun allowMobileDataDownloads(): Boolean {
        return CalnovoPro.sdk().preferences.downloadUsingMobileData
    }

    /**
     * The raw Int is mapped to a ReadMode through getReadMode before storing, so the SDK holds the
     * enum rather than the number.
     */
    override fun setDefaultReaderMode(readingMode: Int) {
        CalnovoPro.sdk().preferences.defaultReaderMode = getReadMode(readingMode)
    }

    override fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        CalnovoPro.sdk().preferences.defaultAutoDeleteMode = autoDeleteMode
    }

    override fun getDefaultAutoDeleteMode(): AutoDeleteMode {
        return CalnovoPro.sdk().preferences.defaultAutoDeleteMode
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        CalnovoPro.sdk().preferences.isNotificationsEnabled = enabled
    }

    override fun isNotificationsEnabled(): Boolean {
        return CalnovoPro.sdk().preferences.isNotificationsEnabled
    }

    /**
     * Read-only in this adapter, because no setter writes isDownloadAllowed.
     */
    override fun isDownloadAllowed(): Boolean {
        return CalnovoPro.sdk().preferences.isDownloadAllowed
    }

    /**
     * Writes the SDK showThumbnailsBar flag, which enableThumbnailsNavigation reads back.
     */
    override fun showThumbnailNavigation(enabled: Boolean) {
        CalnovoPro.sdk().preferences.showThumbnailsBar = enabled
    }

    override fun enableThumbnailsNavigation(): Boolean {
        return CalnovoPro.sdk().preferences.showThumbnailsBar
    }

    override fun setNewsstandId(newsstandId: Int) {
        CalnovoPro.sdk().preferences.newsstandId = newsstandId
    }

    override fun signIn(userId: Long) {
        CalnovoPro.sdk().auth.signIn(userId)
    }

    override fun signOut() {
        CalnovoPro.sdk().auth.signOut()
    }

    override suspend fun downloadIssue(issueId: Int) {
        return CalnovoPro.sdk().content.downloadIssue(issueId)
    }

    override suspend fun cancelDownload(issueId: Int) {
        return CalnovoPro.sdk().content.cancelDownload(issueId)
    }

    /**
     * Wraps the id in a one-element list and uses the same SDK deleteIssues call as the batch
     * method, returning its Boolean.
     */
    override suspend fun deleteIssue(issueId: Int, deleteCacheFiles: Boolean): Boolean {
        return CalnovoPro.sdk().content.deleteIssues(listOf(issueId), deleteCacheFiles)
    }

    override suspend fun deleteIssues(issueIds: List<Int>, deleteCacheFiles: Boolean): Boolean {
        return CalnovoPro.sdk().content.deleteIssues(issueIds, deleteCacheFiles)
    }

    /**
     * The return type is nullable, and the SDK result is passed through as is, including null.
     */
    override suspend fun getIssueInformation(issueId: Int): IssueInformation? {
        return CalnovoPro.sdk().content.getIssueInfo(issueId)
    }

    override suspend fun getIssuesInformation(): List<IssueInformation> {
        return CalnovoPro.sdk().content.getIssuesInfo()
    }

    override suspend fun getIssueFileSize(issueId: Int): Long {
        return CalnovoPro.sdk().content.getIssueSize(issueId)
    }

    /**
     * Only calls removeAllData. Sign-in state and the preference values set above are not changed
     * by this method.
     */
    override suspend fun reset() {
        CalnovoPro.sdk().content.removeAllData()
    }

    override suspend fun openReader(issueId: Int) {
        return CalnovoPro.sdk().reader.openReader(issueId)
    }

    /**
     * meteredPaywallInfo is passed through the named argument info and may be null.
     */
    override suspend fun openArticle(
            issueId: Int,
            articleId: Int,
            sectionId: String,
            meteredPaywallInfo: MeteredPaywallInfo?) {
        return CalnovoPro.sdk().reader.openArticle(
                issueId,
                articleId,
                sectionId,
                info = meteredPaywallInfo
        )
    }

    /**
     * Uses the url-based openArticle overload, with miniToken passed on even when null.
     */
    override suspend fun openExternalArticle(url: String, webMxid: String, miniToken: String?) {
        return CalnovoPro.sdk().reader.openArticle(url, webMxid, miniToken)
    }

}
