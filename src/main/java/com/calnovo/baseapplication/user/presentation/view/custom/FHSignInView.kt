package com.calnovo.baseapplication.user.presentation.view.custom

/**
 * Interface for actions used on [FHSignInButton]
 */
interface FHSignInView: AuthEventTracker {

    /**
     * Sign in action executed when the [FHSignInButton] is clicked
     */
    fun signInFH(sourceScreen: String)
}
