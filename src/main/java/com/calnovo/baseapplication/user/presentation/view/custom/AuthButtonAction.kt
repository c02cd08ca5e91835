/*
 * Callbacks AuthButtonView runs on each click, trackEvent first, then onAuthLoginClicked.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthButtonAction {

    fun trackEvent(paramSourceScreen: String)
    fun onAuthLoginClicked()
}
