/*
 * Passwords are keyed by issue id as a string and are read and written as a whole list.
 */
package com.calnovo.sdk.data.database

/**
 * Encrypted store of the PDF passwords of each issue.
 */
interface EncryptedPreferences {
    fun getPdfPasswords(issueId: String): List<String>
    fun setPdfPasswords(issueId: String, passwords: List<String>)
}
