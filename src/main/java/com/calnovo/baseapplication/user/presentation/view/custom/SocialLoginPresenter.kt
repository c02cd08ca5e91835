/*
 * Event tracker that also starts a login with a named provider.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface SocialLoginPresenter : AuthEventTracker {

    fun socialLogin(provider: String)
}
