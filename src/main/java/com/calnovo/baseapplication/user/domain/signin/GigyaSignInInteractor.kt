/*
 * Signs a user in through the Gigya account API and turns the result into an app session. The uid,
 * signature timestamp and uid signature from the Gigya response go to
 * GigyaAuthenticationInteractor.signup. That call's result goes, with a sign-in type string, to
 * CommonSignInInteractor.decorateSignIn. The class also supplies the Gigya auth view types and
 * Gigya-specific text resources for the sign-in form.
 */
package com.calnovo.baseapplication.user.domain.signin

import android.app.Application
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.signup.GigyaAuthenticationInteractor
import app.network.api.GigyaAccountApi
import coroutine.retryIO
import javax.inject.Inject

class GigyaSignInInteractor @Inject constructor(
    private val application: Application,
    private val authenticationConfigurationInteractor: AuthOptionsInteractor,
    private val gigyaAuthenticationService: GigyaAccountApi,
    private val gigyaAuthenticationInteractor: GigyaAuthenticationInteractor,
    private val commonSignInInteractor: CommonSignInInteractor
) : SignInInteractor {

    override fun getProperAuthOptions() =
        authenticationConfigurationInteractor.authViewTypeSignUpGigya

    override suspend fun signIn(email: String, password: String) {
        // Resolved once before the retry block, so every attempt passes the same sign-in type.
        val signInType = application.getString(R.string.an_value_sign_in_type_gigya)

        // The API sign-in, the signup exchange and the decoration all sit inside one retryIO
        // block.
        retryIO {
            gigyaAuthenticationService
                .signIn(email, password)
                .let {
                    // Each !! throws NullPointerException if that field of the sign-in response is
                    // null, and then signup is never called.
                    gigyaAuthenticationInteractor.signup(
                        it.uid!!,
                        it.signatureTimestamp!!.toString(),
                        it.uidSignature!!
                    )
                }.let {
                    commonSignInInteractor.decorateSignIn(it, signInType)
                }
        }
    }

    /**
     * Declared as HashMap, which still satisfies the interface's Map return type; six form text
     * keys point to Gigya string resources.
     */
    override fun overrideTexts(): HashMap<AuthTextKey, Int> =
        hashMapOf(
            AuthTextKey.SignInTitle to R.string.gigya_sign_in_title,
            AuthTextKey.SignInText to R.string.gigya_sign_in_text,
            AuthTextKey.SignInButton to R.string.gigya_sign_in_button,
            AuthTextKey.EmailHint to R.string.gigya_email_hint,
            AuthTextKey.PasswordHint to R.string.gigya_password_hint,
            AuthTextKey.ForgotPasswordLabel to R.string.gigya_forgot_password_label
        )
}
