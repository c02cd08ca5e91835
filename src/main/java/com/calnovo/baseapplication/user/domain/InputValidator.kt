/*
 * Offers stateless checks: a match against a shared email pattern, an inclusive maximum length,
 * and a whole-string match against a caller-supplied regular expression.
 */
package com.calnovo.baseapplication.user.domain

import validation.ValidationPatterns

/**
 * Checks of form input shared by the sign-in, sign-up and change-password forms.
 */
object InputValidator {

    fun validateEmail(email: String): Boolean = ValidationPatterns.emailPattern.matcher(email).matches()

    fun validateStringLength(text: String, maxLength: Int): Boolean = text.length <= maxLength

    fun validateRegex(text: String, regex: String): Boolean = Regex(regex).matches(text)
}
