/*
 * Checks how AuthOptionsInteractor turns the configured auth option names into lists of view type
 * numbers for the sign-in screen and the two sign-up forms. The interactor helper builds a
 * ConfigurationRepository that delegates everything to ResourceAppConfig except getAuthOptions,
 * which returns the given names. The string provider reads the same Robolectric resources.
 */
package com.calnovo.baseapplication.user.domain

import android.app.Application
import app.resources5.ResourceStringProvider
import app.settings.ResourceAppConfig
import config.ConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J56, J61: the sign-in options list and the sign-up links follow the configured auth options. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthOptionsInteractorTest {

    private fun interactor(vararg options: String): AuthOptionsInteractor {
        val resources = RuntimeEnvironment.getApplication().resources
        // Kotlin class delegation: every member that is not overridden is forwarded to
        // ResourceAppConfig.
        val config = object : ConfigurationRepository by ResourceAppConfig(resources, null) {
            override fun getAuthOptions() = options.toList()
        }
        return AuthOptionsInteractor(config, ResourceStringProvider(resources))
    }

    @Test
    fun signInOptionsKeepKnownLabelsInOrderAndAddOneSignUpLink() {
        // "signin_label" already offers sign-up, so no extra link; unknown options are dropped.
        assertEquals(listOf(8, 1, 2), interactor("signin_label", "signup", "facebook", "x", "auth0").authViewTypeSignInOptions)
        // The configured order is kept: facebook's value comes before signup's.
        assertEquals(listOf(1, 8), interactor("facebook", "signup").authViewTypeSignInOptions)
        assertEquals(listOf(12), interactor("gigya_signup").authViewTypeSignInOptions)
        // Plain sign-up wins over the Gigya link.
        assertEquals(listOf(8), interactor("signup", "gigya_signup").authViewTypeSignInOptions)
    }

    @Test
    fun signUpFormsOfferTheirLinkOnlyWhenConfigured() {
        val both = interactor("signup", "gigya_signup")
        // With both sign-up names configured, each form gets its own single value.
        assertEquals(listOf(9), both.authViewTypeSignUpZenith)
        assertEquals(listOf(13), both.authViewTypeSignUpGigya)
        // Without signup, that form's list is empty.
        assertEquals(emptyList<Int>(), interactor("facebook").authViewTypeSignUpZenith)
    }
}
