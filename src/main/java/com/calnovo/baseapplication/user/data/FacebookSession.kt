/*
 * Maps the Facebook SDK's global login state to the social repository, checking SDK initialization
 * before each use.
 */
package com.calnovo.baseapplication.user.data

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.calnovo.baseapplication.user.domain.SocialFacebookRepository
import javax.inject.Inject

class FacebookSession @Inject constructor() : SocialFacebookRepository {

    /**
     * True when the SDK is not initialized, or when a current access token exists.
     */
    override fun isUserLogged(): Boolean =
        !FacebookSdk.isInitialized() || AccessToken.getCurrentAccessToken() != null

    override fun logoutUser() {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut()
        }
    }
}
