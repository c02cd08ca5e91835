/*
 * With no SerializedName, Gson matches the constant names themselves against the server text.
 */
package com.calnovo.services.model.response

/**
 * Status of an all-access bundle in access validations; the server sends it as "ACTIVE" or
 * "INACTIVE".
 */
enum class BundleStatus {
    ACTIVE,
    INACTIVE
}
