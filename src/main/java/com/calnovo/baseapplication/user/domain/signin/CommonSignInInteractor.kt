/*
 * Records a completed sign-in across local storage, the SDK, the session and analytics. Subclasses
 * can reach the repositories through the protected properties. decorateSignIn is the single entry
 * point and expects a server user DTO plus a tracker string.
 */
package com.calnovo.baseapplication.user.domain.signin

import analytics4.AnalyticsTracker
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.baseapplication.domain.mapper.convertUserResponseDto
import com.calnovo.services.model.response.UserResponseDto
import data.AuthenticationDatabaseRepository
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import user.AccessLevel
import user.UserSession

open class CommonSignInInteractor @Inject constructor(
    protected var authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    protected var userManagerRepository: UserSession,
    protected var newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val analyticsTrackerManager: AnalyticsTrackerManager
) {

    /**
     * The steps run in order with no rollback. The user row is saved before the SDK and the
     * session learn the id, so an exception from signIn leaves a saved user while the session is
     * unchanged. The tracker value is stored through setUserEmail.
     */
    suspend fun decorateSignIn(userDto: UserResponseDto, tracker: String) {
        val user = convertUserResponseDto(userDto)
        authenticationDatabaseRepository.saveUser(user)
        calnovoSdkInteractor.signIn(userDto.id)
        userManagerRepository.setUserId(userDto.id)
        userManagerRepository.setAccessLevel(AccessLevel.USER)
        userManagerRepository.setUserEmail(tracker)
        calnovoAnalyticsRepository.setUserId(userDto.id)
        analyticsTrackerManager.login(userDto.id)
    }
}
