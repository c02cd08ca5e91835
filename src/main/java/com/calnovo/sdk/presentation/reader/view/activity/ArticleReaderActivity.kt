/*
 * Shows an article's stories in a view pager and offers text tools and an optional share action
 * from a bottom bar. The article arrives as a parcelable intent extra. onCreate passes it to the
 * injected presenter and asks for stories, and the list overload of loadStories installs a pager
 * adapter for them. onNewIntent re-reads the extra and reloads. Analytics events are sent only
 * once the article is set, and the presenter closes the article only on a destroy that is not a
 * configuration change.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.os.Bundle
import analytics2.AnalyticsManager
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import share.fromString
import share.ShareArticleData
import javax.inject.Inject

internal class ArticleReaderActivity :
        Hilt_ArticleReaderActivity(),
        ReaderBottomBar.BottomBarListeners,
        ArticleReaderInterface,
        ArticleReaderContract.View {

    @Inject
    override lateinit var mainPresenter: ArticleReaderContract.Presenter

    /**
     * Set only by getExtras. Reading it unset throws, which getSource, both loadStories overloads
     * and onClickMenuShare do not guard against.
     */
    private lateinit var articleInformation: ArticleInformation

    // The stored value is ignored; sharing is shown whenever a share listener is configured.
    override var showMenuShare: Boolean = false
        get() = CalnovoPro.sdk().preferences.shareActionListener != null

    /**
     * The article is handed to the presenter before stories are requested, so the request works on
     * the current article.
     */
    private fun loadStories() {
        mainPresenter.setArticleInformation(articleInformation)
        mainPresenter.loadStories()
    }

    private fun setUpBottomBar() {
        // Registering this activity as the listener routes bottom bar clicks such as text tools to
        // the overrides below.
        this.baseHtmlReaderActivity.bottomBar.setElements(
            textTools = true
        )
        this.baseHtmlReaderActivity.bottomBar.setElementsListeners(this)
    }

    private fun trackOpenExploreArticle() {
        // Without the article, the open event is silently skipped.
        if (this::articleInformation.isInitialized) {
            val params: MutableMap<String, String> = HashMap()
            params[this.getString(R.string.an_param_article_id)] = articleInformation.id.toString()
            params[this.getString(R.string.an_param_issue_id)] = articleInformation.issueId.toString()
            params[this.getString(R.string.an_param_publication_id)] = articleInformation.publicationId.toString()
            AnalyticsManager.trackEvent(this.getString(R.string.an_action_open_explore_article), params)
        }
    }

    override fun clickOnNavigateToIssueProfile(openProfile: Boolean) {
        if (this::articleInformation.isInitialized) {
            CalnovoPro.sdk().preferences.conversionBoxActionListener?.onConversionBoxClicked(
                this,
                articleInformation,
                openProfile
            )
        }
    }

    override fun getExtras(intent: Intent?){
        intent?.let { safeIntent ->
            safeIntent.extras?.let { safeBundle ->
                if (safeIntent.hasExtra("EXTRA_ARTICLE_INFORMATION")){
                    // Runs only when the key is present; otherwise the earlier value is kept, or
                    // the property stays unset. The !! throws if the key exists but yields null.
                    this.articleInformation = safeBundle.getParcelable("EXTRA_ARTICLE_INFORMATION")!!
                }
            }
        }
    }

    override fun getSource(): String {
        // Featured articles report the explore source, and all others the full-article source.
        return if (articleInformation.isFeaturedArticle) {
            getString(R.string.zsdk_an_value_source_explore_article)
        }
        else {
            getString(R.string.zsdk_an_value_source_full_article)
        }
    }

    /**
     * Returns null until the HTML pager adapter is installed; otherwise returns the story on the
     * currently shown page.
     */
    override fun getStory(): StoryViewItem? = when (val adapter = baseHtmlReaderActivity.viewpager.adapter) {
        is HtmlReaderFragmentPagerAdapter -> adapter.getStory(baseHtmlReaderActivity.viewpager.currentItem)
        else -> null
    }

    override fun loadStories(storyViewItemList: ArrayList<BaseStoryViewItem>) {
        // Each call replaces the adapter, so a reload from onNewIntent discards the previous
        // pages. The article's metered paywall entity goes with the stories.
        this.baseHtmlReaderActivity.viewpager.adapter = HtmlReaderFragmentPagerAdapter(
            supportFragmentManager,
            storyViewItemList,
            this.articleInformation.meteredPaywallEntity
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has been started.
        mainPresenter.saveScreenBrightnessValue(-1)
    }

    override fun onBookmarkClicked() {}

    override fun onClickMenuShare() {
        // Builds the share payload from the article, converting listId with fromString. Without a
        // share listener the payload is built but nothing is shared.
        ShareArticleData(
            this.articleInformation.title,
            this.articleInformation.issueName,
            this.articleInformation.publicationName,
            this.articleInformation.publicationId,
            this.articleInformation.issueId,
            this.articleInformation.id,
            this.articleInformation.listId.fromString(),
            this.articleInformation.image
        ).also { article ->
            CalnovoPro.sdk().preferences.shareActionListener?.share(this, article)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadStories()
        // The open event is tracked only when errorInReader reports no error for this saved state.
        if (!errorInReader(savedInstanceState)) trackOpenExploreArticle()
        setupToolbar()
        setUpBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipping this during rotation keeps the presenter's article open across recreation.
        if (!isChangingConfigurations) mainPresenter.closeArticle()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.getExtras(intent)
        this.loadStories()
    }

    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) { }

    override fun onTableOfContentsClicked() { }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    override fun showTextTools() {
        // Bars are shown first, then the dialog opens in TEXT mode with the current theme, font
        // size and brightness.
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentReaderTheme,
            readerFontSize,
            ReadMode.TEXT,
            currentBrightness,
            isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled
        )
        // The activity listens to the dialog before it is shown, so changes made there come back
        // here.
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun trackOnTextToolsClicked() {
        if (this::articleInformation.isInitialized) {
            val params: MutableMap<String, String> = HashMap()
            params[this.getString(R.string.an_param_article_id)] = articleInformation.id.toString()
            params[this.getString(R.string.an_param_issue_id)] = articleInformation.issueId.toString()
            params[this.getString(R.string.an_param_publication_id)] = articleInformation.publicationId.toString()
            // Reading mode is always reported as TEXT for this event.
            params[this.getString(R.string.zsdk_an_param_reading_mode)] = ReadMode.TEXT.toString()
            AnalyticsManager.trackEvent(this.getString(R.string.zsdk_an_click_text_tools), params)
        }
    }
}
