/*
 * Launches the onboarding screen by building its intent from the injected activity and starting it
 * through that same activity.
 */
package app.navigation

import android.app.Activity
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity
import javax.inject.Inject

class OnboardingNavigator @Inject constructor(val context: Activity) {

    fun navigateToOnboardingActivity() = OnboardingActivity.getIntent(context).run(context::startActivity)

}
