/*
 * Shows a paywalled article preview in the pager-based reader, driven by an injected presenter.
 * getExtras reads the preview information from the intent and hands it to the presenter. onCreate
 * reads that information after super.onCreate, so getExtras must have stored it by then, or the
 * lateinit access throws. onCreate asks the presenter to load stories, which arrive back through
 * loadStories and become the pager adapter. Text tools, analytics and sharing all read the same
 * previewArticleInformation.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.os.Bundle
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM
import analytics2.AnalyticsManager
import share.fromString
import share.ShareArticleData
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

internal class PreviewArticleReaderActivity : Hilt_PreviewArticleReaderActivity(), PreviewArticleContract.View {

    @Inject
    protected override lateinit var mainPresenter: PreviewArticleContract.Presenter

    internal lateinit var previewArticleInformation: PreviewArticleInformation
    // The share menu shows only when a share listener is registered; the stored flag is not read.
    override var showMenuShare: Boolean = false
        get() = CalnovoPro.sdk().preferences.shareActionListener != null

    override fun getExtras(intent: Intent?) {
        intent?.let {
            intent.extras?.let {
                // Without this extra nothing is stored, and later reads of
                // previewArticleInformation throw UninitializedPropertyAccessException.
                if (intent.hasExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION")) {
                    previewArticleInformation =
                        it.getParcelable("EXTRA_PREVIEW_ARTICLE_INFORMATION")!!
                    // The presenter gets the same object that this activity keeps, so both work
                    // from one preview description.
                    mainPresenter.setArticleInformation(previewArticleInformation)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableBottomBar()
        // Loading is started before the unlock dialog is set up; the stories come back later
        // through loadStories.
        loadContent()
        trackEventPaywall()

        setupArticlesPreviewDialog(
            UnlockModuleVM(
                applicationContext,
                previewArticleInformation,
                currentReaderTheme
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation or other configuration change recreates the activity without closing the
        // article in the presenter.
        if (!isChangingConfigurations) {
            mainPresenter.closeArticle()
        }
    }

    /**
     * Returns null while the pager has no HtmlReaderFragmentPagerAdapter, for example before
     * loadStories has run.
     */
    override fun getStory(): StoryViewItem? =
        (baseHtmlReaderActivity.viewpager.adapter as? HtmlReaderFragmentPagerAdapter)?.getStory(
            baseHtmlReaderActivity.viewpager.currentItem
        )

    override fun getSource(): String {
        return getString(R.string.zsdk_an_value_source_paywall)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the superclass has handled back, so it also runs when that handling
        // finishes the activity.
        mainPresenter.saveScreenBrightnessValue(-1)
    }

    override fun loadStories(storyViewItemList: ArrayList<BaseStoryViewItem>) {
        // Each call replaces the whole adapter; the metered paywall entity from the preview
        // information goes to every page.
        baseHtmlReaderActivity.viewpager.adapter =
            HtmlReaderFragmentPagerAdapter(
                supportFragmentManager,
                storyViewItemList,
                previewArticleInformation.meteredPaywallEntity
            )
    }

    override fun showTextTools() {
        showBars()
        // The dialog is always opened in ReadMode.TEXT, matching the reading mode reported in
        // trackOnTextToolsClicked.
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentTheme = currentReaderTheme,
            currentFontSize = readerFontSize,
            currentReadMode = ReadMode.TEXT,
            currentScreenBrightness = currentBrightness,
            isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled
        )
        // This activity receives the dialog's callbacks.
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun trackOnTextToolsClicked() {
        with(previewArticleInformation) {
            // Keys come from string resources and every id is sent as its toString form.
            val params = HashMap<String, String>()
            params[getString(R.string.zsdk_an_param_article_id)] = id.toString()
            params[getString(R.string.zsdk_an_param_issue_id)] = issueId.toString()
            params[getString(R.string.zsdk_an_param_publication_id)] = publicationId.toString()
            params[getString(R.string.zsdk_an_param_reading_mode)] = ReadMode.TEXT.toString()
            AnalyticsManager.trackEvent(
                getString(R.string.zsdk_an_click_text_tools),
                params
            )
        }
    }

    override fun onClickMenuShare() {
        val shareData = with(previewArticleInformation) {
            ShareArticleData(
                title,
                issueName,
                publicationName,
                publicationId,
                issueId,
                id,
                listId.fromString(),
                image
            )
        }

        // With no listener registered this does nothing, which matches the share menu being hidden
        // in that case.
        CalnovoPro.sdk().preferences.shareActionListener?.share(this, shareData)
    }

    private fun loadContent() {
        mainPresenter.loadStories()
    }

    private fun trackEventPaywall() {
        mainPresenter.trackEventPaywall(previewArticleInformation)
    }
}
