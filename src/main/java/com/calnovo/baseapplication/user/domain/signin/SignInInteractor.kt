/*
 * Contract for one sign-in backend: form options and text overrides from AuthFormValidator, plus a
 * suspending email and password sign-in.
 */
package com.calnovo.baseapplication.user.domain.signin

import com.calnovo.baseapplication.user.domain.AuthFormValidator
import com.calnovo.baseapplication.user.domain.AuthTextKey

interface SignInInteractor : AuthFormValidator {
    override fun getProperAuthOptions(): List<Int>
    override fun overrideTexts(): Map<AuthTextKey, Int>

    suspend fun signIn(email: String, password: String)
}
