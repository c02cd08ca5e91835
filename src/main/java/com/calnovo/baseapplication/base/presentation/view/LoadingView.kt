/*
 * Loading indicator contract; calling showLoading with no argument passes true.
 */
package com.calnovo.baseapplication.base.presentation.view

interface LoadingView {

    fun showLoading(loading: Boolean = true)

    fun hideLoading()
}
