package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import javax.inject.Inject
import ui.extensions.getActivity as findActivity

/**
 * Authentication button used to initialize FH Sign up.
 * @param context A [Context] value with the context
 * @param paramSourceScreen A [String] value with the source screen that calls [FHSignUpButtonView]
 */
class FHSignUpButton(context: Context, paramSourceScreen: String) : FHSignUpButtonView(context, paramSourceScreen), AuthButtonAction {

    @Inject
    lateinit var presenter: SignUpActions

    init {
        // The text id set here is fh_sign_in_button, on the sign up button.
        buttonTextResId = R.string.fh_sign_in_button
        customize(context, this)
    }

    override val viewType = 7

    override fun onAuthLoginClicked() {
        (context.findActivity() as? AuthenticationView)?.apply {
            goToPartialSignUpFragment()
        } ?: presenter.partialSignInFH(paramSourceScreen)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_fh_sign_up, paramSourceScreen)
    }
}
