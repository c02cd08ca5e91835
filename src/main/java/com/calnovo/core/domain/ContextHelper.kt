/*
 * Routes activity starts, string lookups and installed-package checks through one open class
 * around a Context, so tests can substitute it.
 */
package com.calnovo.core.domain

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Wrapper methods around [Context] intended to be mocked in unit testing.
 */
open class ContextHelper(protected var context: Context) {

    fun startActivity(intent: Intent, options: Bundle? = null) =
        ContextCompat.startActivity(context, intent, options)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context.getString(resId, *formatArgs)

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception
     * becomes false; any other exception propagates.
     */
    fun isPackageInstalled(packageName: String) =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (exception: PackageManager.NameNotFoundException) {
            false
        }
}
