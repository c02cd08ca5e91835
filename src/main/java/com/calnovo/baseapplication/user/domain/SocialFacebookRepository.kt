/*
 * Abstracts Facebook session state: checking for a logged-in user and logging out.
 */
package com.calnovo.baseapplication.user.domain

interface SocialFacebookRepository {
    fun isUserLogged() : Boolean
    fun logoutUser()
}
