package com.calnovo.sdk.presentation.common.util

import android.content.Context
import android.content.res.Configuration

/**
 * Screen facts the SDK and the app screens ask for.
 */
object UIUtilsSDK {

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
