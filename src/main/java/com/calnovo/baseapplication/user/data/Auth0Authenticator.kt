/*
 * Starts Auth0 web login from an activity and, on success, passes the access token to the
 * navigator for the next authentication step. The builder sets the custom scheme, an audience
 * built from a domain resource and the scope before start runs. Both failure callbacks only log,
 * so no navigation follows a failed login.
 */
package com.calnovo.baseapplication.user.data

import android.app.Activity
import android.app.Dialog
import android.util.Log
import app.navigation4.Navigator
import com.audiencemedia.app2445.R
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthCallback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.calnovo.baseapplication.user.domain.Auth0AuthenticationRepository
import javax.inject.Inject

class Auth0Authenticator @Inject constructor(
    private val navigator: Navigator
) : Auth0AuthenticationRepository {

    override fun authenticate(activity: Activity) {
        WebAuthProvider.init(activity)
            .withScheme(Auth0Constants.AUTH0_SCHEME)
            .withAudience(
                String.format(
                    Auth0Constants.AUTH0_AUDIENCE,
                    activity.resources.getString(R.string.com_auth0_domain)
                )
            )
            .withScope(Auth0Constants.AUTH0_SCOPE)
            .start(activity, object : AuthCallback {
                override fun onSuccess(credentials: Credentials) {
                    // A null access token becomes an empty string, so navigation still happens.
                    val accessToken = credentials.accessToken.orEmpty()
                    navigator.navigateToPlingAuthentication(accessToken)
                }

                override fun onFailure(dialog: Dialog) {
                    Log.e(Auth0Constants.TAG, "Auth0 Unexpected error")
                }

                override fun onFailure(exception: AuthenticationException) {
                    Log.e(Auth0Constants.TAG, "Auth0 Unexpected error", exception)
                }
            })
    }
}
