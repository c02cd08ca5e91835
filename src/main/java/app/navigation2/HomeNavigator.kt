/*
 * Turns navigation requests into intents for HomeActivity and starts them from the injected
 * Activity. Callers describe the destination with a HomeTab value, and navigateToTab maps each
 * variant to a menu id or a dedicated intent builder before handing the intent to startActivity.
 * navigateToHomeAndOpenSubscriptionDialog is a separate shortcut that adds a publication id to the
 * shop-menu intent. No state is kept beyond the Activity, so the calls need no particular order.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.sdk.R
import javax.inject.Inject

class HomeNavigator @Inject constructor(val context: Activity) {

    fun navigateToHomeAndOpenSubscriptionDialog(publicationId: Int) {
        // Opens the shop tab with the publication whose subscription dialog Home then shows.
        val intent = HomeActivity.getCallingIntent(context, R.id.menu_shop, publicationId = publicationId)
        context.startActivity(intent)
    }

    /**
     * The when is used as an expression over a sealed class, so it must cover every HomeTab, and a
     * new subclass will not compile until it gets a branch here.
     */
    fun navigateToTab(selectedTab: HomeTab) = when(selectedTab){
        is HomeTab.HomeTabHome -> {
            HomeActivity.getCallingIntent(context, R.id.menu_shop, selectedTab.requestCode)
        }
        is HomeTab.HomeTabExplore ->  HomeActivity.getCallingIntentExplore(
                context,
                selectedTab.issueId,
                selectedTab.articleId,
                selectedTab.exploreTab,
                selectedTab.isLatestNews)
        // HomeTabAccount is an object, so it is matched by equality and carries no data.
        HomeTab.HomeTabAccount -> HomeActivity.getCallingIntent(context, R.id.menu_account)
        is HomeTab.HomeTabLibrary -> HomeActivity.getCallingIntent(context, R.id.menu_read, selectedTab.requestCode)
        is HomeTab.HomeTabSearch -> HomeActivity.getCallingIntentSearch(context, Intent.ACTION_SEARCH, selectedTab.searchQuery)
    }.let(context::startActivity)


    sealed class HomeTab {
       data class HomeTabHome(val requestCode: Int? = null) : HomeTab()
       data class HomeTabExplore(
                val exploreTab : String? =null,
                val issueId: Int? = null,
                val articleId: Int? = null,
                val isLatestNews: Boolean = false
        ) : HomeTab()
       data class HomeTabSearch(
                val searchQuery: String? = null
        ) : HomeTab()
       data class HomeTabLibrary(val requestCode: Int? = null) : HomeTab()
       object HomeTabAccount  : HomeTab()
    }
}
