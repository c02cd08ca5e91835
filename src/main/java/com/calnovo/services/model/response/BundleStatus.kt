package com.calnovo.services.model.response

/** The state of an all-access bundle, sent as "ACTIVE" / "INACTIVE". */
enum class BundleStatus {
    ACTIVE,
    INACTIVE
}
