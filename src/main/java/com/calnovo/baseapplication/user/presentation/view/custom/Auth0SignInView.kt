/*
 * Declares the Auth0 sign-in action, plus the event tracking inherited from AuthEventTracker.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface Auth0SignInView: AuthEventTracker {

    fun signInAuth0()
}
