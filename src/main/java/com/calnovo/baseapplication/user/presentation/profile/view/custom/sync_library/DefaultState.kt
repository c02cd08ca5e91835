/*
 * Marker state in which the button shows its idle sync label.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

internal object DefaultState : ProgressState()
