/*
 * Publication id stored as a Long; reading it throws if never added.
 */
package com.calnovo.baseapplication.deeplink

class SubscriptionDeepLinkArguments : DeepLinkArguments() {
    val publicationId get() = arguments["publicationId"] as Long

    fun addPublicationId(publicationId: Long) { this.arguments.put("publicationId", publicationId) }
}
