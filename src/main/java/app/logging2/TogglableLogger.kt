/*
 * An OkHttp logging sink that can be switched on, off or reset.
 */
package app.logging2

import okhttp3.logging.HttpLoggingInterceptor

interface TogglableLogger : HttpLoggingInterceptor.Logger {
    fun reset()
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
}
