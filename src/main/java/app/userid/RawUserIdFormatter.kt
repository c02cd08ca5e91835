/*
 * Hands back the unformatted id itself, with no character altered or removed.
 */
package app.userid

import javax.inject.Inject
import javax.inject.Singleton
import app.network.api.StringFormatter

@Singleton
class RawUserIdFormatter @Inject constructor() : StringFormatter {
    override fun format(unformattedId: String) = unformattedId
}
