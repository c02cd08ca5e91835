package com.calnovo.baseapplication.user.presentation.view.custom

/**
 * Presenter contract for FHSignUpButton when no AuthenticationView hosts it.
 */
interface SignUpActions: AuthEventTracker {

    /**
     * Partial sign up action executed when the [FHSignUpButton] is clicked outside an authentication view
     */
    fun partialSignInFH(sourceScreen: String)
}
