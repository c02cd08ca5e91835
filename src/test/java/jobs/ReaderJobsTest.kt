package jobs

import android.app.Activity
import backend.BackendServer
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.AppDriver

/** Section E, reading: the reader screens reached through the SDK's own navigator, as the app's reader manager does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderJobsTest {
    private val app = AppDriver()
    private val navigator by lazy { SdkNavigatorImpl(RuntimeEnvironment.getApplication()) }
    private val files = "http://localhost:${BackendServer.port()}/files/"

    @Before
    fun setUp() {
        BackendServer.start()
    }

    private fun open(navigate: SdkNavigatorImpl.() -> Unit): Activity {
        navigator.navigate()
        return app.settle()
    }

    @Test
    fun j44_storyImageOpensGallery() {
        val images = listOf(GalleryImage("one", files + "cover_1001.png", null, null),
                GalleryImage("two", files + "cover_1002.png", null, null))
        val shown = open { navigateToGalleryActivity(images, "two") }
        assertTrue(shown is GalleryActivity)
    }

    @Test
    fun j47_latestNewsOpensExternalArticle() {
        val shown = open { navigateToExternalArticle("Chefs share their favourite pasta", files + "news_1.html", "Ann Writer") }
        assertTrue(shown is ExternalArticleActivity)
        assertTrue(app.visibleTexts().contains("Chefs share their favourite pasta"))
    }

    @Test
    fun j48_howToNavigateListsTips() {
        val shown = open { navigateToHowTo() }
        assertTrue(shown is HowToNavigateActivity)
        assertTrue(app.visibleTexts().containsAll(listOf("Text tools", "Bookmarks", "PDF mode", "Text mode", "Pages overview")))
    }
}
