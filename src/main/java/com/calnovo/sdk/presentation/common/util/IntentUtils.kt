/*
 * Picks PendingIntent flags that update an existing intent's extras, adding FLAG_IMMUTABLE from
 * API 23 (M) onward.
 */
package com.calnovo.sdk.presentation.common.util

import android.app.PendingIntent
import android.os.Build

internal object IntentUtils {
    val flagUpdateCurrent: Int
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
}
