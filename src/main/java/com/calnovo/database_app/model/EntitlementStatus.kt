/*
 * Ordinals run from 0 to 3; reordering constants changes what stored values mean.
 */
package com.calnovo.database_app.model

/** An entitlement's status as the backend numbers it; the library stores the ordinal. */
enum class EntitlementStatus {
    INACTIVE,
    ACTIVE,
    ARCHIVED,
    REVOKED
}
