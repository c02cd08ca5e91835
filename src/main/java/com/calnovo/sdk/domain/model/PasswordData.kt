/*
 * Holds two nullable password strings, either of which may be absent.
 */
package com.calnovo.sdk.domain.model

data class PasswordData(
        val legacy_password: String?,
        val password: String?
)
