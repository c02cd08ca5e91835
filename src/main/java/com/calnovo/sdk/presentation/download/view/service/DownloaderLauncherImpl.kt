/*
 * Starts DownloaderService as a foreground service and binds to it, then forwards download,
 * resume, stop and listener calls to it. Until the binding callback fires, download requests and
 * listeners are kept in local fields and lists. They are handed to the service in
 * onServiceConnected, after resumeDownloads has run. The `bound` flag decides whether a call goes
 * straight to the service or is buffered.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import java.util.ArrayList

class DownloaderLauncherImpl(
	private val appContext: Context
) : DownloaderLauncher {

	/**
	 * Set only in onServiceConnected. onServiceDisconnected clears `bound` but leaves this
	 * reference in place.
	 */
	private var downloaderService: DownloaderService? = null
	private var bound = false
	private var pendingDownloadIssueRequest: DownloadIssueRequest? = null
	/**
	 * Requests that arrive while unbound after pendingDownloadIssueRequest is already taken. They
	 * are forwarded in insertion order on connect.
	 */
	private val queuedDownloadIssueRequests: MutableList<DownloadIssueRequest> = ArrayList()
	private val pendingDownloaderListeners: MutableList<DownloaderListener> = ArrayList()

	private val connectionCallback = object : ServiceConnection {
		override fun onServiceConnected(className: ComponentName, service: IBinder) {
			if (service is DownloaderService.DownloaderServiceBinder) {
				downloaderService = service.service
				bound = true
				// Resumes existing work before the buffered requests are added. The held request
				// goes first, then the queued ones in order.
				downloaderService?.resumeDownloads()

				// Hand over work that was queued while the service was not bound
				pendingDownloadIssueRequest?.let {
					downloaderService?.addNewDownload(it)
					pendingDownloadIssueRequest = null
				}
				queuedDownloadIssueRequests.forEach {
					downloaderService?.addNewDownload(it)
				}
				queuedDownloadIssueRequests.clear()

				// Registers listeners added while unbound. Any listener that was unregistered
				// before the connection is already gone from this list.
				if (pendingDownloaderListeners.isNotEmpty()) {
					pendingDownloaderListeners.forEach {
						downloaderService?.registerListener(it)
					}
					pendingDownloaderListeners.clear()
				}
			}
		}

		override fun onServiceDisconnected(arg0: ComponentName) {
			bound = false
		}
	}

	/**
	 * Each unbound call starts and binds again. With three calls before connecting, the first is
	 * held and two are queued, and all three reach the service on connect.
	 */
	override fun download(downloadIssueRequest: DownloadIssueRequest) {
		if (bound) {
			downloaderService?.addNewDownload(downloadIssueRequest)
		} else {
			// The first request is held while unbound; later calls before the service connects
			// are queued behind it.
			if (pendingDownloadIssueRequest == null) {
				pendingDownloadIssueRequest = downloadIssueRequest
			} else {
				queuedDownloadIssueRequests.add(downloadIssueRequest)
			}
			launchService()
				.bindToDownloaderService()
		}
	}

	override fun resumeDownloads() {
		if (bound) {
			downloaderService?.resumeDownloads()
		} else {
			launchService()
				.bindToDownloaderService()
		}
	}

	/**
	 * Does not check `bound`. Before any connection the safe call does nothing, and the method
	 * still returns true.
	 */
	override fun stopCurrentDownload(): Boolean {
		downloaderService?.stopCurrentDownload()
		return true
	}

	override fun registerDownloaderStatus(listener: DownloaderListener) {
		if (bound) {
			downloaderService?.registerListener(listener)
		} else {
			pendingDownloaderListeners.add(listener)
		}
	}

	/**
	 * While unbound this only drops the listener from the pending list. A listener already handed
	 * to the service is not removed then.
	 */
	override fun unregisterDownloaderStatus(listener: DownloaderListener) {
		if (bound) {
			downloaderService?.unregisterListener(listener)
		} else {
			pendingDownloaderListeners.remove(listener)
		}
	}

	/**
	 * Starts the service in the foreground so it keeps running without a bound client, and returns
	 * the same intent for binding.
	 */
	private fun launchService(): Intent {
		val intent = Intent(appContext, DownloaderService::class.java)
		ContextCompat.startForegroundService(appContext, intent)
		return intent
	}

	private fun Intent.bindToDownloaderService() {
		appContext.bindService(this, connectionCallback, Context.BIND_AUTO_CREATE)
	}
}
