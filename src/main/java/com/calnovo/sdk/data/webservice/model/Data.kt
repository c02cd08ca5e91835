package com.calnovo.sdk.data.webservice.model

/**
 * DTO holding a legacy and a current password.
 */
data class Data(
    val legacy_password: String?,
    val password: String?
)
