/*
 * Single-method callback that is handed a SubscriptionView when an option is selected.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import app.subscription.SubscriptionView

interface FilterOptionListener {
    fun onOptionSelected(subscriptionView: SubscriptionView)
}
