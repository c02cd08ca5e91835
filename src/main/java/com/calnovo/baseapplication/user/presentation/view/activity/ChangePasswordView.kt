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
     * Nullable in the signature, yet the activity implementation requires both non-null.
     */
    fun onAuthenticationFailed(code: String?, description: String?)
}
