/*
 * Checks that TocListInteractor requests an issue's table of contents through a proxied catalog
 * API and maps each entry into a TocArticle. The catalog proxy records the arguments of
 * getIssueToc into requests and returns the fixed toc list. The newsstand proxy answers every call
 * with the same NewsstandInfoDdo.
 */
package com.calnovo.baseapplication.issue.domain.toc

import analytics4.AnalyticsTracker
import app.magazine.TocArticle
import app.network.api.CatalogApi
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.response.IssueTocImageDto
import com.calnovo.services.model.response.IssueTocInformationDto
import data.NewsstandsDatabaseRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** J19: the TOC list of an issue, with section, excerpt, reading time and the image per device. */
class TocListInteractorTest {

    private val requests = mutableListOf<List<Any?>>()

    /**
     * Same reflective helper: every interface call goes to answer with its method name and its
     * arguments, or an empty list when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args.orEmpty().toList())
        } as T

    private val toc = listOf(
        IssueTocInformationDto(5, "10 quick pasta recipes", "Food", "Fast dinners", listOf(
            IssueTocImageDto(imageUrl = "wide.jpg", portrait = false, width = 800, height = 400, aspectRatio = 2.0),
            IssueTocImageDto(imageUrl = "tall.jpg", portrait = true, width = 300, height = 600, aspectRatio = 0.5)
        ), 6),
        IssueTocInformationDto(6, "Editor's letter", "", null, emptyList(), 0)
    )

    private val interactor = TocListInteractor(
        fake { _, _ -> NewsstandInfoDdo(3, 1, 1, "US", "us", 1, "USD", "en", "en") },
        fake { name, args -> if (name == "getIssueToc") { requests.add(args.dropLast(1)); toc } else null },
        fake<AnalyticsTracker> { _, _ -> null }
    )

    @Test
    fun storiesKeepTheirTextAndTakeThePortraitImageOnPhonesAndTheLandscapeOneOnTablets() = runBlocking {
        val stories = interactor.getIssueTocInformationList(42).stories!!

        // Exactly one request is made. 42 is the issue id passed in, and 3 matches the first value
        // of the NewsstandInfoDdo.
        assertEquals(listOf(listOf<Any?>(3, 42, 100)), requests)
        // Both image urls are kept, landscape first and portrait second. The width, height and
        // aspect ratio come from the portrait image (300, 600, 0.5), and the reading time 6
        // becomes the string "6".
        assertEquals(
            TocArticle(5, "10 quick pasta recipes", "Food", "Fast dinners", "wide.jpg", "tall.jpg", "6", 300, 600, 0.5),
            stories[0]
        )
        // With no images and a null excerpt, the string fields become empty and the size fields
        // stay null.
        assertEquals(TocArticle(6, "Editor's letter", "", "", "", "", "0", null, null, null), stories[1])
    }
}
