/*
 * Adapts Firebase Crashlytics to SessionManager: tracking goes through a CrashlyticsLogger, and
 * the callback, logout and session-start hooks do nothing.
 */
package com.calnovo.analytics.domain.repository

import app.analytics.Tracker
import app.crashlytics.CrashlyticsLogger
import analytics4.SessionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CrashlyticsRepositoryImpl : SessionManager {
  private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

  override fun setSessionTimeout(userId: Long) {
    // The user id becomes the Crashlytics user identifier as a decimal string, so 42 becomes "42".
    crashlytics?.setUserId(userId.toString())
  }

  override fun getSessionInfo(): Tracker = CrashlyticsLogger(crashlytics)

  override fun setSessionCallback(callback: ((Int) -> Unit)?) = Unit

  override fun logout() = Unit

  override fun registerSessionStart() = Unit
}
