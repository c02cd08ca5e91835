package app.navigation3

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import javax.inject.Inject

/**
 * Needs an Activity, not any Context, because it starts the next screen directly.
 */
class MagazineNavigator @Inject constructor(val context: Activity) {

    /**
     * Opens the magazine profile for the given [publicationId].
     */
    fun navigateToMagazineProfileOrOpenIssue(issueId: Int, publicationId: Int, articleId: Int? = null, pageIndex: Int? = null, sourceScreen: String) {
        // Always routes through HomeActivity; articleId and pageIndex stay null unless a specific
        // spot is wanted.
        val magazineProfileIntent: Intent = HomeActivity.getCallingIntentMagazineProfile(
            context, issueId, publicationId, pageIndex, featuredArticleId = articleId, sourceScreen = sourceScreen
        )
        context.startActivity(magazineProfileIntent)
    }


}
