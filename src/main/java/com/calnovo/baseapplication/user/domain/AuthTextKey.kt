package com.calnovo.baseapplication.user.domain

/**
 * Keys for screen-specific text overrides, mapped by overrideTexts to string resources; objects
 * make keys compare by identity.
 */
sealed class AuthTextKey {
    object AlreadyHaveAccount : AuthTextKey()
    object ContinueButton : AuthTextKey()
    object CreateAccount : AuthTextKey()
    object EmailHint : AuthTextKey()
    object ForgotPassword : AuthTextKey()
    object Header : AuthTextKey()
    object Intro : AuthTextKey()
    object NewsletterOptIn : AuthTextKey()
    object PasswordHint : AuthTextKey()
    object PrivacyPolicy : AuthTextKey()
    object SignInButton : AuthTextKey()
    object SignInSubtitle : AuthTextKey()
    object SignInTitle : AuthTextKey()
    object SignUpButton : AuthTextKey()
    object SignUpSubtitle : AuthTextKey()
    object SignUpTitle : AuthTextKey()
}
