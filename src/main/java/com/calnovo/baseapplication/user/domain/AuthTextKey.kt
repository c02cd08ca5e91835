/*
 * Defines a closed set of singleton keys that name the texts on the authentication screens;
 * AuthFormValidator.overrideTexts maps them to integer values. Because each key is an object in a
 * sealed class, it is a single instance, so the keys work as map keys and an exhaustive when over
 * them needs no else branch.
 */
package com.calnovo.baseapplication.user.domain

sealed class AuthTextKey {
    object ActionButton : AuthTextKey()
    object AlreadyHaveAccount : AuthTextKey()
    object BodyText : AuthTextKey()
    object ConfirmPasswordHint : AuthTextKey()
    object ContinueButton : AuthTextKey()
    object CreateAccount : AuthTextKey()
    object Description : AuthTextKey()
    object EmailHint : AuthTextKey()
    object FirstNameHint : AuthTextKey()
    object ForgotPassword : AuthTextKey()
    object ForgotPasswordLabel : AuthTextKey()
    object Header : AuthTextKey()
    object Intro : AuthTextKey()
    object LastNameHint : AuthTextKey()
    object NewsletterOptIn : AuthTextKey()
    object PasswordHint : AuthTextKey()
    object PrivacyPolicy : AuthTextKey()
    object SignInButton : AuthTextKey()
    object SignInSubtitle : AuthTextKey()
    object SignInText : AuthTextKey()
    object SignInTitle : AuthTextKey()
    object SignUpButton : AuthTextKey()
    object SignUpSubtitle : AuthTextKey()
    object SignUpTitle : AuthTextKey()
    object SubmitButton : AuthTextKey()
    object SuccessMessage : AuthTextKey()
    object Title : AuthTextKey()
}
