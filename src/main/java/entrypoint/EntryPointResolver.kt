package entrypoint

import android.content.Context

object EntryPointResolver {

    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T {
        // Always resolves against the application context, never the passed context.
        return if_.a_2.a(mf.a_2.a(context.applicationContext), entryPoint)
    }
}
