/*
 * Exposes the platform's Patterns.EMAIL_ADDRESS unchanged as the email check.
 */
package validation

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The patterns the sign-in and sign-up forms check their input against.
 */
object ValidationPatterns {

    val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
}
