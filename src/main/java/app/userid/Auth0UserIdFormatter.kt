/*
 * Strips a leading "auth0|" from user ids, so "auth0|abc" becomes "abc"; other ids come back
 * unchanged.
 */
package app.userid

import javax.inject.Inject
import javax.inject.Singleton
import app.network.api.StringFormatter

@Singleton
class Auth0UserIdFormatter @Inject constructor() : StringFormatter {

    override fun format(unformattedId: String): String {
        return if (unformattedId.startsWith("auth0|")) {
            unformattedId.removePrefix("auth0|")
        } else {
            unformattedId
        }
    }
}
