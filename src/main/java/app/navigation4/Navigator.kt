/*
 * Declares every screen transition a presenter can ask for, on top of ScreenNavigator; the
 * implementation decides how each screen opens. Data travels either as plain arguments or as a
 * BundleBuilder of extras. The sign-in and sign-up calls that take a requestCode default it to
 * LOGIN_REQUEST_CODE, so every caller that omits it passes 1001.
 */
package app.navigation4

import com.calnovo.core.presentation.navigation.ScreenNavigator
import network.response.BundleBuilder

/**
 * The app's screen navigation, served by [ActivityNavigator]. Presenters reach every screen
 * through it.
 */
interface Navigator : ScreenNavigator {
    fun navigateToScreen(title: String, destination: String)
    fun navigateToPublicationLibraryItems(extras: BundleBuilder)
    fun navigateToIssueDetailWithinCampaign(sharedView: Any, extras: BundleBuilder)
    /**
     * Kotlin keeps this default on the interface only. Implementations may not redeclare it, so
     * withNewStack is false for every caller that omits it.
     */
    fun navigateToIssueDetail(publicationId: Int, sourceScreen: String, withNewStack: Boolean = false)
    fun navigateToRecommendationsIssueList(title: String, issueListId: Int)
    fun navigateToPublicationIssueList(recentIssuesLabel: Int, specialIssuesLabel: Int, classification: Int, issueListId: Int)
    fun navigateToCategoryIssueList(categoryId: Int, categoryName: String, withNewStack: Boolean = false)
    /**
     * This overload of navigateToCategoryIssueList leads with the nullable sharedView, while the
     * other leads with the Int category id; the first argument's type tells the two calls apart.
     */
    fun navigateToCategoryIssueList(sharedView: Any?, categoryId: Int, categoryTitle: String, isDeepLink: Boolean = false)
    fun navigateToIssueList(issueListIdentifier: String, issueListName: String, issueListType: String, listViewTypeId: Int, userId: Long?, isDeepLink: Boolean = false)
    /**
     * This second navigateToIssueList overload adds sortBy and takes surface in place of
     * listViewTypeId. With the defaults omitted, the two are called with six and seven arguments
     * respectively.
     */
    fun navigateToIssueList(listId: String, title: String, listType: String, sortBy: String?, surface: Int, userId: Long?, isDeepLink: Boolean = false)
    fun navigateToFollowedList(issueListIdentifier: String, issueListName: String, issueListType: String, listViewTypeId: Int, userId: Long?, isFollowPublicationsFromProfile: Boolean)
    fun navigateToTocList(issueId: Int, publicationId: Int)
    /**
     * The other navigateToIssueDetail overload, picked when the first argument is a nullable flow
     * object rather than an Int publication id.
     */
    fun navigateToIssueDetail(flow: Any?, extras: BundleBuilder, isDeepLink: Boolean = false)
    fun navigateToPurchaseSummary(extras: BundleBuilder)
    /**
     * requestCode defaults to 1001; a caller that passes a different value must look for that
     * value in its own result handling.
     */
    fun navigateToSignInFormForResult(sourceScreen: String, requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToFHSignInFromDeepLink(requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToFHPartialSignInFromDeepLink(requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToFHPartialSignInForResult(sourceScreen: String, requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToSignUpForResult(sourceScreen: String, requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToSignUpWithEmailDeepLink(email: String, requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToGigyaSignInFormForResult(sourceScreen: String)
    fun navigateToGigyaSignUpForResult(sourceScreen: String, showNameFields: Boolean)
    fun navigateToPlingAuthentication(accessToken: String, requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToSignInForResult(title: String, sourceScreen: String, requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToInternationalStore()
    fun navigateToRestorePurchases()
    fun navigateToSyncLibrary()
    fun navigateToFreeTrialDisclaimerPage(productId: Long, isDeepLink: Boolean = false)
    fun navigateToThankYouPage(extras: BundleBuilder)
    fun navigateToAycrThankYouPage(extras: BundleBuilder)
    fun navigateToPaymentInformationForResult(paymentProfileAction: String, sourceScreen: String)
    fun navigateToPaymentSummary(sourceScreen: String, requestCode: Int)
    fun navigateToIssueMoreDetail(extras: BundleBuilder)
    fun navigateToFhAuthentication(titleRes: Int, fhSignInUrl: String, sourceScreen: String, requestCode: Int = LOGIN_REQUEST_CODE)
    fun navigateToCampaignList(listId: String, title: String, campaignId: String, fromBrowser: Boolean = false)
    fun navigateToAycrStartReading(extras: BundleBuilder)
    fun navigateToGiapMigrationInfo()
    fun navigateToDeepLinkActivity(deeplink: String)
    fun navigateToIssueCover(sharedView: Any, publicationName: String, issueCoverImage: String)
    fun navigateToChangePassword()
    fun navigateToHomeActivity()

    /**
     * Being a const, the value is inlined at every use site, including each default above.
     */
    companion object {
        // The login request code the home and library screens react to (see HomeActivity.onLoginDone).
        const val LOGIN_REQUEST_CODE = 1001
    }
}
