package com.calnovo.baseapplication.splash.presentation.presenter

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * The `SplashPresenter` interface indicates the expected functionalities of
 * the Splash module.
 */
interface SplashPresenter : Presenter {
  /**
   * Gets the data needed for the application.
   */
  fun getInitialData()

  /**
   * Navigates the user to the landing page of the app.
   */
  fun navigateToPlayStore()

  /**
   * Handles the cancel action of the retry dialog.
   */
  fun clickOnCancel()

  /**
   * Opens a deep link in the application.
   * @param deepLinkUrl to open.
   */
  fun openDeepLink(deepLinkUrl: String)

  /**
   * Cancels a [CalnovoTask]
   */
  fun cancelTask(task: CalnovoTask)

  /**
   * Implementation of [Presenter] interface.
   */
  override fun onDestroy()
}
