/*
 * Callers pass a URI to start navigation, can cancel a running task, and must call onDestroy when
 * the view goes away.
 */
package com.calnovo.baseapplication.deeplink

import android.net.Uri
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * Resolves deep link URIs into navigation.
 */
interface DeepLinkPresenterContract : Presenter {

    fun checkDeepLinkNavigation(uri: Uri)

    fun cancelTask(deepLinkAction: CalnovoTask)

    override fun onDestroy()

}
