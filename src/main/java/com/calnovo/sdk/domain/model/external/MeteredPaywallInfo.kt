/*
 * Pairs call-to-action text with an optional source screen, with no parceling.
 */
package com.calnovo.sdk.domain.model.external

data class MeteredPaywallInfo(
        var actionCtaText: String,
        var sourceScreen: String?,
)
