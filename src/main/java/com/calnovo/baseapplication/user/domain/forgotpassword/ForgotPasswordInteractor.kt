package com.calnovo.baseapplication.user.domain.forgotpassword

import com.calnovo.baseapplication.user.domain.AuthFormValidator

interface ForgotPasswordInteractor : AuthFormValidator {
    /**
     * Implementations send the reset request and then track it; a failed request throws before
     * tracking.
     */
    suspend fun forgotPassword(email: String)

    /**
     * Override a String ResId to replace original one
     */
    fun overridePasswordSuccessMessage(): Int? = null
}
