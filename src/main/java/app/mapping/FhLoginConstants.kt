/*
 * Console-message marker preceding login JSON, and the parser's log tag.
 */
package app.mapping

object FhLoginConstants {
    const val SUCCESS_RESPONSE_KEY = "FH_LOGIN: "
    internal val TAG = FhLoginResponseParser::class.java.simpleName
}
