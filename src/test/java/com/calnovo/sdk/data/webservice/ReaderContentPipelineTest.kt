/*
 * Runs the issue-download and bookmark-sync code against a local HTTP backend started by
 * BackendServer and reached through the Retrofit API that RetrofitAdapter builds. setUp writes the
 * newsstand, project and user ids into the SDK preferences and creates the API with a token
 * manager over them. It then wires IssueDownloaderInteractor from the issue, download and PDF
 * password parts. Two fields feed that wiring: passwords backs the EncryptedPreferences object,
 * and textModeEnabled is read by the reader configuration. A test can change either before calling
 * the interactor, and setUp rebuilds the whole chain before every test.
 */
package com.calnovo.sdk.data.webservice

import android.app.Application
import android.content.Context
import app.logging.FileLogger
import backend.BackendServer
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.data.database.EncryptedPreferences
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.repository.BookmarkNetworkRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.IssueRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.PdfPasswordRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.TokenRepositoryImpl
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncherImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date

/**
 * J37/J38 content pipeline and J41 bookmark sync against the stand-in backend: the SDK's Retrofit
 * API takes an OAuth token, reads issue details, content and the PDF password, and puts and reads
 * bookmarks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderContentPipelineTest {

    /**
     * Keyed by the issue id as a string; the EncryptedPreferences object reads and writes this
     * map.
     */
    private val passwords = HashMap<String, List<String>>()
    /**
     * Read on each call of isTextReadingModeEnabled, so setting it inside a test changes the
     * requests built afterwards.
     */
    private var textModeEnabled = true
    private lateinit var api: CalnovoApi
    private lateinit var users: UserRepositoryImpl
    private lateinit var interactor: IssueDownloaderInteractor

    @Before
    fun setUp() {
        // The backend must be listening before setUp builds anything that sends requests.
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        users = UserRepositoryImpl(app.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE))
        users.newsstandId = 1
        users.projectId = 3
        // This user id reappears as the ownerUserID of the built download request.
        users.userId = 501
        // Requests go to the localhost port given as the last value, the base URL.
        val configuration = CalnovoApiConfiguration("client", "secret", 1, 2, 3, "http://localhost:47811/")
        val adapter = RetrofitAdapter(configuration, TokenManager(TokenRepositoryImpl(users, configuration)), FileLogger(app, 3))
        api = adapter.createApi(CalnovoApi::class.java)
        val readerConfiguration = object : ReaderConfigurationRepository {
            override fun isBookmarksEnabled() = true
            override fun isDownloadAllowed() = true
            override fun isPdfReadingModeEnabled() = true
            override fun isTextReadingModeEnabled() = textModeEnabled
        }
        val encryptedPreferences = object : EncryptedPreferences {
            // orEmpty gives an empty list for an issue with no stored passwords.
            override fun getPdfPasswords(issueId: String) = passwords[issueId].orEmpty()
            override fun setPdfPasswords(issueId: String, passwords: List<String>) {
                // The qualified this is needed because the parameter named passwords hides the
                // test's field.
                this@ReaderContentPipelineTest.passwords[issueId] = passwords
            }
        }
        interactor = IssueDownloaderInteractor(
            IssueRepositoryImpl(api, 2), users, DownloadIssueRequestFactory(readerConfiguration),
            DownloadServiceInteractor(ConnectivityRepositoryImpl(app), DownloaderLauncherImpl(app), readerConfiguration),
            PdfPasswordRepositoryImpl(api, users, encryptedPreferences)
        )
    }

    @Test
    fun buildsTheDownloadRequestFromTheIssueContent() = runBlocking {
        // The backend's details for issue 1002 give publication 10, both PDF and XML content, 4
        // pages and 3 stories.
        val request = interactor.getDownloadIssueRequest(1002)

        assertEquals(10, request.publicationId)
        assertEquals("Cooking Today", request.publicationName)
        assertTrue(request.hasPDF() && request.hasXML())
        assertEquals(4, request.pages.size)
        assertEquals(3, request.stories.size)
        // ownerUserID is the userId 501 set in setUp.
        assertEquals(501L, request.ownerUserID)
        // the PDF password is fetched once and kept encrypted
        assertEquals(listOf("pw1002", "pw1002"), passwords["1002"])
    }

    @Test
    fun aDisabledTextModeLeavesTheStoriesOut() = runBlocking {
        // This must be set before the call, because the reader configuration is read while the
        // request is built.
        textModeEnabled = false
        val request = interactor.getDownloadIssueRequest(1002)

        assertTrue(request.hasPDF())
        assertTrue(!request.hasXML())
        assertTrue(request.stories.isEmpty())
        // With text mode off, sections stay null rather than becoming an empty list.
        assertNull(request.sections)
    }

    /**
     * An issue the backend does not know comes back as an ApiError, which runBlocking rethrows out
     * of the test.
     */
    @Test(expected = CalnovoErrorType.ApiError::class)
    fun anUnknownIssueFails() {
        runBlocking { interactor.getDownloadIssueRequest(9999) }
    }

    @Test
    fun putsAndReadsBackABookmark() = runBlocking {
        val bookmarks = BookmarkNetworkRepositoryImpl(api, users)
        // The last value is the fingerprint that the backend later returns as the bookmark's uuid.
        val pdfBookmark = PdfBookmark(-1, 10, 1002, 2, "Cooking Today", "July 2024", "cover", "thumb", "3",
            Date(), Date(), Date(), false, 501L, "fingerprint-1002-2")

        bookmarks.putBookmarks(emptyList(), listOf(pdfBookmark))

        // Date(0) asks for bookmarks since the epoch, and single fails if the uuid appears zero
        // times or more than once.
        val remote = bookmarks.getBookmarks(Date(0), 1).single { it.uuid == "fingerprint-1002-2" }
        // The bookmark sent for page 2 comes back with type PDF and the same page.
        assertEquals("PDF", remote.type)
        assertEquals(2, remote.page.toInt())
    }

    @Test
    fun syncTakesRemoteBookmarksAndUploadsLocalOnes() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val network = BookmarkNetworkRepositoryImpl(api, users)
        // Builds the database helper on the Robolectric application, so the sync writes to a real
        // local database.
        val database = DatabaseRepositoryImpl(DatabaseHelper(app, 3))
        // only isBookmarkEnabled is read during a sync
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalnovoProPreferences::class.java)) { _, method, _ ->
            if (method.name == "isBookmarkEnabled") true else null
        } as CalnovoProPreferences
        // Seeds the backend with a PDF bookmark for issue 1103, page 4, that exists only remotely.
        network.putBookmarks(emptyList(), listOf(PdfBookmark(-1, 10, 1103, 4, "Cooking Today", "Nov 2024", "cover", "thumb",
            "5", Date(), Date(), Date(), false, 501L, "remote-1103-4")))
        // Creates a story bookmark that exists only in the local database and marks it
        // unsynchronized, so the sync has to upload it.
        val local = BookmarkConverter.mapToStoryBookmarkTable(StoryBookmark(-1, 10, 1002, 5001, "10 quick pasta recipes", "",
            "Cooking Today", "July 2024", "cover", Date(), Date(), Date(), false, 501L, null), 3)
            .apply { isSynchronized = false }
        database.createOrUpdateBookmarkStory(local)

        // The sync pulls the remote bookmark into the database and pushes the unsynchronized local
        // one; the next three assertions check both directions.
        BookmarkInteractor(users, database, network, FileSystemRepositoryImpl(app), preferences, 3).syncBookmarks()

        // The remote bookmark now exists locally with its page index of 4.
        assertEquals(listOf(4), database.getPdfBookmarks(true).filter { it.issueId == 1103 }.map { it.pdfIndex })
        // After the upload, the local story bookmark is marked synchronized.
        assertTrue(database.getStoryBookmarks(false).single().isSynchronized)
        // The backend now holds the local bookmark under its fingerprint, with article id 5001
        // returned as a string.
        assertEquals("5001", network.getBookmarks(Date(0), 1).single { it.uuid == local.fingerprint }.articleId)
    }
}
