/*
 * Runs an issue profile screen as the view half of IssueDetailPresenter. onCreate inflates the
 * binding, registers on EventBus, initializes the presenter, fills the toolbar and cover from the
 * IssueItem in the intent, starts shimmer placeholders, restores the saved purchase mode and asks
 * for issue detail. The presenter answers through the show* methods and through
 * render(IssueState), which drives loading, button and error states. onActivityResult sets two
 * one-shot flags that isRecreatingView reads and clears. Toolbar, list and dialog callbacks all
 * forward to the presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import analytics2.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.model.CatalogCollection
import app.model.IssueLink
import com.audiencemedia.app2445.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.base.presentation.adapter.ContentListAdapter
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogFragment
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogListener
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.presentation.view.custom.ActionDialogFragment
import com.calnovo.baseapplication.issue.presentation.view.custom.ErrorType
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.baseapplication.issue.presentation.view.custom.FreePurchaseDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialogListener
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.services.model.request.PurchaseMode
import app.presentation.IssueDetailPresenter
import app.presentation.IssueDetailView as MagazineProfileView
import app.ui.binding.MagazineProfileBinding
import app.magazine.TocArticle
import extensions.clearLinks
import extensions.gone
import ui.extensions.dismissProgress as hideLoadingDialog
import extensions.invisible
import extensions.isGone
import ui.extensions.isTablet
import extensions.isVisible
import ui.extensions.loadImage
import ui.extensions.loadImageWithListener
import ui.extensions.showProgress as showLoadingDialog
import ui.extensions.showSnackbar
import ui.extensions.buildImageUrl
import extensions.visible
import javax.inject.Inject
import app.subscription.IssueDetailView
import app.subscription.IssueItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import activityutils.getCategoryIcon
import activityutils.setTextViewWithSubstringBold

/**
 * Implements the toolbar, list adapter and dialog listener interfaces itself, so those components
 * call straight back into this activity, which forwards each action to the presenter.
 */
class MagazineProfileActivity :
    MagazineProfileHiltBase(),
    MagazineProfileView,
    ContentListAdapter.OnClickItemListener,
    SubscriptionModesDialogListener,
    ReadLatestIssueDialogListener,
    ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener,
    FreePurchaseDialog.FreePurchaseListener,
    CalnovoToolbar.ShareListener,
    CalnovoToolbar.FollowListener {

    /**
     * Used only by showGoogleInAppError to show the in-app billing error message.
     */
    @Inject
    lateinit var dialogNavigator: DialogHelper

    /**
     * Assigned in onCreate before anything else touches it; reading it earlier throws
     * UninitializedPropertyAccessException, and onDestroy still relies on it being set.
     */
    internal lateinit var magazineProfileActivity: MagazineProfileBinding

    /**
     * onCreate calls initializePresenter before any other presenter call, and every user action
     * below ends in a presenter call.
     */
    @Inject
    lateinit var presenter: IssueDetailPresenter

    /**
     * Built once on the first showMagazineSubscriptionOptions call and then reused; it also
     * receives every onActivityResult so it can handle its own request codes.
     */
    private var multisubscriptionDialog: SubscriptionModesDialog? = null
    /**
     * Kept so a DownloadProgressEvent can dismiss the dialog; onDialogClosed sets it back to null.
     */
    private var forbiddenErrorDialog: ForbiddenDownloadDialogFragment? = null

    /**
     * One-shot flag set by request codes 1001 and 1006 and cleared by isComingFromAuthentication.
     */
    private var comesFromAuthentication = false
    /**
     * One-shot flag set by request codes 1007 and 1010 and cleared by isComingFromPurchase.
     */
    private var comesFromPurchase = false

    /**
     * Read from the intent on first access only; null when the extra is absent, in which case the
     * subscribe button passes an empty string.
     */
    private val campaignCode: String? by lazy { intent?.getStringExtra("EXTRA_CAMPAIGN_CODE") }

    /**
     * Returns null when the intent carries no IssueItem; each caller then skips its work or falls
     * back, as getIssueDetail does.
     */
    internal fun getIssueViewFromIntent() = intent.getParcelableExtra<IssueItem>("EXTRA_ISSUE_VIEW")

    /**
     * Returns true at the first tag whose fragment exists and is added; with no tags, or no added
     * match, it returns false.
     */
    private fun areFragmentsAdded(vararg tags: String): Boolean {
        tags.forEach { tag ->
            val fragmentInstance = supportFragmentManager.findFragmentByTag(tag)
            if (fragmentInstance != null && fragmentInstance.isAdded) {
                return true
            }
        }
        return false
    }

    /**
     * The isRegistered check keeps the same subscriber from being registered twice when this runs
     * again.
     */
    override fun subscribeToSDKEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The map gets publication and issue ids, as strings, only when the intent holds an IssueItem;
     * otherwise the screen is tracked with an empty map.
     */
    fun trackScreen(vararg params: String) {
        val screenData = hashMapOf<String, String>()

        getIssueViewFromIntent()?.let {
            screenData[getString(R.string.an_param_publication_id)] = it.publicationId.toString()
            screenData[getString(R.string.an_param_issue_id)] = it.issueId.toString()
        }

        AnalyticsManager.trackScreen(
            getString(R.string.an_shop),
            getString(R.string.an_issue_profile),
            screenData,
        )
    }

    /**
     * The check makes the call harmless when the activity is not registered, for example on a
     * second onStop.
     */
    override fun unsubscribeToSDKEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * True only in RESUMED; a started or paused activity reports false.
     */
    override fun isForeground(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits until the cover image request in setCoverImage succeeds or
        // fails, and both of those paths release it.
        postponeEnterTransition()

        magazineProfileActivity = MagazineProfileBinding.inflate(layoutInflater)
        setContentView(magazineProfileActivity.root)

        // The subscription to download events is made before the presenter starts, so events sent
        // during loading reach onDownloadProgressEventCompleted.
        subscribeToSDKEvents()
        presenter.initializePresenter()

        // Intent data and shimmer placeholders fill the screen before any network result arrives;
        // showIssueData later replaces them.
        setInitialData()
        showInfoGhostMode()

        trackScreen()

        // Restores the mode written by onSaveInstanceState; it is null on a fresh start or when
        // the stored value is not a PurchaseMode.
        presenter.purchaseMode = savedInstanceState?.get("PURCHASE_MODE") as? PurchaseMode

        // The detail request is made last, so the presenter already has its purchase mode when
        // results come back.
        getIssueDetail()
    }

    override fun onStop() {
        // Download events stop once the screen is no longer visible.
        unsubscribeToSDKEvents()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads, so the purchase mode survives
        // recreation.
        outState.putSerializable("PURCHASE_MODE", presenter.purchaseMode)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before the result code is checked, so the dialog also sees cancelled results.
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
        // Only OK results change state; a cancelled result leaves the flags, the activity result
        // and the loading state as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // For example, an OK result for request 1006 sets comesFromAuthentication, marks
                // the activity result OK and then refreshes; an OK result with any other code
                // still shows loading and refreshes.
                1001, 1006 -> {
                    comesFromAuthentication = true
                    setResult(Activity.RESULT_OK)
                }
                1007, 1010 -> {
                    comesFromPurchase = true
                    setResult(Activity.RESULT_OK)
                }
                1011 -> setResult(Activity.RESULT_OK)
            }
            // A non-cancelable loading indicator is shown while the presenter reloads the issue
            // status.
            showLoading(false)
            presenter.refreshMagazineStatus()
        }
    }

    /**
     * With an IssueItem for publication 12 and issue 34, the request is (12, 34, campaignCode);
     * without one it uses EXTRA_PUBLICATION_IDENTIFIER, or -1 when that extra is missing, and a
     * null issue id.
     */
    override fun getIssueDetail() {
        getIssueViewFromIntent()?.let { issueItem ->
            presenter.getIssueDetail(
                issueItem.publicationId,
                issueItem.issueId,
                campaignCode
            )
        } ?: run {
            val publicationId =
                intent.getIntExtra("EXTRA_PUBLICATION_IDENTIFIER", -1)
            presenter.getIssueDetail(publicationId, null, campaignCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the links from the description text when the activity is destroyed.
        magazineProfileActivity.issueDescription.clearLinks()
    }

    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: IssueLink,
        listCode: String,
        position: Int,
        type: String,
        title: String,
    ) {
        // Only the table of contents list registers this activity as its item listener (see
        // showTocList), so items arriving here are cast to TocArticle; any other type throws
        // ClassCastException.
        val tocArticle = calnovoBaseRecyclerItem as TocArticle
        // The click is ignored when the intent has no IssueItem; a missing recommendation id is
        // sent as an empty string.
        getIssueViewFromIntent()?.let { issueItem ->
            presenter.openTocStory.invoke(
                tocArticle.id,
                position,
                type,
                issueItem.issueId,
                issueItem.publicationId,
                issueItem.recommendationId.orEmpty()
            )
        }
    }

    private fun showError(error: String) {
        // showSnackbar can return null, and then nothing is shown.
        showSnackbar(error)?.show()
    }

    /**
     * getOriginScreen also falls back to this value when the intent carries no origin.
     */
    override fun getSourceScreen(): String = getString(SdkR.string.zsdk_an_value_sourcescreen_issue_profile)

    /**
     * Share and follow visibility come from the presenter. The follow action starts disabled until
     * showFollowPublication calls followPublicationStatus(true).
     */
    private fun setupToolbar(publicationName: String?) {
        magazineProfileActivity.magazineProfileToolbar.apply {
            setupWithActivity(this@MagazineProfileActivity)
            setHomeAsUpEnabled(true)
            setTitleVisible(true)
            setShareVisible(presenter.getHasShareOption())
            setFollowVisible(presenter.getHasFollowPublication())
            setFollowEnabled(false)
            setTitleText(publicationName)
            setNavigationOnClickListener { onBackPressed() }
            // On tablets the home icon becomes a close icon; the click still goes to
            // onBackPressed.
            if (UIUtilsSDK.isTablet(this@MagazineProfileActivity)) {
                setHomeIcon(R.drawable.ic_close)
            }
            setOnShareIconListener(this@MagazineProfileActivity)
            setOnFollowPublicationListener(this@MagazineProfileActivity)
        }
    }

    override fun showIssueData(issueDetailView: IssueDetailView) {
        when {
            // A plain load runs only while nothing is drawn yet; setCoverImage then loads the same
            // cover again with rounded corners and the transition listener.
            magazineProfileActivity.issueImage.drawable == null -> {
                magazineProfileActivity.issueImage.loadImage(buildImageUrl(issueDetailView.coverImage))
            }
        }

        setCoverImage(issueDetailView.coverImage, issueDetailView.publicationName)

        // Looked up by id because the title view sits inside the toolbar layout; the safe call
        // skips a toolbar without it.
        magazineProfileActivity.magazineProfileToolbar.findViewById<TextView>(R.id.toolbar_title)?.text = issueDetailView.publicationName

        // This binding field is nullable, meaning the view exists only in some layout variants,
        // and it is filled only on tablets.
        if (UIUtilsSDK.isTablet(this)) magazineProfileActivity.issuePublicationName?.text = issueDetailView.publicationName
        magazineProfileActivity.issueName.text = issueDetailView.issueName

        val categories = issueDetailView.categories
        // Only the first category is shown. A null or empty list hides both the icon and the
        // label.
        if (!categories.isNullOrEmpty()) {
            val category = categories[0]
            // When getCategoryIcon returns null the icon is hidden, but the category name is still
            // shown.
            getCategoryIcon(category.id)?.let { categoryIcon ->
                magazineProfileActivity.issueCategoryIcon.setImageResource(categoryIcon)
                magazineProfileActivity.issueCategoryIcon.visible()
            } ?: magazineProfileActivity.issueCategoryIcon.gone()

            magazineProfileActivity.issueCategory.text = category.name
            magazineProfileActivity.issueCategory.visible()
            magazineProfileActivity.issueCategoryContainer.setOnClickListener {
                presenter.openIssueCategory.invoke(
                    category.id,
                    category.name,
                    issueDetailView.issueId.toString(),
                    issueDetailView.publicationId.toString()
                )
            }
        } else {
            magazineProfileActivity.issueCategoryIcon.gone()
            magazineProfileActivity.issueCategory.gone()
        }

        // The description is filled only while it is empty, so a later refresh keeps the current
        // text and does not add a second layout listener.
        if (magazineProfileActivity.issueDescription.text.isNullOrEmpty()) {
            magazineProfileActivity.issueDescription.text = issueDetailView.issueDescription
            makeTextViewResizable(
                magazineProfileActivity.issueDescription,
                resources.getInteger(R.integer.max_lines_description)
            )
        }
        // Only the info shimmer is hidden here; the buttons shimmer waits for a button state or
        // hideButtonsGhostMode.
        hideMagazineInfoGhostMode()
    }

    /**
     * Maps each presenter state to one UI action. Loading passes its cancelable flag through, and
     * Error dispatches on errorType.
     */
    override fun render(state: IssueState) {
        when (state) {
            is IssueState.Loading -> showLoading(state.cancelable)
            is IssueState.Idle -> hideLoading()
            is IssueState.SingleIssueStatus -> setSingleIssue(state)
            is IssueState.SubscriptionStatus -> setSubscription(state)
            is IssueState.ReaderClauseStatus -> setReaderClauseSubscription(state.isUserLogged)
            is IssueState.Error -> {
                when (state.errorType) {
                    ErrorType.Unexpected -> onUnexpectedError()
                    ErrorType.Network -> onNetworkError()
                    ErrorType.GoogleIap -> showGoogleInAppError()
                    ErrorType.MagazineSubscription -> showMagazineSubscriptionError()
                    ErrorType.BillingUnavailable -> showBillingUnavailableError()
                    ErrorType.ItemAlreadyOwned -> showItemAlreadyOwnedError()
                    ErrorType.ItemUnavailable -> showItemUnavailableError()
                    ErrorType.Checkout -> onCheckoutError()
                    ErrorType.ForbiddenDownload -> {
                        // Missing ids become 0 before they reach the dialog.
                        val publicationId = state.publicationId ?: 0
                        val issueId = state.issueId ?: 0
                        showForbiddenDownloadError(publicationId, issueId)
                    }
                    ErrorType.ItemUnavailable -> showItemUnavailableError()
                    ErrorType.FollowPublication -> showFollowPublicationError()
                }
            }
        }
    }

    override fun showMagazineSubscriptionOptions(
        issueDetailView: IssueDetailView,
        subscriptionState: SubscriptionState,
        preselectItem: String,
    ) {
        // The dialog is built only once, so a later call reuses the first instance and its first
        // arguments even if these differ.
        multisubscriptionDialog ?: run {
            multisubscriptionDialog =
                SubscriptionModesDialog.newInstance(
                    issueDetailView,
                    issueDetailView.publicationId,
                    subscriptionState,
                    preselectItem.ifEmpty { null }
                )
        }

        // The isAdded check keeps a second show call from adding the same dialog twice.
        multisubscriptionDialog?.takeIf { !it.isAdded }?.show(supportFragmentManager, SubscriptionModesDialog.TAG)
    }

    /**
     * Any dialog already shown under ActionDialogFragment.TAG is dismissed first. onContinue is
     * wrapped in MagazineProfileAcceptDialogListener and runs when the subscribe button is
     * accepted.
     */
    override fun showMagazineSubscriptionWarningDialog(publicationName: String, latestCoverImage: String, onContinue: () -> Unit) {
        val tag = ActionDialogFragment.TAG
        shouldRemovePrevFragmentInstance(tag)
        val subscriptionsErrorMessage = getString(R.string.subscriptions_warning_not_latest_issue, publicationName)
        val subscriptionWarningListener = MagazineProfileAcceptDialogListener(onContinue)

        ActionDialogFragment.newInstance(
            latestCoverImage,
            R.layout.dialog_add_issue,
            getString(R.string.subscription_doesnt_include_back_issues),
            subscriptionsErrorMessage,
            getString(R.string.subscribe_button),
            getString(R.string.cancel)
        ).apply {
            setSubscriptionWarningDialogListener(subscriptionWarningListener)
            show(supportFragmentManager, ActionDialogFragment.TAG)
        }
    }

    override fun showFollowPublication(isFollowError: Boolean) {
        // Enables the follow action first; the flag then picks between the filled and the empty
        // icon, and invalidateOptionsMenu asks for the menu to be rebuilt.
        followPublicationStatus(true)
        val followItem = magazineProfileActivity.magazineProfileToolbar.findViewById<ImageButton>(SdkR.id.toolbar_action_follow_publication)
        if (isFollowError) {
            followItem?.setImageResource(SdkR.drawable.ic_follow_publication_filled)
        } else {
            followItem?.setImageResource(SdkR.drawable.ic_follow_publication_empty)
        }
        invalidateOptionsMenu()
    }

    override fun followPublicationStatus(statusFollow: Boolean) {
        magazineProfileActivity.magazineProfileToolbar.setFollowEnabled(statusFollow)
    }

    override fun showTocList(tocListInfo: CatalogCollection, issueId: Int, publisherId: Int) {
        // The title is set on both the view and the collection, and the type is set to
        // "toc_article" before updateDataset. Item clicks go to this activity's
        // onClickRecyclerItem, and "view all" opens the full table of contents for the given issue
        // and publisher.
        magazineProfileActivity.tocList.let { item ->
            item.title = getString(R.string.in_this_issue_title)
            tocListInfo.name = getString(R.string.in_this_issue_title)
            tocListInfo.type = "toc_article"
            item.updateDataset(tocListInfo, 5)
            item.visible()
            item.setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, totalItems: Int) {
                    presenter.openTocList.invoke(issueId, publisherId)
                }
            })
            item.setOnItemClickListener(this)
        }
    }

    override fun showSpecialIssuesList(specialIssuesCatalogCollection: CatalogCollection) {
        // Same setup as the table of contents list with type "issue". "View all" parses the list
        // code as an Int, so a non-numeric code throws NumberFormatException; item clicks cast the
        // item to IssueItem and open its detail.
        magazineProfileActivity.specialIssuesRecyclerview.let { item ->
            item.title = getString(R.string.special_issues_text)
            specialIssuesCatalogCollection.name = getString(R.string.special_issues_text)
            specialIssuesCatalogCollection.type = "issue"
            item.updateDataset(specialIssuesCatalogCollection, 0)
            item.visible()
            item.setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, totalItems: Int) {
                    val pubId: Int = code.toInt()
                    val issueId = getIssueViewFromIntent()?.publicationId ?: 0
                    presenter.openPublicationIssueList.invoke(pubId, issueId)
                }
            })
            item.setOnItemClickListener(object : ContentListAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: IssueLink,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String,
                ) {
                    val originScreen = getString(R.string.an_screen_issue_profile)
                    presenter.openIssueDetail.invoke(
                        calnovoBaseRecyclerItem as IssueItem,
                        view,
                        originScreen,
                        position,
                        type
                    )
                }
            })
        }
    }

    override fun showRecommendedIssues(catalogCollection: CatalogCollection) {
        // Same setup with type "recommendation". "View all" opens the recommendations list under
        // this list's title; item clicks cast the item to IssueItem and open its detail.
        magazineProfileActivity.recommendedIssuesRecyclerview.let {
            it.title = getString(R.string.issue_profile_recommended_issues)
            catalogCollection.name = getString(R.string.issue_profile_recommended_issues)
            catalogCollection.type = "recommendation"
            it.updateDataset(catalogCollection, 4)
            it.visible()
            it.setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, totalItems: Int) {
                    val title = getString(R.string.issue_profile_recommended_issues)
                    val issueId = getIssueViewFromIntent()?.publicationId ?: 0
                    presenter.openRecommendationsList.invoke(title, issueId)
                }
            })
            it.setOnItemClickListener(object : ContentListAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: IssueLink,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String,
                ) {
                    val originScreen = getString(R.string.an_screen_issue_profile)
                    presenter.openIssueDetail.invoke(
                        calnovoBaseRecyclerItem as IssueItem,
                        view,
                        originScreen,
                        position,
                        type
                    )
                }
            })
        }
    }

    override fun showRecentIssuesList(recentIssueCatalogCollection: CatalogCollection) {
        // Same setup as the special issues list with type "issue", including the Int parse of the
        // list code and the IssueItem cast on item clicks.
        magazineProfileActivity.recentIssuesRecyclerview.let { item ->
            item.title = getString(R.string.recent_issues_text)
            recentIssueCatalogCollection.name = getString(R.string.recent_issues_text)
            recentIssueCatalogCollection.type = "issue"
            item.updateDataset(recentIssueCatalogCollection, 0)
            item.visible()
            item.setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, totalItems: Int) {
                    val pubId = code.toInt()
                    val issueId = getIssueViewFromIntent()?.publicationId ?: 0
                    presenter.openPublicationIssueList.invoke(pubId, issueId)
                }
            })
            item.setOnItemClickListener(object : ContentListAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: IssueLink,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String,
                ) {
                    val originScreen = getString(R.string.an_screen_issue_profile)
                    presenter.openIssueDetail.invoke(
                        calnovoBaseRecyclerItem as IssueItem,
                        view,
                        originScreen,
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * The container is made visible, and the promo text is set.
     */
    override fun showPromoBox(promoText: String) {
        magazineProfileActivity.promoBoxContainer.visible()
        magazineProfileActivity.promoText.text = promoText
    }

    /**
     * A new dialog instance is shown on each call.
     */
    override fun openReadLatestIssueDialog(issueDetailView: IssueDetailView) {
        val dialog = ReadLatestIssueDialogFragment.newInstance(issueDetailView)
        dialog.show(supportFragmentManager, ReadLatestIssueDialogFragment.TAG)
    }

    /**
     * The subscribe button is reused as the reader call to action. Its text depends on login
     * state, and its click goes to the presenter's reader clause handler.
     */
    private fun setReaderClauseSubscription(isUserLogged: Boolean) {
        hideMagazineButtonsGhostMode()
        magazineProfileActivity.buttonsView.subscribeButton.apply {
            visible()
            text = getString(
                if (isUserLogged) R.string.issue_profile_readerapp_cta else R.string.issue_profile_readerapp_signin_cta
            )
            setOnClickListener {
                presenter.onClickReaderClauseButton()
            }
        }
    }

    private fun setSubscription(state: IssueState.SubscriptionStatus) {
        // A non-null title shows and wires the subscribe button; a null title hides every
        // subscription view and only reorders and repositions the buttons.
        state.title?.also { title ->
            magazineProfileActivity.buttonsView.subscribeButton.text = title
            magazineProfileActivity.buttonsView.subscribeButton.apply {
                visible()
                setOnClickListener {
                    presenter.onClickSubscriptionButton.invoke(campaignCode.orEmpty())
                }
            }
            // Any non-null hasOffer, true or false, takes the offer layout; only null takes the
            // regular price layout.
            state.hasOffer?.also {
                handleSubscriptionWithOffer(
                    state.regularPeriod,
                    state.offerPeriod,
                    state.offerPrice,
                    state.regularPrice
                )
            } ?: handleSubscriptionWithoutOffer(
                state.regularPrice,
                state.issuesCount,
                state.hasVat,
                state.oldPrice,
                state.pricePerIssue
            )
            state.disclaimerText?.also { text ->
                magazineProfileActivity.buttonsView.disclaimerText.text = text
                magazineProfileActivity.buttonsView.disclaimerText.visible()
            }
            // Forces a redraw of the views whose text or visibility just changed.
            magazineProfileActivity.buttonsView.subscribeButton.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceWithOffer.invalidate()
            magazineProfileActivity.buttonsView.freeTrialLabel.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceContainer.invalidate()
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()
            // When setSingleIssue has already shown the add-to-library button, the subscription
            // views are hidden again, so this state arriving second does not bring them back.
            magazineProfileActivity.buttonsView.readAycrButton.let { if (it.isVisible()) hideSubscriptionView() }
        } ?: run {
            hideSubscriptionView()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        }
    }

    private fun hideSubscriptionView() {
        magazineProfileActivity.buttonsView.subscribeButton.gone()
        magazineProfileActivity.buttonsView.subscribeFreeTrialPriceContainer?.gone()
        magazineProfileActivity.buttonsView.subscribePriceWithOffer.gone()
        magazineProfileActivity.buttonsView.freeTrialLabel.gone()
        magazineProfileActivity.buttonsView.subscribePriceContainer.gone()
    }

    /**
     * When neither the subscribe nor the add-to-library button is visible, the single issue button
     * becomes primary; otherwise subscribe is primary and the single issue button secondary, even
     * if subscribe itself is hidden.
     */
    private fun reorderButtonsPriority() {
        magazineProfileActivity.buttonsView.apply {
            if (!subscribeButton.isVisible() && !readAycrButton.isVisible()) {
                singleIssueButton.setButtonAsPrimary(applicationContext)
            } else {
                subscribeButton.setButtonAsPrimary(applicationContext)
                singleIssueButton.setButtonAsSecondary(applicationContext)
            }
        }
    }

    /**
     * Acts only on tablets in landscape. The single issue button is anchored to the space between
     * the parent start and the guideline when it is alone, and to the space between the guideline
     * and the parent end when either other button is visible. Other configurations keep the layout
     * as it is.
     */
    private fun redrawSingleIssueButton() {
        if (isTablet() && UIUtilsSDK.isLandscape(this) &&
            magazineProfileActivity.buttonsView.readAycrButton.isGone() &&
            magazineProfileActivity.buttonsView.subscribeButton.isGone()
        ) {
            // The constraints are cloned from the live container, so only the two connections
            // change when they are applied back.
            with(ConstraintSet()) {
                clone(magazineProfileActivity.buttonsView.buttonsContainer)
                connect(R.id.single_issue_button, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                connect(R.id.single_issue_button, ConstraintSet.END, R.id.buttons_guideline, ConstraintSet.START, 0)
                applyTo(magazineProfileActivity.buttonsView.buttonsContainer)
            }
        } else if (isTablet() && UIUtilsSDK.isLandscape(this) &&
            (magazineProfileActivity.buttonsView.readAycrButton.isVisible() || magazineProfileActivity.buttonsView.subscribeButton.isVisible())
        ) {
            with(ConstraintSet()) {
                clone(magazineProfileActivity.buttonsView.buttonsContainer)
                connect(R.id.single_issue_button, ConstraintSet.START, R.id.buttons_guideline, ConstraintSet.START, 0)
                connect(R.id.single_issue_button, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                applyTo(magazineProfileActivity.buttonsView.buttonsContainer)
            }
        }
    }

    private fun setSingleIssue(state: IssueState.SingleIssueStatus) {
        // A null title hides the single issue button and its price container and leaves everything
        // else as it is.
        state.title?.also { title ->
            magazineProfileActivity.buttonsView.singleIssueButton.visible()
            magazineProfileActivity.buttonsView.singleIssueButton.text = title
            // The title is matched against localized strings. The add-to-library text hides the
            // subscription views and shows the extra button, whose click calls the presenter with
            // true.
            if (title == resources.getString(R.string.add_library_button)) {
                hideSubscriptionView()
                magazineProfileActivity.buttonsView.readAycrButton.visible()
                magazineProfileActivity.buttonsView.readAycrButton.apply {
                    setOnClickListener { presenter.onClickSingleIssueButton.invoke(true) }
                }
            } else {
                magazineProfileActivity.buttonsView.readAycrButton.gone()
            }
            magazineProfileActivity.buttonsView.singleIssueButton.apply {
                setOnClickListener {
                    // The click sends true only when the title equals the read button text; any
                    // other title sends false.
                    if (title == this@MagazineProfileActivity.getString(R.string.read_button)) {
                        presenter.onClickSingleIssueButton.invoke(true)
                    } else {
                        presenter.onClickSingleIssueButton.invoke(false)
                    }
                }
            }
            // A null price, or isFree being true, hides the price; otherwise the container and the
            // price text are shown.
            state.price?.also {
                if (state.isFree == true) {
                    magazineProfileActivity.buttonsView.singleIssuePrice.gone()
                } else {
                    magazineProfileActivity.buttonsView.issuePriceContainer.visible()
                    magazineProfileActivity.buttonsView.singleIssuePrice.visible()
                    magazineProfileActivity.buttonsView.singleIssuePrice.text = it
                }
            } ?: magazineProfileActivity.buttonsView.singleIssuePrice.gone()
            // Any non-null hasVat, true or false, shows the VAT label.
            state.hasVat?.also {
                magazineProfileActivity.buttonsView.singleIssueVat.text = this@MagazineProfileActivity.resources.getString(R.string.product_vat)
                magazineProfileActivity.buttonsView.singleIssueVat.visible()
            }
            magazineProfileActivity.buttonsView.issuePriceContainer.invalidate()
            magazineProfileActivity.buttonsView.singleIssueButton.invalidate()
            // In reader-claused apps the subscription views are hidden whatever the subscription
            // state set.
            if (presenter.isReaderClausedApp()) hideSubscriptionView()
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        } ?: run {
            magazineProfileActivity.buttonsView.issuePriceContainer.gone()
            magazineProfileActivity.buttonsView.singleIssueButton.gone()
        }
    }

    /**
     * The regular period is set as text, then the regular price substring is made bold inside it.
     * The trial label appears only when offerPeriod is non-null, with the offer price made bold.
     */
    private fun handleSubscriptionWithOffer(
        regularPeriod: String?,
        offerPeriod: String?,
        offerPrice: String?,
        regularPrice: String?,
    ) {
        magazineProfileActivity.buttonsView.apply {
            subscribeFreeTrialPriceContainer?.visible()
            subscribePriceContainer.gone()
            subscribePriceWithOffer.text = regularPeriod ?: ""
            subscribePriceWithOffer.setTextViewWithSubstringBold(regularPrice ?: "")
            subscribePriceWithOffer.visible()
            offerPeriod?.also {
                freeTrialLabel.text = it
                freeTrialLabel.setTextViewWithSubstringBold(offerPrice ?: "")
                freeTrialLabel.visible()
            }
        }
    }

    /**
     * The offer views are reset first. The per-issue description is shown only for a count above
     * 0: with 12 the text becomes "/ " plus the subscribe_description string formatted with 12,
     * and only then can pricePerIssue appear. The rest of the method adds the VAT label and the
     * struck-through old price.
     */
    private fun handleSubscriptionWithoutOffer(
        regularPrice: String?,
        issuesCount: Int?,
        hasVat: Boolean?,
        oldPrice: String?,
        pricePerIssue: String?,
    ) {
        magazineProfileActivity.buttonsView.apply {
            subscribePriceContainer.visible()
            subscribeFreeTrialPriceContainer?.gone()
            subscribePriceWithOffer.gone()
            freeTrialLabel.gone()
            subscribeDescription.gone()
            // this.pricePerIssue means the view; the unqualified name is the parameter.
            this.pricePerIssue.gone()
            subscribePrice.visible()
            subscribePrice.text = regularPrice ?: ""
            issuesCount?.also {
                if (it > 0) {
                    subscribeDescription.text =
                        """/ ${getString(R.string.subscribe_description, it)}"""
                    subscribeDescription.visible()
                    pricePerIssue?.also { price ->
                        this.pricePerIssue.text = price
                        this.pricePerIssue.visible()
                    }
                }
            }
            hasVat?.also {
                subscribeVat.text = this@MagazineProfileActivity.resources.getString(R.string.product_vat)
                subscribeVat.visible()
            }
            oldPrice?.also {
                // The old price is struck through, and the current price is colored with the
                // critical color to set it apart.
                subscribeOldPrice.let { price ->
                    price.text = it
                    price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    price.visible()
                    subscribePrice.setTextColor(ContextCompat.getColor(this@MagazineProfileActivity, SdkR.color.critical))
                }
            }
        }
    }

    /**
     * Lets the presenter clear the buttons shimmer when no button state will arrive.
     */
    override fun hideButtonsGhostMode() {
        hideMagazineButtonsGhostMode()
    }

    override fun hideIssuesListGhostModeView() {
        magazineProfileActivity.issuesListGhostMode.storefrontTopSellersGhostModeId.gone()
    }

    override fun hideTocListGhostModeView() {
        magazineProfileActivity.tocListGhostMode.tocGhostModeId.gone()
    }

    override fun showRecommendationsListGhostModeView() {
        magazineProfileActivity.recommendationsListGhostMode.storefrontTopSellersGhostModeId.visible()
    }

    override fun hideRecommendationsListGhostModeView() {
        magazineProfileActivity.recommendationsListGhostMode.storefrontTopSellersGhostModeId.gone()
    }

    /**
     * Dismisses a dialog already registered under the tag, so the new instance is not stacked over
     * it.
     */
    private fun shouldRemovePrevFragmentInstance(tag: String) {
        val fragmentInstance = supportFragmentManager.findFragmentByTag(tag)
        if (fragmentInstance != null) {
            val dialog = fragmentInstance as? DialogFragment
            dialog?.dismiss()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragmentInstance)
            transaction.addToBackStack(null)
        }
    }

    /**
     * A previous free purchase dialog is dismissed before the new one is shown.
     */
    override fun showFreePurchaseDialog(issueDetailView: IssueDetailView) {
        val tag = FreePurchaseDialog.TAG
        shouldRemovePrevFragmentInstance(tag)
        FreePurchaseDialog.newInstance(issueDetailView)
            .show(supportFragmentManager, FreePurchaseDialog.TAG)
    }

    /**
     * The exception goes only to the log; the user sees a generic short toast.
     */
    override fun showDownloadError(exception: Exception) {
        Log.e(MagazineProfileTags.TAG, "Error downloading issue", exception)
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Marks the activity result OK so the calling screen knows the issue was added.
     */
    override fun confirmMagazineCheckout() {
        Toast.makeText(this, R.string.add_library_success, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
    }

    private fun showBillingUnavailableError() {
        showError(getString(R.string.google_iap_error_billing_unavailable))
    }

    private fun showItemAlreadyOwnedError() {
        showError(getString(R.string.google_iap_error_item_already_owned))
    }

    private fun showItemUnavailableError() {
        showError(getString(R.string.google_iap_error_item_unavailable))
    }

    private fun showLoading(cancelable: Boolean) {
        showLoadingDialog(cancelable)
    }

    private fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * A short snackbar with a retry action that runs the full detail request again.
     */
    private fun showUnexpectedError() {
        showSnackbar(getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT)?.apply {
            setAction(getString(R.string.retry)) { getIssueDetail() }
            show()
        }
    }

    /**
     * Indefinite, so it stays until the user retries or dismisses it.
     */
    override fun showMagazineSubscriptionError() {
        showSnackbar(getString(R.string.unexpected_error), Snackbar.LENGTH_INDEFINITE)?.apply {
            setAction(getString(R.string.retry)) { getIssueDetail() }
        }?.show()
    }

    private fun showFollowPublicationError() {
        showSnackbar(getString(R.string.generic_error_title))?.show()
    }

    private fun hideMagazineButtonsGhostMode() {
        magazineProfileActivity.buttonsView.buttonsContainerGhostMode.issueButtonsViewGhostModeId.gone()
    }

    private fun showGoogleInAppError() {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing) {
            dialogNavigator.showResMessage(
                R.string.error_google_iap_description,
                R.string.error_google_iap_title
            )
        }
    }

    private fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {
        // Each call creates a new instance and overwrites the stored reference.
        forbiddenErrorDialog = ForbiddenDownloadDialogFragment.newInstance(publicationId, issueId)
        forbiddenErrorDialog?.show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
    }

    /**
     * Both placeholders start here in onCreate; showIssueData stops the info one, and the button
     * states stop the buttons one.
     */
    private fun showInfoGhostMode() {
        magazineProfileActivity.magazineInfoGhostMode.apply {
            magazizeProfileInfoGhostModeId.startShimmerAnimation()
            magazizeProfileInfoGhostModeId.visible()
        }

        magazineProfileActivity.buttonsView.buttonsContainerGhostMode.apply {
            issueButtonsViewGhostModeId.startShimmerAnimation()
            issueButtonsViewGhostModeId.visible()
        }
    }

    private fun hideMagazineInfoGhostMode() {
        magazineProfileActivity.magazineInfoGhostMode.apply {
            magazizeProfileInfoGhostModeId.stopShimmerAnimation()
            // Invisible rather than gone, so the placeholder keeps its space in the layout.
            magazizeProfileInfoGhostModeId.invisible()
        }
    }

    /**
     * A short network error snackbar with a retry action that runs getIssueDetail again.
     */
    override fun onNetworkError() {
        showSnackbar(getString(R.string.network_error))?.apply {
            setAction(getString(R.string.retry)) { getIssueDetail() }
            show()
        }
    }

    override fun onUnexpectedError() {
        showUnexpectedError()
    }

    /**
     * Checkout errors share the unexpected error snackbar and its retry action.
     */
    private fun onCheckoutError() {
        showUnexpectedError()
    }

    /**
     * Reloads the issue status so the buttons reflect the new purchase.
     */
    override fun onPurchaseCompleted() {
        presenter.refreshMagazineStatus()
    }

    private fun setCoverImage(coverImage: String?, publicationName: String?) {
        // Runs only for a non-null cover. Both listener methods release the postponed transition
        // and return false, so Glide still places the result or the error drawable in the view.
        coverImage?.also {
            magazineProfileActivity.issueImage.loadImageWithListener(
                buildImageUrl(it),
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        startPostponedEnterTransition()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        startPostponedEnterTransition()
                        return false
                    }
                },
                RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
            )
        }

        // The click listener is set even without a cover; missing values are passed as empty
        // strings.
        magazineProfileActivity.issueImage.setOnClickListener { view ->
            presenter.openIssueCover.invoke(view, publicationName ?: "", coverImage ?: "")
        }
    }

    override fun getOpenReaderFromIntent(): Boolean = intent.getBooleanExtra("EXTRA_OPEN_READER", false)

    /**
     * Falls back to this screen's own source name when the intent has no origin.
     */
    override fun getOriginScreen(): String = intent.getStringExtra("EXTRA_PARAM_ORIGIN") ?: getSourceScreen()

    /**
     * The checks run in order and stop at the first true result, so when a dialog is added, a
     * pending authentication or purchase flag is not cleared and will be reported by a later call.
     */
    override fun isRecreatingView(): Boolean = isComingFromDialog() || isComingFromPurchase() || isComingFromAuthentication()

    private fun isComingFromDialog() = areFragmentsAdded(
        ActionDialogFragment.TAG,
        FreePurchaseDialog.TAG
    )

    /**
     * Returns true once per flagged result and clears the flag, so the next call returns false.
     */
    private fun isComingFromAuthentication(): Boolean {
        return if (comesFromAuthentication) {
            comesFromAuthentication = false
            true
        } else {
            false
        }
    }

    /**
     * Same one-shot read as isComingFromAuthentication, for the purchase flag.
     */
    private fun isComingFromPurchase(): Boolean {
        return if (comesFromPurchase) {
            comesFromPurchase = false
            true
        } else {
            false
        }
    }

    private fun setInitialData() {
        // With no IssueItem in the intent, neither the toolbar, the cover nor the more button is
        // set up here.
        getIssueViewFromIntent()?.also { intentView ->
            setupToolbar(intentView.publicationName)
            setCoverImage(intentView.coverImage, intentView.publicationName)
            magazineProfileActivity.moreButton.setOnClickListener {
                presenter.openIssueMoreInfo.invoke(
                    intentView.issueId,
                    intentView.publicationId
                )
            }
        }
    }

    /**
     * The expand label is "... " followed by the more-info string. The full text is stored in the
     * view tag once, so later calls keep the first text, and the layout listener gets the line
     * limit and the label.
     */
    private fun makeTextViewResizable(view: TextView, maxLine: Int) {
        val buildTitle = StringBuilder()
        buildTitle.append("... ").append(getString(R.string.more_info_text))
        val expandText = buildTitle.toString()
        if (view.tag == null) {
            view.tag = view.text
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(MagazineProfileGlobalLayoutListener(view, maxLine, this, expandText))
    }

    /**
     * Drops the reference so a later download event does not try to dismiss a closed dialog.
     */
    override fun onDialogClosed() {
        forbiddenErrorDialog = null
    }

    /**
     * Calls the presenter's onDestroy and then cancels the download, in that order.
     */
    override fun onDialogCancelIssueSuccess() {
        presenter.onDestroy()
        presenter.cancelDownload()
    }

    /**
     * Delivered on the main thread. Any DownloadProgressEvent closes the forbidden download dialog
     * while it is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
        if (forbiddenErrorDialog != null && forbiddenErrorDialog!!.isAdded) {
            forbiddenErrorDialog?.dismiss()
        }
    }

    override fun onShareClicked() {
        presenter.onClickShareButton()
    }

    override fun getSignInTitle(): String = getString(R.string.sign_in_button)

    override fun onFollowPublicationClicked() {
        presenter.onClickFollowPublicationButton()
    }

    override fun onFreePurchasePositiveButtonClicked() {
        presenter.makeFreePurchase()
    }

    /**
     * The message names the publication from the intent; when the intent has no IssueItem nothing
     * is shown.
     */
    private fun showFollowPublicationSuccess(followed: Boolean) {
        getIssueViewFromIntent()?.let { issueView ->
            val followMessage = getString(
                if (followed) SdkR.string.followpublication_favorites_added else SdkR.string.followpublication_favorites_removed,
                issueView.publicationName
            )
            showSnackbar(followMessage)?.show()
        }
    }

    override fun updateStorefront(resultCode: Int) {
        // 1000 shows the "added" follow message and 1001 the "removed" one; every code, including
        // others, is passed on to setResult.
        if (resultCode == 1000 || resultCode == 1001) {
            showFollowPublicationSuccess(resultCode == 1000)
        }
        setResult(resultCode)
    }
}
