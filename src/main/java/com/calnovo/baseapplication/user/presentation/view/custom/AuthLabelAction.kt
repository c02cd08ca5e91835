/*
 * Callbacks AuthLabelView runs on a tap, trackEvent before onAuthActionLabelClicked.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthLabelAction {

    fun trackEvent(paramSourceScreen: String)
    fun onAuthActionLabelClicked()
}
