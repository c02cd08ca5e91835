package com.calnovo.sdk.domain.repository

/**
 * Supplies the passwords used to open an issue's PDF pages; one issue may have several.
 */
interface PdfPasswordRepository {
    /**
     * Get the passwords for a given issue.
     * 
     * @param issueId The ID of the issue.
     * @return A list of passwords.
     */
    suspend fun getPdfPassword(
        issueId: Int
    ): List<String>
}
