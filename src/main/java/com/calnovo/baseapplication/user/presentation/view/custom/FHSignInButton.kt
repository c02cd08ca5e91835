package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.audiencemedia.app2445.R
import javax.inject.Inject

/**
 * Authentication button used to initialize FH Sign in.
 * @param context A [Context] value with the context
 * @param paramSourceScreen A [String] value with the source screen that calls [FHSignInButtonView]
 */
class FHSignInButton(context: Context, paramSourceScreen: String) : FHSignInButtonView(context, paramSourceScreen), AuthButtonAction {

    @Inject
    lateinit var presenter: FHSignInView

    init {
        buttonTextResId = R.string.sign_in_button
        customize(context, this)
    }

    /**
     * Distinct view type number for this button; 10 here.
     */
    override val viewType = 10

    override fun onAuthLoginClicked() {
        // The presenter always handles the sign in, whatever activity hosts the button.
        presenter.signInFH(paramSourceScreen)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_fh_sign_in, paramSourceScreen)
    }
}
