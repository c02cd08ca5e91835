package com.calnovo.baseapplication.base.domain

import com.audiencemedia.app2445.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import reader.DownloadService
import app.review.ReviewPrompter
import app.flow.FlowStateStore
import app.network.api.AccessApi
import user.UserSession
import config.ConfigurationRepository
import recommendation.RecommendationService
import app.shortcut.LauncherShortcutsManager
import app.resources2.ResourceProvider
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import share.Section
import app.magazine.CheckoutState
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Number of days a user may read gated content offline since the last login before a
 * CheckoutExpiredException is thrown.
 */
private const val DAYS_TO_VERIFY = 30

/**
 * Interactor class for accessing CalnovoSdkRepository.
 *
 * @property calnovoSdkRepository Repository of the library.
 */
class CalnovoSdkInteractor @Inject constructor(
  private val calnovoSdkRepository: DownloadService,
  private val reviewInteractor: ReviewPrompter,
  private val entitlementService: AccessApi,
  private val userManagerRepository: UserSession,
  private val connectivityRepository: ConnectivityRepository,
  private val launcherShortcutsInteractor: LauncherShortcutsManager,
  private val configurationRepository: ConfigurationRepository,
  private val sharingConfigurationRepository: FlowStateStore,
  private val recommendationsRepository: RecommendationService,
  private val coroutineDispatchers: CalnovoCoroutineDispatchers,
  private val resources: ResourceProvider
) {

  /**
   * @return True if user is allowed to download over mobile data connections, false otherwise.
   */
  fun allowMobileDataDownloads(): Boolean =
    calnovoSdkRepository.allowMobileDataDownloads()

  /**
   * Cancels download of an issue.
   *
   * @param issueId Id of the issue to cancel.
   */
  suspend fun cancelDownload(issueId: Int) {
    calnovoSdkRepository.cancelDownload(issueId)
  }

  /**
   * Checks out an issue.
   *
   * @param publicationId Id of the publication.
   * @param issueId Id of the issue.
   */
  suspend fun checkout(publicationId: Int, issueId: Int, forceCheckout: Boolean): Boolean {
    // The checkout flag comes from the entitlement response status, where only status 1 counts as
    // checked out.
    val checkoutState = entitlementService
      .getCheckout(userManagerRepository.getUserId(), publicationId, issueId, forceCheckout)
      .let { CheckoutState(it.issueId, it.publicationId.toInt(), it.status == 1) }
      .let {
        // issueExists reflects whether the library already holds this issue locally, regardless of
        // the checkout result.
        val isIssueSdkFound = getIssueInformation(issueId)
        it.copy(issueExists = (isIssueSdkFound != null))
      }
    // A locally held copy is queued for batch deletion only when checkout did not succeed, so a
    // download the user may no longer read is not kept.
    if (checkoutState.issueExists && !checkoutState.checkout) {
      deleteIssue(issueId, useBatchDeleter = true)
    }
    return checkoutState.checkout
  }

  /**
   * Deletes an issue and its data.
   *
   * @param issueId Id of the issue to delete.
   * @param useBatchDeleter true to get asynchronously processed, false to delete immediately.
   * @return true if removed.
   */
  suspend fun deleteIssue(issueId: Int, useBatchDeleter: Boolean) =
    calnovoSdkRepository.deleteIssue(issueId, useBatchDeleter)

  /**
   * Deletes a list of issues and their data.
   *
   * @param issuesIds IDs of the issues to be deleted.
   * @param useBatchDeleter true to get asynchronously processed, false to delete immediately.
   * @return true if removed.
   */
  suspend fun deleteIssues(issuesIds: List<Int>, useBatchDeleter: Boolean) =
    calnovoSdkRepository.deleteIssues(issuesIds, useBatchDeleter)

  /**
   * Deletes a list of PDF bookmarks.
   *
   * @param pdfBookmarks PDF bookmarks to be deleted.
   */
  suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) =
    calnovoSdkRepository.deletePdfBookmarks(pdfBookmarks)

  /**
   * Deletes a list of story bookmarks.
   *
   * @param storyBookmarks Story bookmarks to be deleted.
   */
  suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) =
    calnovoSdkRepository.deleteStoryBookmarks(storyBookmarks)

  /**
   * Downloads an issue.
   *
   * @param issueId Id of the issue to download.
   */
  suspend fun downloadIssue(issueId: Int, checkExpiration: Boolean = false) {
    // The expiry gate runs before anything is started, so an expired offline user gets the
    // exception and no download is queued.
    if (checkExpiration && !verifyUserOnlineIn(DAYS_TO_VERIFY)) {
      throw CalnovoErrorType.CheckoutExpiredException()
    }
    calnovoSdkRepository.downloadIssue(issueId)
  }

  /**
   * @return true if thumbnails navigation should be enabled, false otherwise.
   */
  fun enableThumbnailsNavigation(): Boolean =
    calnovoSdkRepository.enableThumbnailsNavigation()

  /**
   * @return Default autodelete mode defined by developer.
   */
  val autoDeleteMode: AutoDeleteMode
    get() = calnovoSdkRepository.getDefaultAutoDeleteMode()

  /**
   * Retrieves file size of an issue.
   *
   * @param issueId Id of the issue to retrieve file size.
   * @return File size in bytes.
   */
  suspend fun getIssueFileSize(issueId: Int) =
    calnovoSdkRepository.getIssueFileSize(issueId)

  /**
   * Retrieves an issue information.
   * @param issueId Id of the issue.
   */
  suspend fun getIssueInformation(issueId: Int) =
    calnovoSdkRepository.getIssueInformation(issueId)

  /**
   * Retrieves information of multiple issues.
   *
   * @return Information of multiple issues.
   */
  suspend fun getIssuesInformation() =
    calnovoSdkRepository.getIssuesInformation()

  /**
   * Retrieves a list of PDF bookmarks.
   *
   * @return List of PDF bookmarks.
   */
  suspend fun getPdfBookmarks() =
    calnovoSdkRepository.getPdfBookmarks()

  /**
   * Retrieves a list of story bookmarks.
   *
   * @return List of story bookmarks.
   */
  suspend fun getStoryBookmarks() =
    calnovoSdkRepository.getStoryBookmarks()

  /**
   * Check if a publication/edition has bookmarks.
   *
   * @param publicationId Id of the publication.
   * @param issueId Id of the issue.
   * @return True if it has bookmarks.
   */
  suspend fun hasBookmarks(publicationId: Int, issueId: Int) =
    calnovoSdkRepository.hasBookmarks(publicationId, issueId)

  /**
   * @return True if notifications should be enabled.
   */
  val isNotificationsEnabled: Boolean
    get() = calnovoSdkRepository.isNotificationsEnabled()

  /**
   * Opens an article Story ad Editorial
   *
   * @param publicationId Id of the publication.
   * @param issueId Id of the issue.
   * @param section Section of the publication article.
   * @param articleId Id of the article.
   * @param ctaText Metered paywall call-to-action text; a default text is used when empty.
   * @param ctaUrl Metered paywall call-to-action url.
   */
  suspend fun openArticle(
    publicationId: Int,
    issueId: Int,
    section: Section,
    articleId: String = "",
    ctaText: String? = "",
    ctaUrl: String? = ""
  ) {
    // The section is stored before the article opens so the state set for this section is in place
    // once the reader is showing.
    sharingConfigurationRepository.state = section
    // The paywall info is only built when metered paywall is enabled; otherwise null is passed and
    // ctaText and ctaUrl are ignored.
    val meteredPaywallInfo: MeteredPaywallInfo? =
      if (configurationRepository.isMeteredPaywallEnabled()) {
        // An empty or null ctaText falls back to the default resource text, while ctaUrl is passed
        // through even when null or empty.
        MeteredPaywallInfo(
          if (ctaText.isNullOrEmpty()) resources.getString(R.string.meteredpaywall_cta) else ctaText,
          ctaUrl
        )
      } else {
        null
      }
    calnovoSdkRepository.openArticle(
      publicationId,
      issueId,
      articleId,
      meteredPaywallInfo
    )
    // The review prompt state is reset after every open call, external articles included, but only
    // when the open call did not throw.
    reviewInteractor.resetReviewState()
  }

  /**
   * Opens an article of an issue from a list (explore, search, deep link).
   *
   * @param issueId Id of the issue.
   * @param articleId Id of the article.
   * @param section Section the article is opened from.
   * @param tab Explore tab the article belongs to, if any.
   * @param sourceScreen Metered paywall source screen.
   */
  suspend fun openArticle(
    issueId: Int,
    articleId: Int,
    section: Section,
    tab: String? = null,
    sourceScreen: String? = null
  ) {
    sharingConfigurationRepository.state = section
    val meteredPaywallInfo: MeteredPaywallInfo? =
      if (configurationRepository.isMeteredPaywallEnabled()) {
        MeteredPaywallInfo(resources.getString(R.string.meteredpaywall_cta), sourceScreen)
      } else {
        null
      }
    calnovoSdkRepository.openArticle(issueId, articleId, tab.orEmpty(), meteredPaywallInfo)
    reviewInteractor.resetReviewState()
  }

  /**
   * Opens an external article (Story)
   *
   * @param articleUrl Url of the article.
   * @param articleTitle Issue section parent title.
   * @param issueSectionParentTitle Issue section parent title.
   */
  suspend fun openExternalArticle(
    articleUrl: String,
    articleTitle: String,
    issueSectionParentTitle: String
  ) {
    calnovoSdkRepository.openExternalArticle(
      articleUrl,
      articleTitle,
      issueSectionParentTitle
    )
    reviewInteractor.resetReviewState()
  }

  /**
   * Opens the PDF Reader by page.
   *
   * @param publicationId Id of the publication.
   * @param issueId Id of the issue to open.
   * @param pageNumber Number of the page.
   */
  suspend fun openPdfByPage(
    publicationId: Int,
    issueId: Int,
    pageNumber: Int,
    checkExpiration: Boolean = false
  ) {
    // Checked before the shortcut and reader calls, so an expired user leaves the last-read
    // shortcut untouched.
    if (checkExpiration && !verifyUserOnlineIn(DAYS_TO_VERIFY)) {
      throw CalnovoErrorType.CheckoutExpiredException()
    }
    // The last-read shortcut is recorded before the reader opens, so it is updated even if opening
    // the reader throws.
    launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
    calnovoSdkRepository.openPdfByPage(issueId, pageNumber)
    // Fire-and-forget: the recommendation request runs in a separate task, so the caller does not
    // wait for it and the review reset below runs right away.
    trackReadEventYusp(publicationId, issueId)
    reviewInteractor.resetReviewState()
  }

  /**
   * Opens the PDF Reader or Immersive Reader for XML editions.
   *
   * @param issueId Id of the issue to open.
   */
  suspend fun openReader(
    publicationId: Int,
    issueId: Int,
    checkExpiration: Boolean = false
  ) {
    // Same offline expiry gate as the other open methods; it only applies when checkExpiration is
    // true.
    if (checkExpiration && !verifyUserOnlineIn(DAYS_TO_VERIFY)) {
      throw CalnovoErrorType.CheckoutExpiredException()
    }
    launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
    calnovoSdkRepository.openReader(issueId)
    trackReadEventYusp(publicationId, issueId)
    reviewInteractor.resetReviewState()
  }

  /**
   * Opens the Reader by story id.
   *
   * @param publicationId Id of the publication.
   * @param issueId Id of the issue to open.
   * @param storyId Id of the story to be opened.
   */
  suspend fun openStoryById(
    publicationId: Int,
    issueId: Int,
    storyId: Int,
    checkExpiration: Boolean = false
  ) {
    // Same offline expiry gate; with the default false, a story opens with no connectivity or
    // login-date check.
    if (checkExpiration && !verifyUserOnlineIn(DAYS_TO_VERIFY)) {
      throw CalnovoErrorType.CheckoutExpiredException()
    }
    launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
    calnovoSdkRepository.openStoryById(issueId, storyId)
    trackReadEventYusp(publicationId, issueId)
    reviewInteractor.resetReviewState()
  }

  /**
   * Registers a listener for listening to issue download/delete events.
   *
   * @param downloaderListener Listener for listening to issues download/delete events.
   */
  fun registerDownloaderListener(downloaderListener: DownloaderListener) {
    calnovoSdkRepository.registerDownloaderListener(downloaderListener)
  }

  /**
   * Resets the Calnovo library.
   */
  suspend fun reset() {
    calnovoSdkRepository.reset()
  }

  /**
   * Saves autodelete mode in persistent memory.
   *
   * @param autoDeleteMode When the system should delete content from the device.
   */
  fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
    calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
  }

  /**
   * Saves the information to display notifications.
   *
   * @param enabled Flag indicating if the notifications are active.
   */
  fun saveNotificationsEnabled(enabled: Boolean) {
    calnovoSdkRepository.setNotificationsEnabled(enabled)
  }

  /**
   * Sets the newsstand id used to retrieve information.
   *
   * @param newsstandId Newsstand id used to retrieve information.
   */
  fun setNewsstandId(newsstandId: Int) {
    calnovoSdkRepository.setNewsstandId(newsstandId)
  }

  /**
   * Method called when a user signs in in the app.
   *
   * @param userId Id of the user.
   */
  fun signIn(userId: Long) {
    calnovoSdkRepository.signIn(userId)
  }

  /**
   * Deletes all user cache when a user is logged out
   */
  fun signOut() {
    calnovoSdkRepository.signOut()
  }

  /**
   * Synchronizes local bookmarks with the backend.
   */
  @Throws(CalnovoException::class)
  suspend fun syncBookmarks() {
    calnovoSdkRepository.syncBookmarks()
  }

  /**
   * Removes a listener of listening to issue download/delete events.
   *
   * @param downloaderListener Listener to be removed.
   */
  fun unregisterDownloaderListener(downloaderListener: DownloaderListener) {
    calnovoSdkRepository.unregisterDownloaderListener(downloaderListener)
  }

  private fun trackReadEventYusp(publicationId: Int, issueId: Int) {
    // The task is launched through the injected dispatchers, so tests can swap them for
    // deterministic ones.
    launchTask({
      recommendationsRepository.getReaderPages(publicationId, issueId)
    }, coroutineDispatchers = coroutineDispatchers)
  }

  /**
   * Example: 30 days is 30 * 86,400,000 = 2,592,000,000 ms, held as Long so the product does not
   * overflow Int.
   */
  private fun daysToMillis(days: Int): Long {
    return TimeUnit.DAYS.toMillis(days.toLong())
  }

  /**
   * True only when the threshold end is strictly before now, so reaching the exact boundary
   * millisecond still counts as not expired.
   */
  private fun isCheckoutThresholdExpired(currentCheckoutDate: Date, checkoutThreshold: Long): Boolean {
    val currentDate = Date()
    return (currentCheckoutDate.time + checkoutThreshold) < currentDate.time
  }

  private fun isOnline() = connectivityRepository.isConnected()

  /**
   * Offline grace check: returns true whenever connected; otherwise true only while the last login
   * date plus countDays has not passed. Example: countDays 30, last login 31 days ago and offline
   * gives false, 29 days ago gives true.
   */
  private fun verifyUserOnlineIn(countDays: Int): Boolean {
    return if (isOnline()) {
      true
    } else {
      // Only reached when offline; the last login date then serves as the proof of recent online
      // activity.
      val lastLogin = userManagerRepository.getLastLoginDate()
      val checkoutThreshold = daysToMillis(countDays)
      !isCheckoutThresholdExpired(lastLogin, checkoutThreshold)
    }
  }
}
