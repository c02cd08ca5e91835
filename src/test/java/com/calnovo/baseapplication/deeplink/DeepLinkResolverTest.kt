/*
 * Checks that DeepLinkResolver picks a screen from the link's path and query alone, ignoring the
 * scheme and the host. It also checks that query parameters are parsed into typed argument
 * objects. A link with an unknown path, or with a missing or non-numeric parameter, resolves to
 * HOME. Each such link also sends one error through the ErrorLogRepository, which the test records
 * in errors.
 */
package com.calnovo.baseapplication.deeplink

import android.app.Application
import android.net.Uri
import errorlog.ErrorLogRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import user.UserSession

/** J05: a deep link is routed by its path alone; a link it cannot use logs an error and opens the storefront. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {

    private val errors = mutableListOf<String>()
    /**
     * Every session method answers null.
     */
    private val session = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, _, _ -> null } as UserSession
    private val resolver = DeepLinkResolver(session, object : ErrorLogRepository {
        override fun sendError(tag: String, message: String, throwable: Throwable?) {
            errors.add(message)
        }
    })

    /**
     * openScreenWith suspends, so runBlocking runs it to completion on the test thread.
     */
    private fun open(link: String) = runBlocking { resolver.openScreenWith(Uri.parse(link)) }

    @Test
    fun routesByPathWhateverTheHost() {
        assertEquals(DeepLinkConstants.LIBRARY, open("newsstand://newsstand.example/library").screenId)
        // A different scheme and a different host give the same screen, so only the path decides.
        assertEquals(DeepLinkConstants.LIBRARY, open("pling://other.host/library").screenId)

        val category = open("newsstand://x/category?categoryId=7&categoryName=Travel")
        assertEquals(DeepLinkConstants.CATEGORY, category.screenId)
        // The categoryId query value "7" is parsed into the Int 7.
        assertEquals(7, (category.deepLinkArguments as CategoryDeepLinkArguments).getCategoryId())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theLauncherShortcutOpensTheReaderOnThatIssue() {
        val reader = open("newsstand://newsstand.com/reader?publicationId=3&issueId=42")

        assertEquals(DeepLinkConstants.READER, reader.screenId)
        val arguments = reader.deepLinkArguments as ReaderDeepLinkArguments
        assertEquals(3, arguments.publicationId)
        assertEquals(42, arguments.issueId)
    }

    @Test
    fun anUnusableLinkLogsAnErrorAndOpensTheStorefront() {
        // Three links that must all fail. Library does not match library, so path matching is
        // case-sensitive. A non-numeric categoryId fails. A reader link without publicationId
        // fails. Each falls back to HOME.
        listOf(
            "newsstand://x/Library",
            "newsstand://x/category?categoryId=abc&categoryName=Travel",
            "newsstand://x/reader?issueId=42"
        ).forEach { link ->
            assertEquals(link, DeepLinkConstants.HOME, open(link).screenId)
        }
        // There is one error for each failing link, so none of them fell back silently.
        assertEquals(3, errors.size)
    }
}
