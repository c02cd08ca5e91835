package com.calnovo.baseapplication.user.presentation.view.custom

/**
 * Contract for screens that show and hide a loading indicator.
 */
interface LoadingView {

    fun showLoading()
    fun hideLoading()
}
