/*
 * Callback reporting whether loading a given tab succeeded or failed.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment

import content.feed.Tab

interface LoadCallback {
    fun onSuccess(tab: Tab)
    fun onFailure(tab: Tab)
}
