/*
 * Drives the theme handling of ReaderWebViewPresenter through a RecordingView. The view keeps each
 * onViewModeChanged call and each JavaScript string sent to the web view, and ignores every other
 * callback. changeTheme reports the theme, colour resource and inline style to the view. It also
 * sends a script that applies that style to the page body. setContainsCTA resends the overlay
 * style with the current theme's colour. The tests read the last recorded script, so they depend
 * on the relevant script being the most recent one sent.
 */
package com.calnovo.sdk.presentation.reader

import android.view.ActionMode
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor
import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.domain.repository.HtmlRepository
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import coroutine.CalnovoCoroutineDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J38: switching the text reader's theme restyles the web view and the page, call-to-action overlay included. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReaderWebViewPresenterTest {

    private class RecordingView : ReaderWebViewContract.View {
        val modes = mutableListOf<Triple<ReaderTheme, Int, String>>()
        val scripts = mutableListOf<String>()
        override fun onViewModeChanged(theme: ReaderTheme, colorRes: Int, currentStyle: String) {
            modes += Triple(theme, colorRes, currentStyle)
        }
        override fun sendJavascriptToView(javascript: String) { scripts += javascript }
        override fun onDefinitionError(error: Throwable) {}
        override fun onDefinitionNoResults(wikiDefinition: WikiDefinition) {}
        override fun onDefinitionSuccess(wikiDefinition: WikiDefinition) {}
        override fun onTextMenuActionClicked(itemId: Int, mode: ActionMode) = true
        override fun openDefinitionBS(title: String) {}
        override fun setContainsCTA(containsCTA: Boolean) {}
        override fun onHtmlContentsLoaded(contents: String) {}
        override fun onSelectionPositionUpdated(left: Float, top: Float, right: Float, bottom: Float) {}
        override fun onTextCopied(text: String) {}
        override fun onShareRequested(text: String) {}
        override fun onDefinitionRequested(text: String) {}
        override fun onSearchRequested(text: String) {}
        override fun onTranslationRequested(text: String) {}
    }

    private val view = RecordingView()
    /**
     * The HtmlRepository returns its input unchanged, so cleaning leaves the content as given. The
     * presenter and its view are built anew for each test, so modes starts empty.
     */
    private val presenter = RuntimeEnvironment.getApplication().let { context ->
        ReaderWebViewPresenter(
            view,
            WikiInteractor(WikiResourceManager()),
            HtmlCleanerInteractor(object : HtmlRepository {
                override fun cleanHtml(uncleanedContent: String) = uncleanedContent
            }),
            LanguageIdentifierManager(context),
            ReaderWebViewResourceManager(context),
            CalnovoCoroutineDispatchers()
        )
    }

    @Test
    fun changingTheThemeRestylesViewAndPage() {
        presenter.changeTheme(ReaderTheme.SEPIA)

        val sepiaStyle = "background-color:#f7f1e5;color:#4c331f;"
        // single() holds only while one changeTheme call produces exactly one onViewModeChanged.
        assertEquals(Triple(ReaderTheme.SEPIA, R.color.zsdk_sepia_mode_bkg, sepiaStyle), view.modes.single())
        assertEquals(sepiaStyle, presenter.themeStyle)
        assertTrue(view.scripts.last().contains("document.body.setAttribute('style','$sepiaStyle')"))

        presenter.changeTheme(ReaderTheme.LIGHT)
        // The light theme carries no inline style and uses the platform's white colour.
        assertEquals(Triple(ReaderTheme.LIGHT, android.R.color.white, ""), view.modes.last())
    }

    @Test
    fun theCallToActionOverlayTakesThePageColourOnlyWhenPresent() {
        presenter.changeTheme(ReaderTheme.DARK)
        // Without a call-to-action the overlay stays transparent, whatever the theme.
        assertTrue(view.scripts.last().contains("background:transparent;"))

        presenter.setContainsCTA(true)
        // Once setContainsCTA(true) is called, the overlay takes the page colour of the dark theme
        // and keeps the 180px bottom margin.
        assertTrue(view.scripts.last().contains("background:#000000;"))
        assertTrue(view.scripts.last().contains("margin-bottom:180px"))
    }
}
