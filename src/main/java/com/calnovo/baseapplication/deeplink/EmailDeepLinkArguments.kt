/*
 * Holds the email for a prefilled sign-up deep link; getEmail throws if no email was added.
 */
package com.calnovo.baseapplication.deeplink

class EmailDeepLinkArguments : DeepLinkArguments() {

    fun addEmail(email: String) {
        arguments["email"] = email
    }

    fun getEmail(): String {
        return arguments["email"] as String
    }
}
