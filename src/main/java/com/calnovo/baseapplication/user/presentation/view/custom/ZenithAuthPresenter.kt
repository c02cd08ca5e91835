/*
 * Event tracker that also starts sign-in or sign-up, each with its source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface ZenithAuthPresenter : AuthEventTracker {

    fun signInZenith(paramSourceScreen: String)
    fun signUpZenith(paramSourceScreen: String)
}
