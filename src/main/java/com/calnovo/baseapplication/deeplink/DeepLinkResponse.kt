package com.calnovo.baseapplication.deeplink

/**
 * type selects the route in DeepLinkPresenter and fixes which arguments subclass is expected.
 */
data class DeepLinkResponse(
    val type: Int,
    val arguments: DeepLinkArguments
)
