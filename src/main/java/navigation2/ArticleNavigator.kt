/*
 * Starts screens from the injected Activity. One call opens the featured-articles list for an
 * explore tab. The other opens the home screen and asks it to show a given article of a given
 * issue.
 */
package navigation2

import android.app.Activity
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesActivity
import javax.inject.Inject

class ArticleNavigator @Inject constructor(val context: Activity) {

    fun navigateToFeaturedArticlesList(exploreTab: String) {
        val intent = FeaturedArticlesActivity.getCallingIntent(context, exploreTab)
        context.startActivity(intent)
    }

    fun navigateToHomeAndOpenFeaturedArticle(issueId: Int, articleId: Int) {
        val intent = HomeActivity.getCallingIntentFeaturedArticle(context, issueId, articleId)
        context.startActivity(intent)
    }
}
