/*
 * Keeps deep-link arguments in a string-keyed map that subclasses read and write.
 */
package com.calnovo.baseapplication.deeplink

open class DeepLinkArguments {
    protected var arguments = mutableMapOf<String, Any>()
}
