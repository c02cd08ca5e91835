/*
 * Reads the device's current screen brightness from system settings as a value in 0..255 and
 * applies a brightness to this activity's window only. In automatic mode the adjustment setting is
 * mapped from -1..1 onto 0..255. Reading falls back to a fixed level when a setting is missing.
 */
@file:JvmName("ActivityExtensionKt")

package com.calnovo.sdk.common.extension

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager

const val MIN_BRIGHTNESS_SCREEN_VALUE = 0f
const val MAX_BRIGHTNESS_SCREEN_VALUE = 255f
const val MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = -1f
const val MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = 1f
const val ADAPTIVE_BRIGHTNESS = "screen_auto_brightness_adj"

fun Activity.getScreenBrightness(): Int {
    return try {
        if (Settings.System.getInt(applicationContext.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            Settings.System.getInt(applicationContext.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS)
        } else {
            var intensity = Settings.System.getFloat(applicationContext.contentResolver,
                ADAPTIVE_BRIGHTNESS)
            // Example: an intensity of 0 maps to 0 + 255 * (0 - (-1)) / 2 = 127.5, which toInt
            // then truncates to 127.
            intensity = scaleValueInRange(
                MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MIN_BRIGHTNESS_SCREEN_VALUE,
                MAX_BRIGHTNESS_SCREEN_VALUE, intensity
            )
            intensity.toInt()
        }
    }catch (e: Settings.SettingNotFoundException) {
        125 // About 50%
    }
}

fun Activity.setScreenBrightness(value: Int) {
    val lp = window.attributes
    // Dividing by 255 turns the 0..255 scale into the window's 0..1 fraction. For example, 127
    // gives about 0.498.
    lp.screenBrightness = (value / MAX_BRIGHTNESS_SCREEN_VALUE)
    window.attributes = lp
}

private fun scaleValueInRange(inMin: Float,
                              inMax: Float,
                              outMin: Float,
                              outMax: Float,
                              value: Float): Float {
    return outMin + (outMax - outMin) * (value - inMin) / (inMax - inMin)
}
