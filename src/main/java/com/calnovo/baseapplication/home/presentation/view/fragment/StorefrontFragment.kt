/*
 * Shows the storefront as a recycler of catalog lists that a presenter loads, and turns every
 * click on an item, banner, category or "view all" into a presenter call plus an analytics event.
 * onActivityCreated builds the adapter over the mutable dataset list and only then asks the
 * presenter to load. The presenter answers through loadStorefrontLists, which refills that same
 * list in place. Load failures show a full error view while the recycler is empty, and a snackbar
 * with a retry action once content is showing. The subscription dialog reference is kept so
 * activity results and purchase completion can reach it.
 */
package com.calnovo.baseapplication.home.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.model.CatalogEntry
import app.model.IssueLink
import app.subscription.IssueItem
import app.banner.ArticleEntity
import app.banner.BannerEntity
import app.banner.CampaignIssueListBannerEntity
import app.banner.DestinationBannerEntity
import app.banner.FlagBannerEntity
import app.banner.ExternalLinkBannerEntity
import app.banner.TextBannerEntity
import app.banner.TitleBannerEntity
import app.ui.binding.StorefrontBinding
import analytics2.AnalyticsManager
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.adapter.ContentListAdapter
import com.calnovo.baseapplication.home.presentation.view.adapter.CategoryAdapter
import com.calnovo.baseapplication.home.presentation.view.adapter.StorefrontAdapter
import com.calnovo.baseapplication.home.presentation.view.adapter.StorefrontBannerAdapter
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialogListener
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import app.magazine.CategoryEntity
import storefront.StorefrontPresenter
import storefront.StorefrontView
import ui.extensions.hideLoading
import ui.extensions.hideRecycler
import ui.extensions.setupRecycler
import ui.extensions.showGhostRecycler
import ui.extensions.showLoading
import javax.inject.Inject

/**
 * Passes itself four times as listener arguments to the adapter, so clicks from the adapter's
 * cards, banners, categories and headers come back here.
 */
class StorefrontFragment :
    StorefrontFragmentBase<StorefrontBinding>(),
    StorefrontView,
    ContentListAdapter.OnClickItemListener,
    StorefrontBannerAdapter.BannerClickListener,
    BaseTitledRecyclerView.ViewAllClickedListener,
    DialogInterface.OnCancelListener,
    SubscriptionModesDialogListener, CategoryAdapter.CategoryClickListener {

    /**
     * Field injection can leave this unset for a while, which is why refresh checks isInitialized
     * before using it.
     */
    @Inject
    override lateinit var presenter: StorefrontPresenter

    /**
     * Shared by reference with the adapter, so its contents must be changed in place and it must
     * never be reassigned after initRecyclerView. It stays null until initRecyclerView runs.
     */
    private var dataset: MutableList<CatalogEntry>? = null

    private var adapter: StorefrontAdapter? = null

    /**
     * Replaced each time a subscription deeplink opens, and kept so onActivityResult and
     * onPurchaseCompleted can reach the current dialog.
     */
    private var multisubscriptionDialog: SubscriptionModesDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before loadStorefront runs, or the presenter's
        // loadStorefrontLists callback would find a null dataset and adapter and drop the data.
        initRecyclerView()
        initSwipeToRefresh()

        presenter.loadStorefront()
    }

    private fun initRecyclerView() {
        dataset = ArrayList()
        // The cast holds because dataset was just assigned an ArrayList. presenter.hasCategories
        // is read once here, so a later change to it does not reach this adapter.
        adapter = StorefrontAdapter(requireContext(), dataset as ArrayList<CatalogEntry>, this, this, this, this, presenter.hasCategories)
        withBinding {
            recyclerView.adapter = adapter
            recyclerView.setupRecycler()
        }
    }

    private fun initSwipeToRefresh() {
        withBinding {
            swipeRefreshLayout.setOnRefreshListener {
                refresh()
            }
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current list under "recyclers_dataset". Before initRecyclerView the value is
        // null, and null is stored.
        outState.putParcelableArrayList("recyclers_dataset", dataset as ArrayList<CatalogEntry>?)

        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any of three result codes counts as success: RESULT_OK, 1000 or 1001. For example,
        // requestCode 1012 with resultCode 1000 reloads the storefront, and requestCode 1024 with
        // RESULT_OK rechecks the subscription. Other request codes only reach the dialog below.
        if (resultCode == Activity.RESULT_OK ||
            resultCode == 1000 ||
            resultCode == 1001) {
            when (requestCode) {
                1001,
                1011,
                1012 -> {
                    presenter.loadStorefront()
                }
                1024 -> presenter.checkIfIsNotActiveSubscription()
            }
        }

        // Runs for every result, whether or not the presenter acted on it, and does nothing when
        // no dialog has been created.
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onGetStoryNetworkError(storyEntity: ArticleEntity) {
        val message = getString(R.string.network_error)
        onGetStoryError(storyEntity, message, null)
    }

    override fun onGetStoryUnexpectedError(storyEntity: ArticleEntity) {
        val message = getString(R.string.unexpected_error)
        onGetStoryError(storyEntity, message, null)
    }

    /**
     * The retry action calls onClickStoryItem again with the same entity. The context check skips
     * the UI work while the fragment is detached, because getString and the snackbar need an
     * attached context.
     */
    override fun onGetStoryError(storyEntity: ArticleEntity, message: String, throwable: Throwable?) {
        if(throwable != null) {
            Log.e(TAG, "Story request error", throwable)
        } else {
            Log.e(TAG, "Story request error")
        }

        if (context != null) {
            showLoading(false)
            showSnackbar(message, getString(R.string.retry),
                View.OnClickListener { presenter.onClickStoryItem(storyEntity) })
        }
    }

    override fun onUnexpectedError() {
        if (context != null) {
            // A recycler with no children means nothing is on screen yet, so the full error view
            // replaces it. Otherwise the loaded lists stay visible and only a snackbar appears.
            // Both paths retry with loadStorefront.
            if (binding.recyclerView.childCount == 0) {
                showUnexpectedErrorView(View.OnClickListener { presenter.loadStorefront() })
            } else {
                val message = getString(R.string.unexpected_error)
                showSnackbar(message, getString(R.string.retry),
                    View.OnClickListener { presenter.loadStorefront() })
            }
        }
    }

    override fun showMagazineSubscriptionError() {
        showSnackbar(R.string.unexpected_error)
    }

    override fun onConnectionLost() {
    }

    /**
     * Takes the same path as a swipe, so it also does nothing before the presenter is injected.
     */
    override fun onConnectionAvailable() {
        refresh()
    }

    override fun onNetworkError() {
        if (context != null) {
            if (binding.recyclerView.childCount == 0) {
                showNetworkErrorView(View.OnClickListener { presenter.loadStorefront() })
            } else {
                val message = getString(R.string.unexpected_error)
                showSnackbar(message, getString(R.string.retry),
                    View.OnClickListener { presenter.loadStorefront() })
            }
        }
    }


    /**
     * Logs the same fixed shop and storefront screen names on every onResume.
     */
    fun trackScreen(vararg params: String) {
        AnalyticsManager.trackScreen(getString(R.string.an_shop), getString(R.string.an_storefront))
    }

    /**
     * The keys are resource strings, so they match whatever the analytics strings resolve to. A
     * null articleId leaves the article key out, while an empty string is still written. A
     * non-null extraListName overwrites the list name set earlier, because both use
     * an_param_clicked_list_name. For example, a recommendation click records the
     * recommended-issues string instead of listTitle.
     */
    private fun trackClickStorefrontCard(listCode: String, publicationId: String, issueId: String, articleId: String?, position: Int, cardType: String, listName: String, extraListName: String?){
        val params = HashMap<String, String>()
        params[getString(R.string.an_param_publication_id)] = publicationId
        params[getString(com.calnovo.sdk.R.string.an_param_list_id)] = listCode
        params[getString(R.string.an_param_issue_id)] = issueId
        articleId?.let { params[getString(R.string.an_param_article_id)] = it }
        params[getString(R.string.an_param_clicked_card_position)] = position.toString()
        params[getString(R.string.an_param_clicked_list_name)] = listName
        params[getString(R.string.an_param_clicked_card_type)] = cardType
        params[getString(com.calnovo.sdk.R.string.an_param_source_screen)] = getString(R.string.an_storefront)
        extraListName?.let { params[getString(R.string.an_param_clicked_list_name)] = extraListName}
        AnalyticsManager.trackEvent(getString(R.string.an_click_storefront_card), params)
    }

    /**
     * Clears the loading and error state first, then swaps the contents of the shared list and
     * redraws every row. If dataset is still null, the list calls are skipped.
     */
    override fun loadStorefrontLists(storefrontEntity: List<CatalogEntry>) {
        onPreDraw()
        dataset?.clear()
        dataset?.addAll(storefrontEntity)
        adapter?.notifyDataSetChanged()
    }

    private fun onPreDraw() {
        hideLoading()
        hideErrorView()
    }

    override fun onCategoryClickedListener(category: CategoryEntity, position: Int) {
        presenter.onClickCategory(category, position)
    }

    override fun onClickRecyclerItem(view: View, calnovoBaseRecyclerItem: IssueLink, listCode: String, position: Int, listType: String, listTitle: String) {
        val publicationId = calnovoBaseRecyclerItem.publicationId.toString()
        val issueId = calnovoBaseRecyclerItem.issueId.toString()
        // The list type decides the item's runtime type. "recommendation" and the default branch
        // cast the item to IssueItem, and "article" casts it to ArticleEntity. An item of another
        // type throws ClassCastException before any tracking happens.
        when (listType) {
            "recommendation" -> {
                val sourceScreen = getString(R.string.an_value_open_issue_profile_source_screen_shop)
                presenter.onClickRecommendationItem(view, calnovoBaseRecyclerItem as IssueItem, sourceScreen)
                trackClickStorefrontCard(listCode, publicationId, issueId, "", position, listType, listTitle, getString(R.string.an_list_recommended_issues))
            }
            "article" -> {
                val articleEntity = calnovoBaseRecyclerItem as ArticleEntity
                presenter.onClickStoryItem(articleEntity)
                trackClickStorefrontCard(listCode, publicationId, issueId, articleEntity.id.toString(), position, listType, listTitle, null)
            }
            else -> {
                val sourceScreen = getString(R.string.an_value_open_issue_profile_source_screen_shop)
                presenter.onClickIssueItem(view, calnovoBaseRecyclerItem as IssueItem, sourceScreen)
                trackClickStorefrontCard(listCode, publicationId, issueId, "", position, listType, listTitle, null)
            }
        }
    }

    override fun showGhostMode() {
        // The error view is hidden first so it does not cover the placeholder rows.
        hideErrorView()
        binding.recyclerView.showGhostRecycler()
    }

    override fun onSubscriptionDeeplinkOpened(deeplinkType: Int) {
        // The dialog is created with only the deeplink type. The stored reference always points to
        // the most recently opened dialog.
        multisubscriptionDialog = SubscriptionModesDialog.newInstance(null, deeplinkType, null, null)
        multisubscriptionDialog?.show(requireFragmentManager(), SubscriptionModesDialog.TAG)
    }

    override fun onPurchaseCompleted() {
        // Dismisses only when the dialog is attached, so the call does nothing when no dialog was
        // shown or it is already gone.
        if(multisubscriptionDialog?.isAdded() == true) {
            multisubscriptionDialog?.dismissDialog()
        }
    }

    override fun attachBinding(
        bindings: MutableList<StorefrontBinding>,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) {
        // The base class supplies the list, and the added binding is what withBinding and binding
        // refer to.
        bindings.add(StorefrontBinding.inflate(layoutInflater, parent, attachToParent))
    }

    override fun onBannerClickedListener(bannerItem: BannerEntity) {
        // Navigation is handled before the analytics parameters are built. The type checks below
        // are independent ifs, so a banner matching several types keeps the values of the last
        // match.
        presenter.onClickBannerItem(bannerItem)

        val params = HashMap<String, String>()
        params[getString(com.calnovo.sdk.R.string.an_param_banner_id)] = bannerItem.id.toString()
        if (bannerItem is TitleBannerEntity) {
            params[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type1)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
        }
        if (bannerItem is TextBannerEntity) {
            params[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type3)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
        }
        // Records the same banner type as a text banner and also records the campaign code. A null
        // code is written as an empty string.
        if (bannerItem is CampaignIssueListBannerEntity) {
            params[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type3)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
            params[getString(com.calnovo.sdk.R.string.an_param_banner_campaign_id)] = bannerItem.campaignCode.orEmpty()
        }
        if (bannerItem is ExternalLinkBannerEntity) {
            params[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type4)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
        }
        if (bannerItem is FlagBannerEntity) {
            params[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type2)
            // The destination is always the product page screen, not a value taken from the
            // banner.
            params[getString(R.string.an_param_banner_dest_screen)] = getString(R.string.an_screen_product_page)
        }
        if (bannerItem is DestinationBannerEntity) {
            params[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type5)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.getDestScreen()
        }

        // Any condition other than the four listed records the empty-condition value.
        params[getString(R.string.an_param_banner_condition)] = when(bannerItem.trackCondition) {
            NewsstandsApiConverter.ConditionType.SignedOut -> getString(R.string.an_param_banner_condition_signed_out)
            NewsstandsApiConverter.ConditionType.SignedIn -> getString(R.string.an_param_banner_condition_signed_in)
            NewsstandsApiConverter.ConditionType.Subscribed -> getString(R.string.an_param_banner_condition_subscription)
            NewsstandsApiConverter.ConditionType.NotSubscribed -> getString(R.string.an_param_banner_condition_no_subscription)
            else -> getString(R.string.an_param_banner_condition_empty)
        }
        AnalyticsManager.trackEvent(getString(R.string.an_click_banner_top), params)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Called when a dialog that has this fragment as its cancel listener is cancelled, so the
        // presenter can stop the pending load.
        presenter.onLoadingCancelled()
    }

    override fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int) {
        presenter.onViewAllClicked(code, listTitle, listType, position)
    }

    /**
     * The getter reads the error view from the binding's view stub layout.
     */
    override var errorView: View?
        get() = binding.viewstubErrorView.errorView
        // The error view always comes from the binding, so assignments are ignored
        set(value) {}

    override val sourceScreen: String
        get() = getString(R.string.an_storefront)

    override val signInTitle: String
        get() = getString(R.string.sign_in_button)

    override val viewContext: Context?
        get() = context

    override fun refresh() {
        // onConnectionAvailable or the swipe listener can call this before injection. Reading the
        // lateinit property then would throw UninitializedPropertyAccessException.
        if (this::presenter.isInitialized) {
            presenter.onSwipedToRefresh()
        }
    }

    override fun showSnackbar(messageRes: Int) {
        showSnackbar(getString(messageRes))
    }

    /**
     * Nothing happens when the fragment has no activity or the activity is not an
     * AppCompatActivity.
     */
    override fun showLoading(show: Boolean) {
        (activity as? AppCompatActivity)?.let { it.showLoading(show) }
    }

    override fun hideLoading() {
        withBinding {
            // Stops the swipe spinner only when one is running. This runs after every successful
            // load through onPreDraw, and also hides the recycler's loading state and the
            // activity's loader.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            recyclerView.hideRecycler()
            (activity as? AppCompatActivity)?.let { it.hideLoading() }
        }
    }
}
