/*
 * Shows a label that starts the Auth0 flow through an injected presenter and tracks a sign-up
 * click with the source screen. Its title and action text come from string resources set in init.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.calnovo.sdk.R
import javax.inject.Inject

/**
 * Label used to initiate an auth0 sign up flow
 */
class Auth0SignUpLabel(context: Context, paramSourceScreen: String) :
    Auth0SignUpLabelView(context, paramSourceScreen), AuthLabelAction {

    @Inject
    lateinit var presenter: Auth0SignInView

    init {
        // Both resource ids are set before customize runs, so they already hold these values when
        // it is called.
        labelTitleResId = R.string.calnovo_have_account
        labelActionResId = com.audiencemedia.app2445.R.string.sign_up_button
        customize(context, this)
    }

    override val viewType = 5

    override fun onAuthActionLabelClicked() {
        // The sign-up label calls the same signInAuth0 action that the Auth0 sign-in button uses.
        presenter.signInAuth0()
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(com.audiencemedia.app2445.R.string.an_click_sign_up, paramSourceScreen)
    }
}
