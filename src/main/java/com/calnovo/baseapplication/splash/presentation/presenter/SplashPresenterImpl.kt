package com.calnovo.baseapplication.splash.presentation.presenter

import app.navigation.OnboardingNavigator
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import com.calnovo.baseapplication.splash.domain.SplashInteractor
import com.calnovo.baseapplication.splash.presentation.activity.SplashView
import com.calnovo.core.domain.exception.CalnovoErrorType.AndroidVersionException
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject
import navigation.ActivityNavigator

/**
 * The `SplashPresenterImpl` class contains the implementation of the
 * required functionalities of the Splash Presenter.
 */
class SplashPresenterImpl @Inject constructor(
  private val view: SplashView,
  private val splashInteractor: SplashInteractor,
  private val appNav: Navigator,
  private val onboardingNavigator: OnboardingNavigator,
  private val homeNavigator: HomeNavigator,
  private val externalLinksNavigator: ActivityNavigator,
  private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(),
  SplashPresenter {

  /**
   * Shows a retry dialog to call again or exit from the application.
   */
  private fun showRetryDialog() {
    view.showRetryDialog()
  }

  /**
   * Either opens onboarding cards or goes to the Home screen, according
   * to pre-defined rules.
   */
  private fun continueWithCommonNavigation() {
    // Onboarding is shown only if cards exist and the user has not yet seen them; in every other
    // case the user goes to Home.
    if (splashInteractor.hasOnboardingCards()) {
      // Check if the user had already seen the onboarding cards.
      if (splashInteractor.hasSeenOnboarding()) {
        // If had already seen the cards, navigate to home.
        navigateToHome()
      } else {
        navigateToOnboarding()
      }
    } else {
      navigateToHome()
    }
  }

  /**
   * Navigates to the Home view.
   */
  private fun navigateToHome() {
    // Opens Home on the Library tab when launched from a push notification and on the Home tab
    // otherwise.
    if (view.isOpenedFromPushNotification()) {
      homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabLibrary())
    } else {
      homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome())
    }
    // navigateToTab has already started Home, so Splash only leaves the back stack.
    view.finishActivity()
  }

  /**
   * Navigates to the Onboarding Activity and finalizes the SplashActivity.
   */
  private fun navigateToOnboarding() {
    onboardingNavigator.navigateToOnboardingActivity()
    // Finishing after navigating removes Splash from the back stack.
    view.finishActivity()
  }

  /**
   * Loads the data required to continue the application flow and navigate to
   * Onboarding or Home views, according to pre-defined rules.
   */
  override fun getInitialData() {
    // checkInitialData runs in the background, and its result selects the onComplete or onError
    // branch.
    runTask(
      backgroundTask = {
        splashInteractor.checkInitialData()
      },
      onComplete = {
        // The initial data was brought successfully, check branch io deep links.
        if (splashInteractor.hasBranchIo()) {
          // Common navigation is deferred to the Branch listener and runs only when no deep link
          // is found.
          view.checkPendingBranchIoDeepLinks { continueWithCommonNavigation() }
        } else {
          continueWithCommonNavigation()
        }
      },
      onError = {
        when (it) {
          is AndroidVersionException -> {
            // If the minimum required version is not reached show dialog and
            // send the user to the Google Play Store of the app.
            view.showInvalidVersionDialog()
          }
          else -> {
            // Any error other than an Android version error offers a retry, whose positive button
            // calls getInitialData again.
            showRetryDialog()
          }
        }
      },
      calnovoCoroutineDispatchers = coroutineDispatchers
    )
  }

  /**
   * Cancelling the retry dialog still opens Home, without the initial data having loaded.
   */
  override fun clickOnCancel() {
    appNav.navigateToHomeActivity()
  }

  override fun navigateToPlayStore() {
    externalLinksNavigator.navigateToPlayStore()
  }

  override fun openDeepLink(deepLinkUrl: String) {
    // Opens the deep link activity and then Home as well.
    appNav.navigateToDeepLinkActivity(deepLinkUrl)
    appNav.navigateToHomeActivity()
  }
}
