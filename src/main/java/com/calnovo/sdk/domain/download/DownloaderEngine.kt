/*
 * Turns a DownloadIssueRequest into database rows and folders, then downloads the queued issues on
 * a single background thread. runQueue repeatedly asks the database for the most priority issue
 * and hands its pending files to a MultipleDownloadManager. The manager's callbacks update the
 * stored status and forward progress, pauses, errors and per-file results to the status callback.
 * The current issue key, queues and manager sit in volatile fields so stopEngine and
 * changeCurrentIssueModeAndPage can reach the running download from other threads.
 */
package com.calnovo.sdk.domain.download

import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError
import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues.Companion.TYPE_AD
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues.Companion.TYPE_PAGE
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues.Companion.TYPE_STORY
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues.Companion.TYPE_THUMBNAIL
import com.calnovo.sdk.domain.model.DownloadIssueKey
import com.calnovo.sdk.domain.model.DownloadStatus
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.presentation.download.PausedStatus
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import java.net.URL
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

private val TAG = DownloaderEngine::class.java.simpleName

/**
 * Stores each requested issue (publication, issue, pages, stories, images, ads) with one
 * download_metadata row per file and a download_priority row, then downloads the queued issues one
 * after another, newest request first, reporting to the status callback.
 */
class DownloaderEngine(
    private val databaseRepository: DatabaseRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val searchRepository: ReaderSearchRepository
) {

    /**
     * Read by the engine thread on every report; volatile so a callback set or cleared from
     * another thread is seen there. A null callback drops all reports.
     */
    @Volatile private var statusCallback: DownloaderStatusCallback? = null
    /**
     * Set by stopEngine from any thread and checked by runQueue only between issues. startEngine
     * clears it so that an earlier stop does not end a new run at once.
     */
    @Volatile private var stopRequested = false
    /**
     * These fields let stopEngine and changeCurrentIssueModeAndPage reach the issue being
     * downloaded. They are null before the first run and again after runQueue ends.
     */
    @Volatile private var currentIssueKey: DownloadIssueKey? = null
    @Volatile private var currentQueues: ConcurrentDownloadQueues? = null
    @Volatile private var currentManager: MultipleDownloadManager? = null
    private var engineThread: Thread? = null

    fun setStatusCallback(callback: DownloaderStatusCallback?) {
        statusCallback = callback
    }

    /**
     * Stores the request; false when it could not be stored.
     */
    fun addNewDownloads(request: DownloadIssueRequest): Boolean = try {
        // storeRequest runs inside callInTransaction, whose block yields null here. Any exception
        // from storeRequest, such as a malformed image or ad URL, lands in the catch below and
        // gives false.
        databaseRepository.callInTransaction { storeRequest(request); null }
        true
    } catch (exception: Exception) {
        Log.e(TAG, "Error storing download request", exception)
        false
    }

    @Synchronized
    fun startEngine() {
        // A second call while the thread is alive does nothing, so at most one runQueue loop runs
        // per engine; a finished thread is replaced by a new one.
        if (engineThread?.isAlive == true) return
        stopRequested = false
        engineThread = thread(name = TAG) { runQueue() }
    }

    /**
     * Asks the running download to stop after the files in progress; true when one was running.
     */
    fun stopEngine(): Boolean {
        // The flag stops runQueue before it picks another issue, and shutdown asks the current
        // manager to end. If no issue has started yet, currentManager is null and only the flag
        // acts.
        stopRequested = true
        currentManager?.shutdown()
        return engineThread?.isAlive == true
    }

    fun waitUntilEngineStops() {
        // Joining from the engine thread itself would never return, so that case is skipped. When
        // no thread was ever started, the call returns at once.
        engineThread?.takeIf { it != Thread.currentThread() }?.join()
    }

    /**
     * Serves the files of [mode] (0 PDF, 1 text) around [page] first, when that issue is the one
     * downloading.
     */
    fun changeCurrentIssueModeAndPage(publicationId: Int, issueId: Int, mode: Int, page: Int) {
        // Only the issue being downloaded can be reprioritised. For any other key, or when nothing
        // is running, the call is ignored.
        if (currentIssueKey == DownloadIssueKey(publicationId, issueId)) {
            currentQueues?.prioritize(mode, page)
        }
    }

    private fun runQueue() {
        // Each pass takes the issue with the most priority. A null result or a failing lookup
        // means there is nothing to do and ends the loop.
        while (!stopRequested) {
            val priority = try {
                databaseRepository.getMostPriorityDownload()
            } catch (exception: Exception) {
                null
            } ?: break
            // A false result (no connection, pause, stop or error) ends the whole run instead of
            // moving on to the next issue. Only a completed issue lets the loop ask again.
            if (!downloadIssue(priority)) break
        }
        // Cleared on every exit path, so old queues and managers are never reprioritised or shut
        // down. onFinished is sent once per run, whatever ended it.
        currentIssueKey = null
        currentQueues = null
        currentManager = null
        statusCallback?.onFinished()
    }

    /**
     * Downloads one queued issue; false when it did not complete.
     */
    private fun downloadIssue(priority: DownloadPriorityTable): Boolean {
        val publicationId = priority.publicationId
        val issueId = priority.issueId
        val issueKey = DownloadIssueKey(publicationId, issueId)
        // Without a connection the issue is reported as paused and no manager is created, which
        // also ends runQueue.
        if (!connectivityRepository.isConnected()) {
            statusCallback?.onPaused(publicationId, issueId, PausedStatus.NO_INTERNET_CONNECTION)
            return false
        }
        val pending = databaseRepository.getPendingDownloadFiles(publicationId, issueId)
        val total = databaseRepository.getTotalDownloads(publicationId, issueId).toInt()
        // Files already finished count as done, so progress resumes where it stopped. With 40
        // files in total and 10 pending, done starts at 30 and the next file reports 31 * 100 / 40
        // = 77.5.
        val done = AtomicInteger(total - pending.size)
        // The issue's publish date in epoch milliseconds, or 0 when the issue or its date is
        // missing; it is passed to the started and completed reports.
        val month = databaseRepository.getIssue(issueId)?.publishDate?.time ?: 0L
        // Written only by notifyIssueCompleted and read after manager.start returns, so the result
        // is true only if completion was reported before that return.
        var completed = false
        val queues = ConcurrentDownloadQueues(pending)
        val manager = MultipleDownloadManager(
            issueKey, fileSystemRepository, databaseRepository, connectivityRepository, Downloader(), queues,
            object : MultipleDownloadManagerCallback {
                override fun notifyIssueStarted(issueKey: DownloadIssueKey) {
                    databaseRepository.updateDownloadStatus(issueId, DownloadStatus.DOWNLOADING)
                    statusCallback?.onIssueStarted(publicationId, issueId, month)
                }

                // Unlike completion and error, stopping does not touch the stored download status.
                override fun notifyIssueStopped(issueKey: DownloadIssueKey) {
                    statusCallback?.onIssueStopped(publicationId, issueId)
                }

                override fun notifyIssueCompleted(issueKey: DownloadIssueKey) {
                    completed = true
                    databaseRepository.updateDownloadStatus(issueId, DownloadStatus.DOWNLOADED)
                    // Search content is built after the status becomes DOWNLOADED and before
                    // listeners hear of the completion.
                    searchRepository.createSearchableContentFromIssue(issueId, publicationId)
                    statusCallback?.onIssueCompleted(publicationId, issueId, month)
                }

                override fun notifyIssueError(issueKey: DownloadIssueKey, exception: Exception) {
                    // Mobile-data and network errors are reported as pauses and leave the stored
                    // status untouched. Any other exception marks the issue ERROR and is passed on
                    // to onError.
                    when (exception) {
                        is MobileDataDownloadNotAllowed ->
                            statusCallback?.onPaused(publicationId, issueId, PausedStatus.MOBILE_DATA_NOT_ENABLED)
                        is NetworkError ->
                            statusCallback?.onPaused(publicationId, issueId, PausedStatus.NO_INTERNET_CONNECTION)
                        else -> {
                            databaseRepository.updateDownloadStatus(issueId, DownloadStatus.ERROR)
                            statusCallback?.onError(publicationId, issueId, exception)
                        }
                    }
                }

                override fun notifyItemDownloaded(metadataItem: DownloadMetadataTable) {
                    // The AtomicInteger makes each item report count once, even if reports arrive
                    // on several threads. When total is 0, progress is fixed at 100 instead of
                    // dividing by zero.
                    val progress = if (total > 0) done.incrementAndGet() * 100f / total else 100f
                    statusCallback?.onProgressChanged(publicationId, issueId, progress, metadataItem.path)
                    notifyItemType(metadataItem)
                }
            })
        currentIssueKey = issueKey
        currentQueues = queues
        currentManager = manager
        manager.start()
        return completed
    }

    /**
     * Sends the per-type reports after the progress report; thumbnails have no branch here and
     * only move the progress.
     */
    private fun notifyItemType(item: DownloadMetadataTable) {
        val publicationId = item.publicationId
        val issueId = item.issueId
        when (item.type) {
            TYPE_PAGE -> {
                statusCallback?.onPdfPageCompleted(publicationId, issueId, item.pageNumber)
                if (databaseRepository.getPendingPagesCount(publicationId, issueId) == 0L) {
                    statusCallback?.onAllPdfPagesCompleted(publicationId, issueId)
                }
            }
            TYPE_STORY -> {
                statusCallback?.onStoryCompleted(publicationId, issueId, item.storyId, item.pageNumber)
                if (databaseRepository.getPendingStoriesCount(publicationId, issueId) == 0L) {
                    statusCallback?.onAllStoriesCompleted(publicationId, issueId)
                }
            }
            TYPE_AD -> statusCallback?.onStoryAdCompleted(publicationId, issueId, item.storyId, item.adId, item.pageNumber)
        }
    }

    /**
     * Writes everything for one request in a fixed order: the publication, the issue and its
     * folder structure, then the pages, then the stories with their images and ads, and the
     * priority row last.
     */
    private fun storeRequest(request: DownloadIssueRequest) {
        val publicationId = request.publicationId
        val issueId = request.issueId
        val publication = PublicationsTable().apply {
            this.publicationId = publicationId
            name = request.publicationName
        }
        databaseRepository.createOrUpdatePublication(publication)
        val issue = IssuesTable().apply {
            this.issueId = issueId
            this.publication = publication
            issueLegacyId = request.issueLegacyId
            name = request.issueName
            coverImage = request.coverImage
            publishDate = request.publishDate
            setHasPDF(request.hasPDF())
            setHasXML(request.hasXML())
            setAllowPDF(request.allowPDF())
            setAllowXML(request.allowXML())
            isRightToLeft = request.isRightToLeft
            ownerId = request.ownerUserID
            ownerAuthType = request.ownerAuthType
            downloadStatus = DownloadStatus.NOT_DOWNLOADED.ordinal
            issueDir = fileSystemRepository.getIssueDir(publicationId, issueId).path
            lastOpenedDate = Date()
        }
        databaseRepository.createOrUpdateIssue(issue)
        fileSystemRepository.createIssueStructure(publicationId, issueId, request.stories)

        // Pages keyed by folio number so the stories below can find their starting page; the map
        // stays empty when PDF is missing or not allowed.
        val pages = HashMap<String, PdfTable>()
        if (request.hasPDF() && request.allowPDF()) {
            request.pages.orEmpty().forEach { page ->
                val pdfTable = PdfTable().apply {
                    this.issue = issue
                    index = page.index
                    folioNumber = page.folioNumber
                    url = page.src
                    thumbnail = page.thumbnail
                }
                databaseRepository.createOrUpdatePage(pdfTable)
                // A later page with the same folio number replaces the earlier one in this map.
                pages[page.folioNumber] = pdfTable
                queueFile(publicationId, issueId, TYPE_PAGE, page.src,
                    fileSystemRepository.getPdfFile(publicationId, issueId, page.index), pageNumber = page.index)
                // Pages without a thumbnail URL get only their PDF file queued.
                if (page.thumbnail.isNotEmpty()) {
                    queueFile(publicationId, issueId, TYPE_THUMBNAIL, page.thumbnail,
                        fileSystemRepository.getPdfThumbFile(publicationId, issueId, page.index), pageNumber = page.index)
                }
            }
        }
        if (request.hasXML() && request.allowXML()) {
            // Maps story id to section name. A story listed in several sections keeps the name of
            // the last one, and a story listed in none gets an empty section name.
            val sectionNames = request.sections.orEmpty()
                .flatMap { section -> section.stories.map { it.id to section.name } }.toMap()
            request.stories.forEachIndexed { index, storyDto ->
                val story = StoriesTable().apply {
                    this.issue = issue
                    storyId = storyDto.id
                    this.index = index
                    title = storyDto.title
                    intro = storyDto.intro
                    sectionName = sectionNames[storyDto.id] ?: ""
                    pageRange = storyDto.pageRange
                    thumbnail = storyDto.thumbnail
                }
                databaseRepository.createOrUpdateStory(story)
                // The story is linked to a PDF page only when its starting page matches a stored
                // folio, which never happens without PDF pages.
                pages[storyDto.startingPage]?.let { page ->
                    databaseRepository.createStoryPdfRelation(StoryPdfTable().apply {
                        this.story = story
                        this.page = page
                    })
                }
                fileSystemRepository.createStoryHtmlFile(publicationId, issueId, storyDto)
                // Example: a story at position 3 that starts on folio 12, stored as page index 11,
                // gets page number 11; without that page it gets 3. Its thumbnail and image URLs
                // are then filtered for empties and duplicates, so each URL is queued once per
                // story.
                val pageNumber = pages[storyDto.startingPage]?.index ?: index
                (listOf(storyDto.thumbnail) + storyDto.image.orEmpty().map { it.imageUrl })
                    .filter { it.isNotEmpty() }
                    .distinct()
                    .forEach { imageUrl ->
                        val file = fileSystemRepository.getStoryFile(publicationId, issueId, storyDto.id,
                            fileSystemRepository.getFileNameFromUrl(URL(imageUrl)))
                        databaseRepository.createOrUpdateStoryImage(StoriesImageTable().apply {
                            this.story = story
                            this.imageUrl = imageUrl
                            path = file.path
                        })
                        queueFile(publicationId, issueId, TYPE_STORY, imageUrl, file, storyDto.id, pageNumber)
                    }
                // Only ads tied to this story by relativeObjectId are stored, so ads that match no
                // story in the request are never saved or queued.
                request.ads.orEmpty().filter { it.relativeObjectId == storyDto.id }.forEach { adDto ->
                    val adUrl = adDto.issuePdfImageAdDto.localFileUrl
                    databaseRepository.createOrUpdateAd(AdsTable().apply {
                        adId = adDto.id
                        this.story = story
                        this.index = adDto.priority
                        url = adDto.issuePdfImageAdDto.clickThroughUrl
                        folio = adDto.folio
                        // URL throws MalformedURLException for an invalid address, which aborts
                        // the whole request and makes addNewDownloads return false.
                        landscapeFile = fileSystemRepository.getFileNameFromUrl(URL(adUrl))
                    })
                    val file = fileSystemRepository.getAdsFile(publicationId, issueId,
                        fileSystemRepository.getFileNameFromUrl(URL(adUrl)))
                    queueFile(publicationId, issueId, TYPE_AD, adUrl, file, storyDto.id, pageNumber, adDto.id)
                }
            }
        }
        databaseRepository.createOrUpdatePriority(DownloadPriorityTable().apply {
            this.publicationId = publicationId
            this.issueId = issueId
            priorityTimestamp = System.currentTimeMillis()
        })
    }

    /**
     * Files without a story, page or ad keep 0 in those fields; pages and thumbnails, for example,
     * always have storyId and adId 0.
     */
    private fun queueFile(
        publicationId: Int, issueId: Int, type: Int, url: String, file: java.io.File,
        storyId: Int = 0, pageNumber: Int = 0, adId: Int = 0
    ) {
        databaseRepository.createDownloadMetadataTable(DownloadMetadataTable().apply {
            this.publicationId = publicationId
            this.issueId = issueId
            this.type = type
            this.url = url
            path = file.path
            this.storyId = storyId
            this.pageNumber = pageNumber
            this.adId = adId
            completed = false
        })
    }
}
