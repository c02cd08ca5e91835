package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import javax.inject.Inject
import ui.extensions.getActivity as findActivity

/**
 * Component responsible for Zenith sign in action.
 * @param context A [Context] value with context for this component
 * @param paramSourceScreen A [String] value with the source screen that calls [ZenithSignInButtonView]
 */
class ZenithSignInButton(context: Context, paramSourceScreen: String)
    : ZenithSignInButtonView(context, paramSourceScreen), AuthButtonAction {

    @Inject
    lateinit var presenter: ZenithAuthPresenter

    init {
        customize(context, this)
    }

    /**
     * Distinct view type number for this button; 0 here.
     */
    override val viewType = 0

    override fun onAuthLoginClicked() {
        (context.findActivity() as? AuthenticationView)?.apply {
            goToSignInFormFragment()
        } ?: presenter.signInZenith(paramSourceScreen)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }
}
