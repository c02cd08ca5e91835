/*
 * Shows a button that starts Auth0 sign-in through an injected presenter and tracks the click with
 * the source screen. Its init hands this object to customize as the button's action handler.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.audiencemedia.app2445.R
import javax.inject.Inject

/**
 * Button used to initiate an auth0 sign in flow
 */
class Auth0SignInButton(context: Context, paramSourceScreen: String) :
    Auth0SignInButtonView(context, paramSourceScreen), AuthButtonAction {

    /**
     * Must be injected before the first click or tracked event, since it is lateinit.
     */
    @Inject
    lateinit var presenter: Auth0SignInView

    init {
        customize(context, this)
    }

    override val viewType = 2

    override fun onAuthLoginClicked() {
        presenter.signInAuth0()
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }
}
