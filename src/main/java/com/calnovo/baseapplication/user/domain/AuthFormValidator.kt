/*
 * Supplies default form checks backed by InputValidator, capping email length at 50, and leaves
 * implementers to provide text overrides and auth options.
 */
package com.calnovo.baseapplication.user.domain

interface AuthFormValidator {

    fun validateEmail(email: String) = InputValidator.validateEmail(email)

    fun validateEmailLength(email: String) = InputValidator.validateStringLength(email, 50)

    fun validatePassword(password: String, regex: String) = InputValidator.validateRegex(password, regex)

    /**
     * Whitespace-only text counts as empty.
     */
    fun validateNotEmpty(text: String) = text.trim().isNotEmpty()

    fun overrideTexts(): Map<AuthTextKey, Int>

    fun getProperAuthOptions(): List<Int>
}
