/*
 * Sealed set of states a subscription page can show; each state carries only its own data, so a
 * `when` over it must handle all six cases.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

import app.subscription.AycrView as SubscriptionOffer

sealed class SubscriptionState {
    object Idle : SubscriptionState()

    object Loading : SubscriptionState()

    data class Loaded(
        val perks: List<String>,
        val aycrView: SubscriptionOffer,
        val termsConditions: String? = null
    ) : SubscriptionState()

    object Empty : SubscriptionState()

    /**
     * The publication and issue ids default to null when not supplied.
     */
    data class InternalError(val error: AycrError, val publicationId: Int? = null, val issueId: Int? = null) : SubscriptionState()

    data class Error(val throwable: Throwable) : SubscriptionState()
}
