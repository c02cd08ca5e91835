/*
 * Handles sign-in, sign-out and token lookup for SDK callers. Signing in stores the user id in
 * UserRepository and the analytics tracker, then launches a task that starts the downloader and
 * syncs bookmarks. Signing out stores -1 as the user id and launches a task that stops the
 * downloader.
 */
package com.calnovo.sdk

import android.util.Log
import analytics4.AnalyticsTracker
import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.repository.UserRepository
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask

private val TAG = AuthManager::class.java.simpleName

internal class AuthManager(
  private val tokenManager: TokenManager,
  private val userRepository: UserRepository,
  private val downloadServiceInteractor: DownloadServiceInteractor,
  private val oauthApi: OauthApi,
  private val calnovoAnalyticsRepository: AnalyticsTracker,
  private val bookmarkInteractor: BookmarkInteractor,
  private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : CalnovoProAuth {

  private fun signInAction() {
    // Both steps run in one block, so if startDownloader throws, syncBookmarks is skipped and only
    // the error message is logged.
    launchTask(
      block = {
        downloadServiceInteractor.startDownloader()
        bookmarkInteractor.syncBookmarks()
      },
      onError = { Log.e(TAG, it.message.orEmpty()) },
      dispatchers = coroutineDispatchers
    )
  }

  private fun signOutAction() {
    launchTask(
      block = { downloadServiceInteractor.stopDownloader() },
      onError = { Log.e(TAG, it.message.orEmpty()) },
      dispatchers = coroutineDispatchers
    )
  }

  /**
   * Passes the OauthApi along to TokenManager's token lookup.
   */
  override fun getApiToken(): ApiToken? = tokenManager.getApiToken(oauthApi)

  override fun signIn(userId: Long) {
    userRepository.userId = userId
    calnovoAnalyticsRepository.setUserId(userId)
    signInAction()
  }

  override fun signOut() {
    userRepository.userId = -1
    signOutAction()
  }
}
