/*
 * Case-sensitive exact match on the option string; values 3, 4 and 6 are not produced here.
 */
package mapper

/**
 * Maps a configured auth option to the view type of the button or label that offers it; the
 * numbers are those the auth views report from getViewType. An unknown option gives -1.
 */
object AuthViewTypeMapper {

    fun toAuthViewType(authOption: String): Int =
        when (authOption) {
            "signin" -> 0
            "facebook" -> 1
            "auth0" -> 2
            "auth0_label" -> 5
            "fh_signup" -> 7
            "signin_label" -> 8
            "signup" -> 9
            "fh_signin" -> 10
            "gigya" -> 11
            "gigya_signin_label" -> 12
            "gigya_signup" -> 13
            else -> -1
        }
}

/**
 * Extension form of the same lookup, e.g. "gigya".toAuthViewType() gives 11 and "Gigya" gives -1.
 */
fun String.toAuthViewType(): Int = AuthViewTypeMapper.toAuthViewType(this)
