/*
 * Gives the sign-in screen its authentication options as view types and starts the merge of
 * guest-user entitlements. The options come from AuthOptionsInteractor in their configured order,
 * and each string goes through toViewType, which delegates to AuthViewTypeMapper, so overriding
 * toViewType changes every mapped entry. mergeGuestUser hands the interactor call to runTask from
 * BasePresenter with the injected dispatchers, and no state is kept between calls.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor
import mapper.AuthViewTypeMapper
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthFragmentPresenter
import coroutine.CalnovoCoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter

import javax.inject.Inject

class SignInPresenter2 @Inject constructor(
    private val authenticationConfigurationInteractor: AuthOptionsInteractor,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
) : BasePresenter(), AuthFragmentPresenter {

    /**
     * Reads the interactor's property on every call rather than caching it.
     */
    private fun getAuthOptions() = authenticationConfigurationInteractor.authenticationAvailableOptions
    /**
     * Maps each configured auth option string to a view type, keeping the configured order.
     */
    override fun getAuthViewTypeOptions() = getAuthOptions().map(::toViewType)

    /**
     * Runs the guest-user entitlement check as a background task. There is no result or error
     * handler, so its outcome never reaches the view.
     */
    override fun mergeGuestUser(sourceScreen: String) {
        this.runTask(
            task = { guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(sourceScreen) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun toViewType(authOption: String) = AuthViewTypeMapper.toAuthViewType(authOption)
}
