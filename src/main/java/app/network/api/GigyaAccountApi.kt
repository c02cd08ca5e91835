/*
 * Declares suspending sign-in, registration and password-reset calls; the first two return a
 * GigyaAccountDto and forgotPassword returns nothing.
 */
package app.network.api

import com.calnovo.services.model.response.GigyaAccountDto

interface GigyaAccountApi {
    suspend fun signIn(email: String, password: String): GigyaAccountDto
    suspend fun registerGigyaAccount(email: String, password: String, firstName: String, lastName: String, subscribe: Boolean): GigyaAccountDto
    suspend fun forgotPassword(email: String)
}
