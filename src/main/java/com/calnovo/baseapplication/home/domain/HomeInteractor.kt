/*
 * Thin domain facade for the home screen that passes login checks to the user session and
 * session-start tracking to the analytics manager, adding no logic of its own.
 */
package com.calnovo.baseapplication.home.domain

import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager
import user.UserSession
import javax.inject.Inject

class HomeInteractor @Inject constructor(
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val userManagerRepository: UserSession
) {

    fun isUserLogged() = userManagerRepository.isUserLogged()

    fun registerSessionStart() = analyticsTrackerManager.registerSessionStart()
}
