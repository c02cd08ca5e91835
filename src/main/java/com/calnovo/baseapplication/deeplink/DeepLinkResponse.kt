package com.calnovo.baseapplication.deeplink

/**
 * screenId selects the route in DeepLinkPresenter and fixes which arguments subclass is expected.
 */
data class DeepLinkResponse(
    val screenId: Int,
    val deepLinkArguments: DeepLinkArguments
)
