/*
 * Closed set of states the presenter switches between when clicks arrive.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

internal sealed class ProgressState
