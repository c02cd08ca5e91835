package util

import android.content.Context

/**
 * Converts a length given in dp (as the web view's selection positions are) into screen pixels.
 */
fun Int.convertToDp(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
