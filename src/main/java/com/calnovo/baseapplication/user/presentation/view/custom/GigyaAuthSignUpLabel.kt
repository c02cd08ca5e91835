package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import javax.inject.Inject
import ui.extensions.getActivity as findActivity

/**
 * Component responsible for Gigya authentication action.
 * @param context A [Context] value with the context
 * @param paramSourceScreen A [String] value with the source screen that calls [GigyaSignUpLabelView]
 */
class GigyaAuthSignUpLabel(context: Context, paramSourceScreen: String) : GigyaSignUpLabelView(context, paramSourceScreen),
    AuthLabelAction {

    @Inject
    lateinit var presenter: GigyaAuthPresenter

    init {
        labelTitleResId = R.string.gigya_dont_have_account
        labelActionResId = R.string.gigya_sign_up_button
        // Runs after the resource ids are set, since customize reads them to build the label.
        customize(context, this)
    }

    /**
     * Each auth component returns a distinct view type number; this label uses 13.
     */
    override val viewType = 13

    override fun onAuthActionLabelClicked() {
        (context.findActivity() as? AuthenticationView)?.apply {
            goToSignUpFormFragment()
        } ?: presenter.signUpGigya(paramSourceScreen)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
    }
}
