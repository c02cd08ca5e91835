/*
 * Defines the sign-up contract for implementations, adding sign-up-specific checks and resource
 * lookups to AuthFormValidator.
 */
package com.calnovo.baseapplication.user.domain.signup

import com.calnovo.baseapplication.user.domain.AuthFormValidator
import com.calnovo.baseapplication.user.domain.AuthTextKey

interface SignUpInteractor : AuthFormValidator {

  suspend fun currentNewsstandRequiresExplicitConsent(): Boolean

  suspend fun doSignUp(email: String, password: String, optIn: Boolean, phone: String, firstName: String?, lastName: String?)

  override fun getProperAuthOptions(): List<@JvmSuppressWildcards Int>

  /**
   * Exact, case-sensitive comparison with no trimming, so "abc" and "abc " do not match.
   */
  fun matchPasswords(password: String, passwordConfirmation: String): Boolean {
    return password == passwordConfirmation
  }

  fun overrideLegalText(): Int?

  fun overrideOptInText(): Int?

  override fun overrideTexts(): Map<@JvmSuppressWildcards AuthTextKey, Int>

  fun passwordValidationRule(): Int

  /**
   * These overrides only forward to the AuthFormValidator defaults, so the email, empty-text and
   * password checks behave exactly as they do there.
   */
  override fun validateEmail(email: String): Boolean {
    return super.validateEmail(email)
  }

  override fun validateEmailLength(email: String): Boolean {
    return super.validateEmailLength(email)
  }

  /**
   * Whitespace-only input such as "  " fails because the value is trimmed before the emptiness
   * check.
   */
  fun validateFirstName(firstName: String): Boolean {
    return firstName.trim().isNotEmpty()
  }

  fun validateLastName(lastName: String): Boolean {
    return lastName.trim().isNotEmpty()
  }

  override fun validateNotEmpty(text: String): Boolean {
    return super.validateNotEmpty(text)
  }

  override fun validatePassword(password: String, regex: String): Boolean {
    return super.validatePassword(password, regex)
  }
}
