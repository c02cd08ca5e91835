/*
 * Rendering callbacks the presenter uses to show each progress state.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

interface ProgressButtonView {
    fun showDefaultState()
    fun showSyncState()
}
