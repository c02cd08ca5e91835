/*
 * Forwards downloader start, stop and status-listener registration to DownloadServiceInteractor.
 * It also holds five optional Intents for download events, which callers set and read directly.
 */
package com.calnovo.sdk

import android.content.Intent
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

internal class EngineManager(
  private val downloadServiceInteractor: DownloadServiceInteractor
) : CalnovoProEngine {

  /**
   * Results and exceptions from the interactor pass straight back to the caller.
   */
  override fun startDownloader(onError: ((CalnovoException) -> Unit)?) =
    downloadServiceInteractor.startDownloader()

  override fun stopDownloader() {
    downloadServiceInteractor.stopDownloader()
  }

  override fun registerDownloaderStatus(listener: DownloaderListener) =
    downloadServiceInteractor.registerDownloaderStatus(listener)

  override fun unregisterDownloaderStatus(listener: DownloaderListener) =
    downloadServiceInteractor.unregisterDownloaderStatus(listener)

  /**
   * Each Intent starts as null and keeps whatever a caller assigns; none is set up here.
   */
  override var downloadCompletedPendingIntent: Intent? = null
  override var downloadErrorPendingIntent: Intent? = null
  override var downloadPausedMobileDataPendingIntent: Intent? = null
  override var downloadPausedNoInternetPendingIntent: Intent? = null
  override var downloadProgressPendingIntent: Intent? = null
}
