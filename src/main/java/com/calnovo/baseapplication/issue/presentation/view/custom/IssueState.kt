/*
 * Models the states of an issue view as a closed set of cases, so a `when` over IssueState can
 * handle every case without an else branch.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

sealed class IssueState {

    data class ReaderClauseStatus(
        val isUserLogged: Boolean
    ) : IssueState()

    /**
     * Only title lacks a default, so this state can be built from a title alone, and every other
     * field stays null until it is supplied.
     */
    data class SubscriptionStatus(
        val title: String?,
        val regularPeriod: String? = null,
        val regularPrice: String? = null,
        val oldPrice: String? = null,
        val hasVat: Boolean? = null,
        val disclaimerText: String? = null,
        val issuesCount: Int? = null,
        val pricePerIssue: String? = null,
        val offerPeriod: String? = null,
        val offerPrice: String? = null,
        val hasOffer: Boolean? = null,
        val subscriptionPeriodAmount: String? = null,
        val subscriptionPeriodTime: String? = null,
        val description: String? = null
    ) : IssueState()

    data class SingleIssueStatus(
        val title: String?,
        val price: String? = null,
        val hasVat: Boolean? = null,
        val isFree: Boolean? = null
    ) : IssueState()

    /**
     * cancelable is true unless set otherwise.
     */
    data class Loading(
        val cancelable: Boolean = true
    ) : IssueState()

    data class Error(
        val errorType: ErrorType,
        val publicationId: Int? = null,
        val issueId: Int? = null
    ) : IssueState()

    /**
     * Idle carries no data, so one shared instance serves every use, and equality checks on it
     * compare identity.
     */
    object Idle : IssueState()
}
