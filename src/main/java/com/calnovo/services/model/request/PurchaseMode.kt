package com.calnovo.services.model.request

/**
 * What the magazine profile is buying: one issue or a subscription. Kept across recreation as a
 * Serializable in the saved state.
 */
enum class PurchaseMode {
    SINGLE_ISSUE,
    SUBSCRIPTION
}
