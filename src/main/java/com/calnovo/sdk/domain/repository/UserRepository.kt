/*
 * Exposes each setting as a read-write property. Only accessToken is nullable, so callers must
 * handle a missing token, while every other setting is typed non-null.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/**
 * User, token and reader settings kept by the SDK.
 */
interface UserRepository {
    var newsstandId: Int
    var projectId: Int
    var readerScreenBrightness: Int
    var readerTheme: Int
    var tokenType: String
    var accessToken: String?
    var tokenExpiresAt: Long
    var userId: Long
    var readerFontSize: Float
    var defaultAutoDeleteMode: AutoDeleteMode
    var defaultReaderMode: Int
}
