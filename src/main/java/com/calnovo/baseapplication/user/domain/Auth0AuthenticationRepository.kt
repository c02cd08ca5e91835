/*
 * Declares the single hook that starts Auth0 authentication from an activity.
 */
package com.calnovo.baseapplication.user.domain

import android.app.Activity

interface Auth0AuthenticationRepository {

    fun authenticate(activity: Activity)
}
