/*
 * Event tracker that also starts sign-in or sign-up for a source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface GigyaAuthPresenter : AuthEventTracker {

    fun signInGigya(paramSourceScreen: String)
    fun signUpGigya(paramSourceScreen: String)
}
