/*
 * Builds the calling intent for AycrStartReadingActivity and starts it from the injected Activity,
 * so calls need that Activity to still be running.
 */
package app.navigation6

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity
import javax.inject.Inject

class AycrNavigator @Inject constructor(
    val context: Activity
) {
    fun navigateToAycrSubscriptionPage(
        publicationId: Long,
        isSubscriber: Boolean,
        isFreeTrial: Boolean = false
    ) {
        // The intent gets the Activity, the publication id, the free-trial flag and two fixed
        // boolean literals.
        val intent: Intent = AycrStartReadingActivity.getCallingIntent(
            context,
            publicationId,
            true,
            isFreeTrial,
            false
        )
        context.startActivity(intent)
    }
}
