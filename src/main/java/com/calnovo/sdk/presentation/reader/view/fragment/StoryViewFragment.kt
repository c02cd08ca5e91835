/*
 * Shows one story in a web view inside a nested scroll view and acts as the view half of a
 * presenter pair. The story, its index, a CTA flag and an optional metered-paywall entity come
 * from the fragment arguments. onCreate hands the story to the presenter, onActivityCreated wires
 * the listeners, and each onResume asks the presenter to load the story, which calls back into
 * loadStory, the loading toggles and the header methods. Scroll position is saved as a fraction of
 * the content height and applied again once the page has loaded. Font, theme and story-available
 * events arrive over EventBus only between onStart and onStop.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import analytics2.AnalyticsManager
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkFragmentStoryViewBinding
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.ConversionBoxView
import com.calnovo.sdk.presentation.reader.StoryViewPresenter
import com.calnovo.sdk.presentation.reader.event.ChangeFontEvent
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.event.StoryAvailableEvent
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderInterface
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import extensions.gone
import extensions.invisible
import extensions.visible
import javax.inject.Inject
import kotlin.math.floor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoryViewFragment : Hilt_StoryViewFragment(), StoryViewContract.View {
    @Inject internal lateinit var presenter: StoryViewPresenter

    private var _binding: ZsdkFragmentStoryViewBinding? = null

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    internal var articleReaderInterface: ArticleReaderInterface? = null

    /**
     * Null when the "ARG_STORY" argument is absent; the presenter, event matching and analytics
     * all work from this same instance.
     */
    private val story by lazy { arguments?.getParcelable<BaseStoryViewItem>("ARG_STORY") }
    private val position by lazy { arguments?.getInt("ARG_POSITION") ?: 0 }
    private val containsCTA by lazy { arguments?.getBoolean("ARG_CONTAINS_CTA") ?: false }
    private val meteredPaywallEntity by lazy {
        arguments?.getParcelable<MeteredPaywallEntity>("ARG_METERED_PAYWALL")
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Fraction of the content height that was scrolled when state was saved; 0 for a fresh
     * fragment.
     */
    private var actualScrollProgress: Float = 0.0f

    /**
     * Total scrollable height in pixels of the scroll view's content, recomputed on every read so
     * it follows the loaded page.
     */
    private val contentHeight: Double
        get() {
            return binding.contentNestedScrollView.computeVerticalScrollRange().toDouble()
        }

    override fun getCurrentStoryIndex(): Int = position

    /**
     * Runs only on downward scrolls, so the presenter hears about the end only while the reader is
     * moving toward it.
     */
    private fun handleScrollEnd() {
        if (hasScrollEndReached()) {
            presenter.onScrollEndReached()
        }
    }

    /**
     * Example: range 2000, view height 800 and scrollY 1200 give 1200 + 800 >= 2000, which is
     * true.
     */
    private fun hasScrollEndReached(): Boolean {
        val height = floor(contentHeight).toInt()
        val scrollViewHeight = binding.contentNestedScrollView.measuredHeight

        // Scroll end reached if current position + measured height reaches the content height
        return binding.contentNestedScrollView.scrollY + scrollViewHeight >= height
    }

    /**
     * The host must implement HtmlReaderActivityInterface or attaching fails with a
     * ClassCastException; ArticleReaderInterface is optional and stays null when missing.
     */
    private fun onAttachToContext(context: Context) {
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
            if (context is ArticleReaderInterface) {
                articleReaderInterface = context
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    /**
     * Example: progress 0.25 with a content height of 4000 scrolls to y = 1000. A progress of 0
     * leaves a fresh page at the top.
     */
    private fun scrollToSavedState() {
        if (actualScrollProgress > 0) {
            val newY = (contentHeight * actualScrollProgress).toInt()
            binding.contentNestedScrollView.scrollTo(0, newY)
        }
    }

    /**
     * Needs the binding, so it runs from onActivityCreated, after onCreateView.
     */
    private fun setViews() {
        binding.apply {
            rlBackground.setOnClickListener {
                htmlReaderInterface?.onActionUp()
            }
            readerWebview.setContainsCTA(containsCTA)
            readerWebview.setReaderWebViewListener(presenter)
            // The saved scroll is applied here rather than on view creation because the content
            // height is only known once the page has loaded.
            readerWebview.setOnPageLoaded {
                scrollToSavedState()
            }
            // Every scroll notifies both the web view and the presenter; the end check is limited
            // to scrolls where scrollY grows.
            contentNestedScrollView.setOnScrollChangeListener { _: NestedScrollView?,
                                                                _: Int, scrollY: Int,
                                                                _: Int, oldScrollY: Int ->
                readerWebview.onScrolled()
                presenter.onScroll()
                if (scrollY > oldScrollY) {
                    handleScrollEnd()
                }
            }
        }
        // Either argument may be null; the presenter decides from them whether the free-articles
        // header is shown.
        presenter.onMeteredPaywallLoaded(meteredPaywallEntity, story)
    }

    override fun setViewsViewMode(backgroundResId: Int) {
        binding.rlBackground.setBackgroundResource(backgroundResId)
        binding.readerWebview.setBackgroundResource(backgroundResId)
    }

    private fun shouldHideConversionBox() {
        val conversionBox = htmlReaderInterface?.getConversionBox()
        conversionBox?.hide()
    }

    /**
     * Locks to the current orientation family while still letting the sensor flip within it, for
     * example landscape to reverse landscape.
     */
    override fun blockRotation() {
        val orientation = resources.configuration.orientation
        requireActivity().requestedOrientation =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
    }

    /**
     * Returns control of orientation to the sensor, undoing blockRotation.
     */
    override fun allowRotation() {
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun getReaderDeviceType() = UIUtilsSDK.getReaderDeviceType(context)

    override fun getReaderOrientation() = UIUtilsSDK.getReaderOrientation(context)

    override fun changeFontSize(newFontSize: ReaderFontSize) {
        binding.readerWebview.changeFontSize(newFontSize)
    }

    /**
     * The presenter hears the theme first; the web view, conversion box and free-articles header
     * are then restyled so all of them match.
     */
    override fun changeViewMode(newViewMode: ReaderTheme, oldViewMode: ReaderTheme) {
        presenter.onThemeChanged(newViewMode)
        binding.readerWebview.changeViewMode(newViewMode)
        val conversionBox = htmlReaderInterface?.getConversionBox()
        conversionBox?.setViewMode(newViewMode)
        binding.articlesAvailableView.setViewMode(newViewMode)
    }

    override fun getScreenOrientation(): Int = resources.configuration.orientation

    override fun isTablet(): Boolean = UIUtilsSDK.isTablet(requireContext())

    /**
     * Besides loading the URL, it applies the same theme to the conversion box and header so they
     * match the page.
     */
    override fun loadStory(
        url: String,
        viewMode: ReaderTheme,
        fontSize: ReaderFontSize
    ) {
        binding.readerWebview.loadArticle(url, viewMode, fontSize)
        val conversionBox = htmlReaderInterface?.getConversionBox()
        conversionBox?.setViewMode(viewMode)
        binding.articlesAvailableView.setViewMode(viewMode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViews()
    }

    /**
     * Both attach overloads route to the same cast; the Activity overload does so only below API
     * level 23.
     */
    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    /**
     * Setting the story here, before onResume triggers presenter.loadStory, means the presenter
     * has it on the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.storyViewItem = story
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentStoryViewBinding.inflate(inflater, container, false)
        // Starts at 0 unless a saved bundle holds a progress, which scrollToSavedState applies
        // after the page loads.
        actualScrollProgress =
            savedInstanceState?.let { getReadScrollProgress(savedInstanceState) } ?: 0.0f
        return binding.root
    }

    /**
     * Drops the host references so the fragment keeps none of them after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        htmlReaderInterface = null
        articleReaderInterface = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Delivered on the main thread and only while registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeFontEvent) {
        changeFontSize(event.newFontSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeThemeModeEvent) {
        changeViewMode(event.newTheme, event.oldTheme)
    }

    /**
     * Runs on every resume, so coming back to this fragment loads the story again.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadStory()
    }

    /**
     * Skips saving when the view is gone. Example: scrollY 500 over a content height of 2000
     * stores 0.25.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (_binding == null) return
        val scrollPosition = binding.contentNestedScrollView.scrollY.toFloat()
        val totalHeight = contentHeight
        val actualScrollProgress = scrollPosition / totalHeight.toFloat()
        setReadScrollProgress(outState, actualScrollProgress)
    }

    override fun onScrollHtmlBody() {
        htmlReaderInterface?.onReaderScrolled()
        shouldHideConversionBox()
    }

    /**
     * Paired with onStop, so events only reach a started fragment.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Acts only when publication, issue and story ids all match this story. A StoryViewItem is
     * marked completed before the reload, so the presenter sees the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoryAvailable(event: StoryAvailableEvent) {
        if (story?.publicationId == event.publicationId && story?.issueId == event.issueId &&
            story?.storyId == event.storyId) {

            if (this.story is StoryViewItem) {
                (this.story as StoryViewItem).isCompleted = true
            }

            presenter.loadStory()
        }
    }

    /**
     * The web view restores its own state from the same bundle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            binding.readerWebview.restoreState(bundle)
        }
    }

    override fun onWebViewClicked() {
        htmlReaderInterface?.onActionUp()
    }

    /**
     * Does something only when the fragment has an activity, its own story is an ArticleViewItem
     * and the host supplies a conversion box.
     */
    override fun showConversionBox(storyViewItem: ArticleViewItem) {
        activity?.let {
            (this.story as? ArticleViewItem)?.let { item ->
                htmlReaderInterface!!.getConversionBox()?.let { conversionBox ->
                    conversionBox.setData(item, meteredPaywallEntity != null)
                    conversionBox.setOnConversionBoxListener(object :
                        ConversionBoxView.OnConversionBoxListener {
                        override fun onNavigateClicked() {
                            conversionBox.hide()
                            if (articleReaderInterface != null) {
                                // Featured articles pass false and all others pass true.
                                if (item.isFeaturedArticle) {
                                    articleReaderInterface?.clickOnNavigateToIssueProfile(false)
                                } else {
                                    articleReaderInterface?.clickOnNavigateToIssueProfile(true)
                                }
                            }
                        }
                        override fun onConversionBoxClosed() {
                            trackConversionBoxClose(item)
                        }
                    })
                    conversionBox.show()
                }
            }
        }
    }

    /**
     * invisible rather than gone keeps the web view's layout space while the progress bar shows.
     */
    override fun showLoading() {
        binding.progressBar.visible()
        binding.readerWebview.invisible()
    }

    /**
     * gone removes the progress bar from layout once content is shown.
     */
    override fun hideLoading() {
        binding.progressBar.gone()
        binding.readerWebview.visible()
    }

    override fun showFreeArticlesAvailableHeader(
        meteredPaywallEntity: MeteredPaywallEntity,
        readArticles: Int,
        totalArticles: Int
    ) {
        binding.articlesAvailableView.apply {
            visible()
            setData(meteredPaywallEntity, readArticles, totalArticles)
        }
    }

    override fun hideFreeArticlesAvailableHeader() {
        binding.articlesAvailableView.gone()
    }

    /**
     * Guarded by isAdded so no toast is raised from a detached fragment.
     */
    override fun showUnexpectedError() {
        if (isAdded) {
            Toast.makeText(activity, R.string.zsdk_unexpected_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Parameter keys come from string resources; a null isAdPage is reported as false.
     */
    override fun trackClickReaderHyperlink(
        story: BaseStoryViewItem,
        page: Int,
        url: String,
        readingMode: ReadMode,
        isAdPage: Boolean?
    ) {
        val hashMap = HashMap<String, String>()
        hashMap[getString(R.string.zsdk_an_param_issue_id)] = story.issueId.toString()
        hashMap[getString(R.string.zsdk_an_param_publication_id)] = story.publicationId.toString()
        hashMap[getString(R.string.zsdk_an_param_article_id)] = story.storyId.toString()
        hashMap[getString(R.string.zsdk_an_param_page)] = page.toString()
        hashMap[getString(R.string.zsdk_an_param_url)] = url
        hashMap[getString(R.string.zsdk_an_param_reading_mode)] = readingMode.toString()
        hashMap[getString(R.string.zsdk_an_param_AdPage)] = (isAdPage ?: false).toString()

        AnalyticsManager.trackEvent(
            getString(R.string.zsdk_an_action_click_reader_hyperlink),
            hashMap
        )
    }

    override fun trackConversionBoxOpened(story: ArticleViewItem) {
        trackConversionBoxEvent(
            story.publicationId.toString(),
            story.issueId.toString(),
            story.storyId.toString(),
            story.articleName,
            story.publicationName,
            getString(R.string.zsdk_an_event_conversion_box_open),
            false
        )
    }

    /**
     * Ids come from the fragment's own story and names from the argument; nothing is tracked when
     * the fragment has no story.
     */
    override fun trackConversionBoxClose(story: ArticleViewItem) {
        this.story?.let { safeStory ->
            trackConversionBoxEvent(
                safeStory.publicationId.toString(),
                safeStory.issueId.toString(),
                safeStory.storyId.toString(),
                story.articleName,
                story.publicationName,
                getString(R.string.zsdk_an_action_conversion_box_close),
                false
            )
        }
    }

    /**
     * Sends the five id and name parameters under the given event name.
     */
    private fun trackConversionBoxEvent(
        publicationId: String,
        issueId: String,
        articleId: String,
        articleName: String,
        publicationName: String,
        eventName: String,
        isFree: Boolean
    ) {
        val hashMap = HashMap<String, String>()
        hashMap[getString(R.string.zsdk_an_param_publication_id)] = publicationId
        hashMap[getString(R.string.zsdk_an_param_issue_id)] = issueId
        hashMap[getString(R.string.zsdk_an_param_article_id)] = articleId
        hashMap[getString(R.string.zsdk_an_param_article_name)] = articleName
        hashMap[getString(R.string.zsdk_an_param_publication_name)] = publicationName
        AnalyticsManager.trackEvent(eventName, hashMap)
    }

    /**
     * READ_SCROLL_PROGRESS is the bundle key shared by the save and restore helpers.
     */
    companion object {
        private const val READ_SCROLL_PROGRESS = "ARG_SCROLL_PERCENT"

        private fun getReadScrollProgress(state: Bundle): Float {
            return state.getFloat(READ_SCROLL_PROGRESS)
        }

        private fun setReadScrollProgress(state: Bundle, percent: Float) {
            state.putFloat(READ_SCROLL_PROGRESS, percent)
        }
    }
}
