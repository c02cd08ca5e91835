/*
 * Label view whose init takes its title string from the SDK resources and its action string from
 * the app resources, then calls customize with itself as the action. A tap logs a sign-in click
 * through the injected presenter. It then opens the sign-in form fragment if the hosting activity
 * implements SignInNavigator, the activity-package AuthenticationView. If not, it calls
 * signInZenith for the source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import com.audiencemedia.app2445.R
import javax.inject.Inject
import ui.extensions.getActivity as findActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView as SignInNavigator

class ZenithAuthLabelView(context: Context, paramSourceScreen: String) :
    ZenithAuthSignInLabel(context, paramSourceScreen),
    AuthLabelAction {

    @Inject
    lateinit var presenter: ZenithAuthPresenter

    init {
        labelTitleResId = com.calnovo.sdk.R.string.calnovo_already_have_account
        labelActionResId = R.string.sign_in_button
        customize(context, this)
    }

    override val viewType = 8

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

    override fun onAuthActionLabelClicked() {
        val activity: Activity? = context.findActivity()
        if (activity is SignInNavigator) {
            (activity as SignInNavigator).goToSignInFormFragment()
        } else {
            presenter.signInZenith(paramSourceScreen)
        }
    }
}
