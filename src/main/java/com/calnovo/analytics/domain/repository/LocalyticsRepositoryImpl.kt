/*
 * Maps SessionManager calls onto Localytics. A user id logs a customer in under a prefixed id, and
 * logout tags the customer out. Session start triggers in-app messages, and level callbacks are
 * registered through PushNotificationHelper.
 */
package com.calnovo.analytics.domain.repository

import analytics4.SessionManager
import analytics5.LocalyticsAnalytics
import android.app.Application
import com.localytics.androidx.Customer
import com.localytics.androidx.Localytics
import java.util.Locale
import app.res.drawable.PushNotificationHelper
import user.UserSession

internal class LocalyticsRepositoryImpl(
    private val application: Application,
    private val userManagerRepository: UserSession
) : SessionManager {

  override fun setSessionTimeout(userId: Long) {
    val customerBuilder = Customer.Builder()
    // For example, userId 42 gives "user_42"; the digits follow the default locale.
    val customerId = String.format(Locale.getDefault(), "user_%1\$d", userId)
    Localytics.tagCustomerLoggedIn(customerBuilder.setCustomerId(customerId).build(), "Native", null)
  }

  override fun setSessionCallback(callback: ((Int) -> Unit)?) {
    // A null callback is replaced by the no-op listener, so the helper always receives a non-null
    // function.
    PushNotificationHelper.registerLevelListener(
        application, userManagerRepository, callback ?: NoOpLevelListener
    )
  }

  override fun getSessionInfo(): LocalyticsAnalytics = LocalyticsAnalytics(application)

  override fun logout() {
    Localytics.tagCustomerLoggedOut(null)
  }

  override fun registerSessionStart() {
    Localytics.triggerInAppMessagesForSessionStart()
  }

  // Used when no callback is supplied
  private object NoOpLevelListener : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
  }

}
