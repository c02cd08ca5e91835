package com.calnovo.baseapplication.splash.presentation.activity

/**
 * The `SplashView` interface provides the expected functionalities of
 * a valid View associated with the `SplashPresenter`.
 */
interface SplashView {

  /**
   * Shows a retry dialog to call again or exit from the application.
   */
  fun showRetryDialog()

  /**
   * Closes the Splash Activity.
   */
  fun finishActivity()

  /**
   * Should be called on [Activity.onStart]. If for some reason there is
   * a branch.io link waiting for the user, continue with deeplink routing
   * if corresponds.
   */
  fun recheckPendingBranchIoDeepLinks()

  /**
   * Should be called by [SplashPresenter] in order to check if there
   * are pending branch.io deep links for taking the user to
   * a specific article or issue. If there is not, the callback will
   * continue the app flow.
   * @param runIfNoDeepLink will be called if there is no branch.io
   * deep link pending for the user.
   */
  fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit)

  /**
   * Shows a warning dialog and sends the user to the Google Play store if they don't have
   * the minimum required version of the application.
   */
  fun showInvalidVersionDialog()

  /**
   * Checks if the current app is going to be opened with the purpose of open a
   * push notification or not
   */
  fun isOpenedFromPushNotification(): Boolean
}
