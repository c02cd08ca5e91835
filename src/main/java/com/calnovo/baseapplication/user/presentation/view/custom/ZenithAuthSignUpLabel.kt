package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import com.calnovo.sdk.R
import javax.inject.Inject
import ui.extensions.getActivity as findActivity

/**
 * Component responsible for Zenith authentication action.
 * @param context A [Context] value with the context
 * @param paramSourceScreen A [String] value with the source screen that calls [ZenithSignUpLabelView]
 */
class ZenithAuthSignUpLabel(context: Context, paramSourceScreen: String) :
        ZenithSignUpLabelView(context, paramSourceScreen), AuthLabelAction {

    @Inject
    lateinit var presenter: ZenithAuthPresenter

    init {
        // Title string comes from the sdk R, the action string from the app R.
        labelTitleResId = R.string.calnovo_have_account
        labelActionResId = com.audiencemedia.app2445.R.string.sign_up_button
        customize(context, this)
    }

    /**
     * Distinct view type number for this label; 9 here.
     */
    override val viewType = 9

    override fun onAuthActionLabelClicked() {
        (context.findActivity() as? AuthenticationView)?.apply {
            goToSignUpFormFragment()
        } ?: presenter.signUpZenith(paramSourceScreen)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(com.audiencemedia.app2445.R.string.an_click_sign_up, paramSourceScreen)
    }
}
