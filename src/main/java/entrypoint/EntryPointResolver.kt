/*
 * Fetches a Hilt entry point from the application reachable through any given Context.
 */
package entrypoint

import android.content.Context

object EntryPointResolver {

    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T {
        return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext), entryPoint)
    }
}
