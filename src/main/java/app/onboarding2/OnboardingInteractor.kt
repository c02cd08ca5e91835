package app.onboarding2

import android.util.SparseArray
import com.audiencemedia.app2445.R
import onboarding.ItemModel
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import config.ConfigurationRepository
import user.UserSession
import javax.inject.Inject

class OnboardingInteractor @Inject constructor(private val userManagerRepository: UserSession,
                                               private val configurationRepository: ConfigurationRepository,
                                               private val resourcesRepository: ResourceProvider,
                                               private val analyticsRepository: AnalyticsTracker) {

    /**
     * Builds onboarding pages in order, taking the first onboardingStepCount of four fixed steps.
     * For example, a count of 2 yields steps 1 and 2, zero or less gives an empty list, and
     * anything above 4 still gives four.
     */
    fun getOnboardingData(): List<ItemModel> {
        val list = ArrayList<ItemModel>()
        // Tablets get a separate illustration for each step; titles and colors are the same on
        // both.
        val isTablet = resourcesRepository.getBoolean(R.bool.isTablet)
        val onboardingStepsVisible = configurationRepository.getOnboardingCardCount()

        if (onboardingStepsVisible >= 1) {
            list.add(ItemModel(resourcesRepository.getString(R.string.onboarding_step1_title),
                    resourcesRepository.getString(R.string.onboarding_step1_subtitle),
                    if (isTablet) R.drawable.onboarding_step1_ilust_tablet else R.drawable.onboarding_step1_ilust_mobile,
                    R.color.onboarding_step1_bg_start, R.color.onboarding_step1_bg_end))
        }

        if (onboardingStepsVisible >= 2) {
            list.add(ItemModel(resourcesRepository.getString(R.string.onboarding_step2_title),
                    resourcesRepository.getString(R.string.onboarding_step2_subtitle),
                    if (isTablet) R.drawable.onboarding_step2_ilust_tablet else R.drawable.onboarding_step2_ilust_mobile,
                    R.color.onboarding_step2_bg_start, R.color.onboarding_step2_bg_end))
        }

        if (onboardingStepsVisible >= 3) {
            list.add(ItemModel(resourcesRepository.getString(R.string.onboarding_step3_title),
                    resourcesRepository.getString(R.string.onboarding_step3_subtitle),
                    if (isTablet) R.drawable.onboarding_step3_ilust_tablet else R.drawable.onboarding_step3_ilust_mobile,
                    R.color.onboarding_step3_bg_start, R.color.onboarding_step3_bg_end))
        }

        if (onboardingStepsVisible >= 4) {
            list.add(ItemModel(resourcesRepository.getString(R.string.onboarding_step4_title),
                    resourcesRepository.getString(R.string.onboarding_step4_subtitle),
                    if (isTablet) R.drawable.onboarding_step4_ilust_tablet else R.drawable.onboarding_step4_ilust_mobile,
                    R.color.onboarding_step4_bg_start, R.color.onboarding_step4_bg_end))
        }

        return list
    }

    /**
     * Finishing onboarding turns on remember-me for the user session.
     */
    fun saveOnboardingPrefs() {
        userManagerRepository.hasAcceptedTerms = true
    }

    /**
     * Reports the first app start event, tagged as a new install.
     */
    fun trackAction() {
        // Sized for the single install type parameter.
        val params = SparseArray<String?>(1)
        params.put(com.calnovo.sdk.R.string.an_param_install_type,
                resourcesRepository.getString(com.calnovo.sdk.R.string.an_new_install))
        analyticsRepository.trackAction(com.calnovo.sdk.R.string.an_event_app_first_start, params)
    }
}
