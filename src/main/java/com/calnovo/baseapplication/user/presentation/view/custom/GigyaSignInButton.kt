package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import javax.inject.Inject
import ui.extensions.getActivity as findActivity

/**
 * Button used to initialize a Gigya sign in action.
 * @param context A [Context] value with the context
 * @param paramSourceScreen A [String] value with the source screen that calls [GigyaSignInButtonView]
 */
class GigyaSignInButton(context: Context, paramSourceScreen: String)
    : GigyaSignInButtonView(context, paramSourceScreen), AuthButtonAction {

    @Inject
    lateinit var presenter: GigyaAuthPresenter

    init {
        customize(context, this)
    }

    /**
     * Distinct view type number for this button; 11 here.
     */
    override val viewType = 11

    override fun onAuthLoginClicked() {
        (context.findActivity() as? AuthenticationView)?.apply {
            goToSignInFormFragment()
        } ?: presenter.signInGigya(paramSourceScreen)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }
}
