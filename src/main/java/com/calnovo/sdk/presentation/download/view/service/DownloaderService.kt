/*
 * Is a Hilt-injected service that is both started and bound, and passes each download action and
 * listener change to the injected presenter. onCreate subscribes it to the default EventBus and
 * registers the connectivity receiver. onDestroy undoes both before the presenter is told to clean
 * up. Priority-change events from the bus reach the presenter through onRepriorizeEventDownload.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract.ServiceActions
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract.UserActionsListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private val TAG = DownloaderService::class.java.simpleName

@AndroidEntryPoint
class DownloaderService :
	Hilt_DownloaderService(),
	ServiceActions {

	@Inject lateinit var presenter: UserActionsListener
	@Inject lateinit var networkChangeReceiver: NetworkChangeReceiver

	private val binder = DownloaderServiceBinder()

	override fun startForeground(notification: Notification) {
		// Always uses notification id 1, so each new call replaces the same foreground
		// notification.
		startForeground(1, notification)
	}

	override fun stopForeground() {
		// Passing true also removes the foreground notification.
		stopForeground(true)
	}

	override fun onCreate() {
		super.onCreate()
		EventBus.getDefault().register(this)

		registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)
		presenter.onStartService()
		// If the system kills the service, it is not recreated on its own. A later start or bind
		// is needed.
		return Service.START_NOT_STICKY
	}

	override fun onBind(intent: Intent): IBinder {
		Log.i(TAG, "Service onBind")
		return binder
	}

	override fun onDestroy() {
		EventBus.getDefault().unregister(this)
		// Unregistering a receiver that is not registered throws IllegalArgumentException. It is
		// caught so that the presenter cleanup and super.onDestroy still run.
		try {
			unregisterReceiver(networkChangeReceiver)
		} catch (e: IllegalArgumentException) {
			Log.w(TAG, "NetworkChangeReceiver already unregistered!")
		}

		presenter.onDestroy()
		super.onDestroy()
	}

	/**
	 * POSTING delivers the event on the thread that posted it, so the presenter call runs on that
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	fun onRepriorizeEventDownload(event: DownloadChangePriorityEvent) {
		presenter.onRepriorizeDownload(event)
	}

	fun addNewDownload(downloadIssueRequest: DownloadIssueRequest) {
		presenter.onAddNewDownload(downloadIssueRequest)
	}

	fun resumeDownloads() {
		presenter.onResumeDownloads()
	}

	@Throws(InterruptedException::class)
	fun stopCurrentDownload() {
		presenter.onStopCurrentDownload()
	}

	/**
	 * A null listener is ignored and never reaches the presenter.
	 */
	fun registerListener(listener: DownloaderListener?) {
		listener?.let { presenter.onRegisterListener(it) }
	}

	fun unregisterListener(listener: DownloaderListener?) {
		listener?.let { presenter.onUnregisterListener(it) }
	}

	/**
	 * Returns the service instance itself, so a client can only call the service directly when it
	 * runs in the same process.
	 */
	inner class DownloaderServiceBinder : Binder() {
		val service: DownloaderService
			get() = this@DownloaderService
	}
}
