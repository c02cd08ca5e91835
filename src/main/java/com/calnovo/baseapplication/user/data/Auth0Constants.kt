/*
 * Fixed values used to configure Auth0 web login and tag its logs.
 */
package com.calnovo.baseapplication.user.data

internal object Auth0Constants {
    val TAG: String = Auth0Authenticator::class.java.simpleName
    const val AUTH0_SCOPE = "openid profile"
    const val AUTH0_AUDIENCE = "https://%s/userinfo"
    const val AUTH0_SCHEME = "pling"
}
