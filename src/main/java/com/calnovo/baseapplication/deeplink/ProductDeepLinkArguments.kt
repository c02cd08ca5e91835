/*
 * Holds the product id as a Long; getProductId throws if addProducId was never called.
 */
package com.calnovo.baseapplication.deeplink

class ProductDeepLinkArguments : DeepLinkArguments() {

    fun addProducId(productId: Long) {
        arguments["productId"] = productId
    }

    fun getProductId(): Long {
        return arguments["productId"] as Long
    }
}
