/*
 * Scales dp by screen density and truncates, so 10dp at density 2.625 gives 26.25, which becomes
 * 26px.
 */
package utils

import android.content.Context

/**
 * Converts lengths given in dp into screen pixels.
 */
object DimensionUtils {

    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
}
