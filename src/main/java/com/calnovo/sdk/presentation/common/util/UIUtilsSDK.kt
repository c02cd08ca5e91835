package com.calnovo.sdk.presentation.common.util

import android.content.Context
import android.content.res.Configuration
import android.view.View
import activityutils.closeKeyBoard
import com.calnovo.sdk.R

/**
 * Screen facts the reader screens adapt to.
 */
object UIUtilsSDK {

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.zsdk_isTablet)

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun closeKeyboard(context: Context, view: View?) = context.closeKeyBoard(view)
}
