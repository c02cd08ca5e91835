/*
 * Gives callers one entry point to the download engine and the database repository. Engine calls
 * are passed straight through. Each database read catches SQLException, logs it and returns a
 * fallback instead: null, an empty list or zero. Callers therefore never see the exception, but
 * they cannot tell a failed read from an empty result.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

import java.sql.SQLException

/**
 * Log tag taken from the class's simple name.
 */
private val TAG = DownloaderInteractor::class.java.simpleName

class DownloaderInteractor constructor(private val engine: DownloaderEngine,
                                       private val databaseRepository: DatabaseRepository) {

    fun addNewDownload(request: DownloadIssueRequest): Boolean {
        return engine.addNewDownloads(request)
    }

    fun getIssueData(issueId: Int): IssuesTable? {
        return try {
            databaseRepository.getIssue(issueId)
        } catch (ex: SQLException) {
            Log.e(TAG, ex.message, ex)
            null
        }

    }

    /**
     * The stop request's result is captured first. The call then blocks in waitUntilEngineStops,
     * so the caller does not continue until the engine has finished stopping. This can hold the
     * calling thread for as long as the engine takes to stop.
     */
    fun stopCurrentDownload(): Boolean {
        val stopped = engine.stopEngine()
        engine.waitUntilEngineStops()
        return stopped
    }

    fun getPendingDownloads(): List<DownloadPriorityTable> {
        return try {
            databaseRepository.getPriorityDownloads()
        } catch (ex: SQLException) {
            Log.e(TAG, ex.message, ex)
            emptyList()
        }
    }

    /**
     * Returns 0 on a database error, which looks the same as an empty priority queue.
     */
    fun getPendingDownloadsCount(): Int {
        return try {
            databaseRepository.getPriorityDownloadsCount().toInt()
        } catch (ex: SQLException) {
            Log.e(TAG, ex.message, ex)
            0
        }
    }

    fun setStatusCallback(callback: DownloaderStatusCallback?) {
        engine.setStatusCallback(callback)
    }

    fun startDownloads() = engine.startEngine()

    // Third argument selects the download workflow: 1 for HTML, 0 for PDF
    fun prioritizeHtmlDownload(issueId: Int, mode: Int, page: Int) =
            engine.changeCurrentIssueModeAndPage(issueId,
                    mode, 1, page)

    /**
     * Same call as prioritizeHtmlDownload, but with 0 as the workflow argument.
     */
    fun prioritizePdfDownload(issueId: Int, mode: Int, page: Int) =
            engine.changeCurrentIssueModeAndPage(issueId,
                    mode, 0, page)
}
