/*
 * Log tag for SplashActivity, taken from its simple class name.
 */
package com.calnovo.baseapplication.splash.presentation.activity

val TAG = SplashActivity::class.java.simpleName
