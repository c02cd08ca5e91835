package com.calnovo.baseapplication.user.presentation.view.activity

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

/**
 * Validation failures are reported per rule; authentication failures may carry null code or
 * description.
 */
interface ChangePasswordView : LoadingView, ErrorListener {

    fun clearInputFieldsError()

    fun incorrectPasswordFormat()

    fun passwordsMismatch()

    fun notifySuccess()

    /**
     * Either may be null; the activity then shows the generic unexpected error message.
     */
    fun onAuthenticationFailed(code: String?, description: String?)
}
