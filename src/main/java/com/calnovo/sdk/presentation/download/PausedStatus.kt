/*
 * The two reasons the downloader can give for pausing a download.
 */
package com.calnovo.sdk.presentation.download

/**
 * Why a download was paused.
 */
enum class PausedStatus {
    MOBILE_DATA_NOT_ENABLED,
    NO_INTERNET_CONNECTION
}
