/*
 * Two constants that a purchase flow branches on, with SINGLE_ISSUE first and SUBSCRIPTION second.
 */
package com.calnovo.services.model.request

/** What a purchase buys: one issue, or a subscription (Google Play queries the matching SKU type). */
enum class PurchaseMode {
    SINGLE_ISSUE,
    SUBSCRIPTION
}
