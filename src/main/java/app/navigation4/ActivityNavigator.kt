/*
 * Opens app screens for the caller. Each request becomes an explicit Intent that names a
 * destination Activity by its full class name, resolved within the host activity's package, with
 * extras under string keys the destination reads. Every path first reads the activity kept by
 * ActivityScreenNavigator through activity.get(), so when that returns null the request is
 * silently dropped. Most screens start with startActivityForResult, so the result comes back to
 * the calling activity's onActivityResult under either a fixed request code or one the caller
 * passes. The issue-detail, category-list and cover methods can also run a shared-element
 * transition when given a View.
 */
package app.navigation4

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.navigation.ActivityScreenNavigator
import network.response.BundleBuilder

/**
 * Activity navigation to Baseapplication.
 *
 */
class ActivityNavigator(activity: Activity) : ActivityScreenNavigator(activity), Navigator {

    /**
     * Uses fragment.activity with !!, so it throws a NullPointerException if the fragment is not
     * attached to an activity when this navigator is built.
     */
    constructor(fragment: Fragment) : this(fragment.activity!!)

    /**
     * The screen id and title travel as plain string extras, and the result comes back under
     * request code 1012. That code is also used by navigateToInternationalStore and
     * navigateToSyncLibrary, so a handler cannot tell these three apart by code alone.
     */
    override fun navigateToScreen(title: String, screen: String) {
        activity.get()?.let {
            val intent = Intent()
            intent.putExtra("EXTRA_PREFS_SCREEN", screen)
            intent.putExtra("EXTRA_TITLE", title)
            intent.setClassName(it, "com.calnovo.baseapplication.purchases.presentation.activity.NavigationListActivity")
            it.startActivityForResult(intent, 1012)
        }
    }

    /**
     * Copies every entry of the caller's BundleBuilder into the intent as is, so the caller must
     * supply whatever keys the library items screen expects.
     */
    override fun navigateToPublicationLibraryItems(extras: BundleBuilder) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity")
            intent.putExtras(extras.toBundle())
            it.startActivityForResult(intent, 1004)
        }
    }

    /**
     * sharedView is typed Any, so a non-View value is accepted and simply leads to a launch
     * without the shared-element animation inside navigateIssueDetail.
     */
    override fun navigateToIssueDetailWithinCampaign(sharedView: Any, extras: BundleBuilder) {
        navigateIssueDetail(sharedView, extras.toBundle())
    }

    /**
     * Builds the extras bundle by hand and passes a null shared view, so this entry point always
     * opens the issue detail screen without a transition, under request code 1011.
     */
    override fun navigateToIssueDetail(publicationId: Int, sourceScreen: String, isDeepLink: Boolean) {
        val args = Bundle()
        args.putInt("EXTRA_PUBLICATION_IDENTIFIER", publicationId)
        args.putString("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE", sourceScreen)
        args.putBoolean("EXTRA_IS_DEEPLINK", isDeepLink)

        navigateIssueDetail(null, args)
    }

    /**
     * The numeric list id is sent as a String, so 57 arrives as "57". The receiving screen must
     * read it with getString, not getInt.
     */
    override fun navigateToRecommendationsIssueList(title: String, issueListId: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity")
            intent.putExtra("EXTRA_LIST_TITLE", title)
            intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", issueListId.toString())
            it.startActivityForResult(intent, 1011)
        }
    }

    /**
     * The two label parameters are string resource ids, not text, and they are resolved here
     * against the activity.
     */
    override fun navigateToPublicationIssueList(recentIssuesLabel: Int, specialIssuesLabel: Int, classification: Int, issueListId: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity")
            // Only classification 0 selects recentIssuesLabel. Any other value, for example 2 or
            // -1, selects specialIssuesLabel. The raw classification is still forwarded as an Int
            // extra.
            val title = (if (classification == 0) it.getString(recentIssuesLabel)
            else it.getString(specialIssuesLabel))
            intent.putExtra("EXTRA_LIST_TITLE", title)
            intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", issueListId.toString())
            intent.putExtra("EXTRA_ISSUE_CLASSIFICATION", classification)
            it.startActivityForResult(intent, 1011)
        }
    }

    /**
     * Delegates with a null shared view, which falls into the plain startActivityForResult branch
     * below.
     */
    override fun navigateToCategoryIssueList(categoryId: Int, categoryTitle: String, isDeepLink: Boolean) {
        navigateToCategoryIssueList(null, categoryId, categoryTitle, isDeepLink)
    }

    /**
     * The category id is stringified like the other list ids, so 12 becomes "12". The launch uses
     * 1011, the same request code as the other issue-list screens.
     */
    override fun navigateToCategoryIssueList(sharedView: Any?, categoryId: Int, categoryTitle: String, isDeepLink: Boolean) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity")
            intent.putExtra("EXTRA_LIST_TITLE", categoryTitle)
            intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", categoryId.toString())
            intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
            // The animation bundle is built only when sharedView is an actual View. Unlike
            // navigateIssueDetail, this method does not assign the view's transitionName itself.
            if (sharedView is View) {
                it.startActivityForResult(intent, 1011,
                        ActivityOptions.makeSceneTransitionAnimation(
                                it,
                                sharedView,
                                it.getString(R.string.toolbar_title_transition)
                        ).toBundle())
            } else {
                it.startActivityForResult(intent, 1011)
            }
        }
    }

    /**
     * Convenience overload that forwards a null sortBy, so the launched list receives no
     * EXTRA_SORT_BY entry at all.
     */
    override fun navigateToIssueList(issueListIdentifier: String, issueListName: String, issueListType: String,
                                     listViewTypeId: Int, userId: Long?, isDeepLink: Boolean) {
        navigateToIssueList(issueListIdentifier, issueListName, issueListType, null,
                listViewTypeId, userId, isDeepLink)
    }

    /**
     * Optional values are added only when they are non-null. The destination sees a missing key
     * rather than a null value, so it needs its own defaults.
     */
    override fun navigateToIssueList(issueListIdentifier: String, issueListName: String, issueListType: String, sortBy: String?,
                                     listViewTypeId: Int, userId: Long?, isDeepLink: Boolean) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity")
            intent.putExtra("EXTRA_LIST_VIEW_TYPE_ID", listViewTypeId)
            intent.putExtra("EXTRA_LIST_TITLE", issueListName)
            intent.putExtra("EXTRA_LIST_TYPE", issueListType)
            intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
            // Inside this let, it is the sort string and shadows the outer activity. After the
            // block closes, it refers to the activity again, which the startActivityForResult call
            // relies on.
            sortBy?.let {
                intent.putExtra("EXTRA_SORT_BY", it)
            }
            // The user id is stored as a long extra only when present, under a key shared with
            // navigateToFollowedList.
            userId?.let {
                intent.putExtra("CONST_EXTRA_USER_ID", it)
            }
            // Unlike the category and publication lists, the identifier already arrives as a
            // String here and is passed through unchanged.
            intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", issueListIdentifier)
            it.startActivityForResult(intent, 1011)
        }
    }

    /**
     * Uses the same list keys as navigateToIssueList but has no sort or deep-link extras, and it
     * adds the profile-origin flag. Request code 1011 is shared with the other list screens.
     */
    override fun navigateToFollowedList(issueListIdentifier: String, issueListName: String, issueListType: String,
                                        listViewTypeId: Int, userId: Long?, isFollowPublicationsFromProfile: Boolean) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity")
            intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", issueListIdentifier)
            intent.putExtra("EXTRA_LIST_VIEW_TYPE_ID", listViewTypeId)
            intent.putExtra("EXTRA_LIST_TITLE", issueListName)
            intent.putExtra("EXTRA_LIST_TYPE", issueListType)
            userId?.let {
                intent.putExtra("CONST_EXTRA_USER_ID", it)
            }
            intent.putExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE", isFollowPublicationsFromProfile)
            it.startActivityForResult(intent, 1011)
        }
    }

    /**
     * Both ids are sent as Int extras, and the result returns under request code 1021.
     */
    override fun navigateToTocList(issueId: Int, publicationId: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity")
            intent.putExtra("EXTRA_ISSUE_ID", issueId)
            intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
            it.startActivityForResult(intent, 1021)
        }
    }

    /**
     * The deep-link flag is written into the caller's builder before toBundle() is called.
     * Reversing the two steps would leave the flag out of the bundle the destination receives.
     */
    override fun navigateToIssueDetail(sharedView: Any?, extras: BundleBuilder, isDeepLink: Boolean) {
        extras.put("EXTRA_IS_DEEPLINK", isDeepLink)

        navigateIssueDetail(sharedView, extras.toBundle())
    }

    /**
     * Forwards the caller's extras unchanged, and the result comes back under request code 1007.
     */
    override fun navigateToPurchaseSummary(extras: BundleBuilder) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity")
            intent.putExtras(extras.toBundle())
            it.startActivityForResult(intent, 1007)
        }
    }

    /**
     * This method and the other AuthenticationActivity launchers select the screen's mode with a
     * single true boolean extra (sign_in_form, sign_in_url, partial_sign_up, sign_up or sign_in),
     * plus a source-screen string.
     */
    override fun navigateToSignInFormForResult(sourceScreen: String, requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("sign_in_form", true)
            intent.putExtra("sign_in_process_source_screen", sourceScreen)
            it.startActivityForResult(intent, requestCode)

            // Android applies a pending transition only when it is called right after starting the
            // activity, so this call must stay directly after startActivityForResult.
            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Takes no source screen from the caller. The value is read from a string resource, so every
     * deep-link sign-in reports the same origin.
     */
    override fun navigateToFHSignInFromDeepLink(requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("sign_in_url", true)
            // The string is resolved at call time, so it follows the device locale of the
            // activity's resources.
            intent.putExtra("sign_in_process_source_screen", it.resources.getString(R.string.an_value_sign_up_source_screen_deeplink))
            it.startActivityForResult(intent, requestCode)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Same as navigateToFHSignInFromDeepLink, except that the mode flag is partial_sign_up instead
     * of sign_in_url.
     */
    override fun navigateToFHPartialSignInFromDeepLink(requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("partial_sign_up", true)
            intent.putExtra("sign_in_process_source_screen", it.resources.getString(R.string.an_value_sign_up_source_screen_deeplink))
            it.startActivityForResult(intent, requestCode)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * The caller-driven twin of the partial deep-link flow: the source screen comes from the
     * argument instead of a resource.
     */
    override fun navigateToFHPartialSignInForResult(sourceScreen: String, requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("partial_sign_up", true)
            intent.putExtra("sign_in_process_source_screen", sourceScreen)
            it.startActivityForResult(intent, requestCode)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Sign-up mode with a caller-chosen request code, so the caller decides how the result is
     * matched in onActivityResult.
     */
    override fun navigateToSignUpForResult(sourceScreen: String, requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("sign_up", true)
            intent.putExtra("sign_in_process_source_screen", sourceScreen)
            it.startActivityForResult(intent, requestCode)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Pre-fills the email and marks the launch as a deep link unconditionally, with no isDeepLink
     * parameter.
     */
    override fun navigateToSignUpWithEmailDeepLink(email: String, requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("sign_up", true)
            intent.putExtra("sign_in_process_source_screen", it.resources.getString(R.string.an_value_sign_up_source_screen_deeplink))
            intent.putExtra("email", email)
            intent.putExtra("EXTRA_IS_DEEPLINK", true)
            it.startActivityForResult(intent, requestCode)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * The extras match navigateToSignInFormForResult, but the request code is fixed at 1001
     * instead of being supplied by the caller.
     */
    override fun navigateToGigyaSignInFormForResult(sourceScreen: String) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("sign_in_form", true)
            intent.putExtra("sign_in_process_source_screen", sourceScreen)
            it.startActivityForResult(intent, 1001)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Sign-up mode with fixed request code 1001. showNameFields is forwarded under the key
     * namesFields.
     */
    override fun navigateToGigyaSignUpForResult(sourceScreen: String, showNameFields: Boolean) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("sign_up", true)
            intent.putExtra("sign_in_process_source_screen", sourceScreen)
            intent.putExtra("namesFields", showNameFields)
            it.startActivityForResult(intent, 1001)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Launches a different authentication activity and passes the access token string as an extra.
     */
    override fun navigateToPlingAuthentication(accessToken: String, requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity")
            intent.putExtra("AUTH0_AUTHENTICATION_KEY", accessToken)
            it.startActivityForResult(intent, requestCode)

            // Passing 0 for both animation resources asks Android to show no enter or exit
            // animation for this launch.
            it.overridePendingTransition(0, 0)
        }
    }

    /**
     * The only sign-in launcher that also sends a custom title, under the sign_in_title key.
     */
    override fun navigateToSignInForResult(title: String, sourceScreen: String, requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity")
            intent.putExtra("sign_in", true)
            intent.putExtra("sign_in_title", title)
            intent.putExtra("sign_in_process_source_screen", sourceScreen)
            it.startActivityForResult(intent, requestCode)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Carries no extras, and the result returns under request code 1012.
     */
    override fun navigateToInternationalStore() {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity")
            it.startActivityForResult(intent, 1012)
        }
    }

    /**
     * Carries no extras, and the result returns under request code 1005.
     */
    override fun navigateToRestorePurchases() {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity")
            it.startActivityForResult(intent, 1005)
        }
    }

    /**
     * Carries no extras, and the result returns under request code 1012, the same code used by
     * navigateToScreen and navigateToInternationalStore.
     */
    override fun navigateToSyncLibrary() {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity")
            it.startActivityForResult(intent, 1012)
        }
    }

    /**
     * The target key is sent as a long extra, and the result returns under request code 1013.
     */
    override fun navigateToFreeTrialDisclaimerPage(targetKey: Long, isDeepLink: Boolean) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity")
            intent.putExtra("EXTRA_TARGET_KEY", targetKey)
            intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
            it.startActivityForResult(intent, 1013)
        }
    }

    /**
     * Both thank-you launchers forward the caller's extras and share request code 1010, so the
     * result code does not tell them apart.
     */
    override fun navigateToThankYouPage(extras: BundleBuilder) {
        activity.get()?.let { activityRef ->
            val intent = Intent().apply {
                setClassName(activityRef, "com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity")
                putExtras(extras.toBundle())
            }
            activityRef.startActivityForResult(intent, 1010)
        }
    }

    /**
     * Differs from navigateToThankYouPage only in the destination class.
     */
    override fun navigateToAycrThankYouPage(extras: BundleBuilder) {
        activity.get()?.let { activityRef ->
            val intent = Intent().apply {
                setClassName(activityRef, "com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity")
                putExtras(extras.toBundle())
            }
            activityRef.startActivityForResult(intent, 1010)
        }
    }

    /**
     * The action and source screen are plain string extras, and the result comes back under
     * request code 1003.
     */
    override fun navigateToPaymentInformationForResult(paymentProfileAction: String, sourceScreen: String) {
        activity.get()?.let { activityRef ->
            val intent = Intent().apply {
                setClassName(activityRef, "com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity")
                putExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION", paymentProfileAction)
                putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", sourceScreen)
            }
            activityRef.startActivityForResult(intent, 1003)
        }
    }

    /**
     * Unlike navigateToPaymentInformationForResult, this method lets the caller choose the request
     * code.
     */
    override fun navigateToPaymentSummary(sourceScreen: String, requestCode: Int) {
        activity.get()?.let { activityRef ->
            val intent = Intent().apply {
                setClassName(activityRef, "com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity")
                putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", sourceScreen)
            }
            activityRef.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Forwards the caller's extras, and the result returns under request code 1019.
     */
    override fun navigateToIssueMoreDetail(extras: BundleBuilder) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity")
            intent.putExtras(extras.toBundle())
            it.startActivityForResult(intent, 1019)
        }
    }

    /**
     * Takes a title resource id and sends the resolved text, so the destination never sees the id.
     * An unknown id makes getString throw Resources.NotFoundException here.
     */
    override fun navigateToFhAuthentication(titleRes: Int, fhSignInUrl: String, sourceScreen: String, requestCode: Int) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity")
            // The resource is resolved before the extra is written, so only the text crosses into
            // the destination activity.
            intent.putExtra("EXTRA_TITLE", it.getString(titleRes))
            intent.putExtra("EXTRA_URL", fhSignInUrl)
            intent.putExtra("EXTRA_SCREEN_TRACK_NAME", sourceScreen)
            it.startActivityForResult(intent, requestCode)

            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * The list id is already a String and is forwarded as is, next to the campaign code and
     * deep-link flag, under request code 1011.
     */
    override fun navigateToCampaignList(listId: String, listTitle: String, campaignCode: String, isDeepLink: Boolean) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity")
            intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", listId)
            intent.putExtra("EXTRA_LIST_TITLE", listTitle)
            intent.putExtra("EXTRA_CAMPAIGN_CODE", campaignCode)
            intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
            it.startActivityForResult(intent, 1011)
        }
    }

    /**
     * Forwards the caller's extras, and the result returns under request code 1022.
     */
    override fun navigateToAycrStartReading(extras: BundleBuilder) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity")
            intent.putExtras(extras.toBundle())
            it.startActivityForResult(intent, 1022)
        }
    }

    /**
     * Inside run, this is the activity. Inside apply, this is the Intent, so this@run names the
     * activity for setClassName.
     */
    override fun navigateToGiapMigrationInfo() {
        activity.get()?.run {
            Intent().apply {
                setClassName(this@run, "com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoActivity")
                // startActivity resolves to the activity's method and receives the Intent as this.
                // It is not started for a result, so nothing comes back to onActivityResult.
                startActivity(this)
            }
        }
    }

    /**
     * Starts the home screen and then finishes the current activity, so pressing back from home
     * does not return here.
     */
    override fun navigateToHomeActivity() {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity")
            it.startActivity(intent)
            // Finishing after startActivity removes the caller from the back stack. Moving this
            // call before the start would not stop the launch, but the ordering keeps the start
            // request issued from a live activity.
            it.finish()
        }
    }

    /**
     * Uses the same run/apply receiver pattern as navigateToGiapMigrationInfo, and does not wait
     * for a result.
     */
    override fun navigateToDeepLinkActivity(deeplink: String) {
        activity.get()?.run {
            Intent().apply {
                setClassName(this@run, "com.calnovo.baseapplication.deeplink.DeepLinkActivity")
                // Uri.parse does not validate its input, so a malformed link string still produces
                // a Uri here. Any parsing errors show up only in the destination activity.
                data = Uri.parse(deeplink)
                startActivity(this)
            }
        }
    }

    /**
     * Follows the same pattern as navigateIssueDetail, sending the publication name and cover
     * image string as extras under request code 1020.
     */
    override fun navigateToIssueCover(sharedView: Any, publicationName: String, issueCoverImage: String) {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.issue.presentation.view.activity.IssueCoverActivity")
            intent.putExtra("COVER_EXTRA_PUBLICATION_NAME", publicationName)
            intent.putExtra("COVER_EXTRA_ISSUE_COVER_IMAGE", issueCoverImage)

            if (sharedView is View) {
                // The view's transitionName is set to the same string passed to
                // makeSceneTransitionAnimation, so the source view and the name used in the target
                // match.
                sharedView.transitionName = it.getString(R.string.issue_detail_transition)

                it.startActivityForResult(
                    intent,
                    1020,
                    ActivityOptions.makeSceneTransitionAnimation(
                        it,
                        sharedView,
                        it.getString(R.string.issue_detail_transition)
                    ).toBundle()
                )
            } else {
                it.startActivityForResult(
                    intent,
                    1020
                )
            }
        }
    }

    /**
     * Carries no extras, fades in, and returns its result under request code 1018.
     */
    override fun navigateToChangePassword() {
        activity.get()?.let {
            val intent = Intent()
            intent.setClassName(it, "com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity")
            it.startActivityForResult(intent, 1018)
            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Shared by all issue-detail entry points. Any extras, including the deep-link flag added
     * earlier, are already inside the Bundle, and every launch uses request code 1011.
     */
    private fun navigateIssueDetail(sharedView: Any?, extras: Bundle) {
        activity.get()?.let { activity ->
            val intent = Intent()
            intent.setClassName(activity, "com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity")
            intent.putExtras(extras)

            if (sharedView is View) {
                // This assignment changes the caller's view permanently. Its transitionName stays
                // set after the launch.
                sharedView.transitionName = activity.getString(R.string.issue_detail_transition)

                activity.startActivityForResult(
                    intent,
                    1011,
                    ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        sharedView,
                        activity.getString(R.string.issue_detail_transition)
                    ).toBundle()
                )
            } else {
                // This branch is taken for a null sharedView, as passed by
                // navigateToIssueDetail(publicationId, ...), and for any non-View object.
                activity.startActivityForResult(
                    intent,
                    1011
                )
            }
        }
    }
}
