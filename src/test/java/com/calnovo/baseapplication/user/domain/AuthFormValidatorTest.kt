/*
 * Checks the validation methods that come with AuthFormValidator, called through an anonymous
 * object that supplies only its two abstract members, both empty.
 */
package com.calnovo.baseapplication.user.domain

import android.app.Application
import com.audiencemedia.app2445.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J61, J62, J63: the checks the sign-up, forgot-password and change-password forms run before sending. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFormValidatorTest {

    private val validator = object : AuthFormValidator {
        override fun overrideTexts(): Map<AuthTextKey, Int> = emptyMap()
        override fun getProperAuthOptions(): List<Int> = emptyList()
    }

    @Test
    fun emailMustBeWellFormedAndAtMostFiftyCharacters() {
        assertTrue(validator.validateEmail("ann@test.io"))
        assertFalse(validator.validateEmail("ann@"))
        // 42 characters plus the 8 of "@test.io" make 50, the longest accepted length; one more
        // character makes 51, which fails.
        assertTrue(validator.validateEmailLength("a".repeat(42) + "@test.io"))
        assertFalse(validator.validateEmailLength("a".repeat(43) + "@test.io"))
        // A string of only spaces counts as empty.
        assertFalse(validator.validateNotEmpty("   "))
    }

    @Test
    fun passwordMustMatchTheConfiguredRule() {
        // The rule is read from the app's string resources, so this test follows whatever pattern
        // is configured there.
        val rule = RuntimeEnvironment.getApplication().getString(R.string.password_rule)
        assertTrue(validator.validatePassword("Passw0rd!", rule))
        assertFalse(validator.validatePassword("abc", rule))
    }
}
