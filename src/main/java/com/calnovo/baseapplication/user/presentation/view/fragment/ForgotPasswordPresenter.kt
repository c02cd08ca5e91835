package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * Presenter for the forgot password screen.
 *
 */
interface ForgotPasswordPresenter : Presenter {

  /**
   * Generate a map to override elements of the UI
   *
   * @return Map<[AuthTextKey]>
   */
  fun getTextsToOverride(): Map<AuthTextKey, Int>

  /**
   * Generate the process to ask for forgot password
   *
   * @param email user mail
   */
  fun forgotPasswordProcess(email: String)

  /**
   * Called when the loading is cancelled.
   */
  fun onLoadingCancelled()

  /**
   * Returns the integer reference for the success message.
   */
  fun forgotPasswordSuccessMessage(): Int

  /**
   * Redeclared from Presenter; implementations should stop pending work here, since the fragment
   * can go away mid-request.
   */
  override fun onDestroy()

  /**
   * Cancels the specified task.
   *
   * @param task The task to cancel.
   */
  fun cancelTask(task: CalnovoTask)
}
