/*
 * Label view whose init assigns its own title and action resource ids before calling customize
 * with itself as the click action. On a tap it logs a sign-in click through the injected
 * presenter. It then opens the sign-in form fragment when the hosting activity implements the
 * activity-package AuthenticationView, imported as SignInNavigator. Otherwise it calls signInGigya
 * with the source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import com.audiencemedia.app2445.R
import javax.inject.Inject
import ui.extensions.getActivity as findActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView as SignInNavigator

class GigyaAuthLabelView(context: Context, paramSourceScreen: String) :
    GigyaAuthSignInLabel(context, paramSourceScreen),
    AuthLabelAction {

    /**
     * Must be injected before any tap, because reading an uninitialised lateinit property throws.
     */
    @Inject
    lateinit var presenter: GigyaAuthPresenter

    init {
        labelTitleResId = R.string.gigya_already_have_account
        labelActionResId = R.string.gigya_sign_in_button
        customize(context, this)
    }

    override val viewType = 12

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

    override fun onAuthActionLabelClicked() {
        val activity: Activity? = context.findActivity()
        if (activity is SignInNavigator) {
            (activity as SignInNavigator).goToSignInFormFragment()
        } else {
            presenter.signInGigya(paramSourceScreen)
        }
    }
}
