/*
 * Adding or reordering constants shifts ordinals and so changes the meaning of stored values.
 */
package com.calnovo.sdk.domain.model

/**
 * Download state of an issue; the ordinal is what the issues table stores.
 */
enum class DownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    PAUSED,
    DOWNLOADED,
    ERROR,
    NOT_ALLOWED
}
