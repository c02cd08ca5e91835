package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * Presenter for the authentication fragments.
 */
interface AuthFragmentPresenter : Presenter {

  /**
   * Retrieves a list with the options that will be used to configure the
   * authentication fragments.
   */
  fun getAuthViewTypeOptions(): List<Int>

  /**
   * Transforms a string configuration option to its equivalent
   * number option.
   *
   * @param viewConfig A string configuration option
   *
   * @return Its equivalent number option.
   */
  fun toViewType(viewConfig: String): Int

  /**
   * Merges the current guest user with an existing
   * user account using the specified unique identifier.
   *
   * @param userId The unique identifier to use for merging users.
   */
  fun mergeGuestUser(userId: String)

  /**
   * Cancels the specified task.
   *
   * @param task The task to cancel.
   */
  fun cancelTask(task: CalnovoTask)

  /**
   * Redeclared from Presenter, so implementations must release resources here, including any tasks
   * still running.
   */
  override fun onDestroy()

}
