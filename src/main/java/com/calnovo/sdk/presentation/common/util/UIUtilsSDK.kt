/*
 * Stateless helpers that read the device class from a boolean resource and the orientation from
 * the current configuration, then map both to analytics values. @JvmStatic lets Java callers use
 * them without the INSTANCE field.
 */
package com.calnovo.sdk.presentation.common.util

import android.content.Context
import android.content.res.Configuration
import android.view.View
import activityutils.closeKeyBoard
import analytics2.DeviceType
import analytics2.Orientation
import com.calnovo.sdk.R

/**
 * Screen facts the reader screens adapt to.
 */
object UIUtilsSDK {

    /**
     * Tablet status comes from the zsdk_isTablet resource, so it follows whichever resource
     * qualifier the system selects.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.zsdk_isTablet)

    /**
     * Any orientation other than landscape, including undefined, returns false, so the reader then
     * reports portrait.
     */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun closeKeyboard(context: Context, view: View?) = context.closeKeyBoard(view)

    /** The device type the reader reports: tablet where the resources say so, else mobile. */
    @JvmStatic
    fun getReaderDeviceType(context: Context?): DeviceType =
        if (context != null && isTablet(context)) DeviceType.TabletDeviceType else DeviceType.MobileDeviceType

    /** The orientation the reader reports: landscape where the screen is, else portrait. */
    @JvmStatic
    fun getReaderOrientation(context: Context?): Orientation =
        if (context != null && isLandscape(context)) Orientation.LandscapeOrientation else Orientation.PortraitOrientation
}
