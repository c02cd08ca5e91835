/*
 * Returns the PDF passwords for an issue. It uses values cached in EncryptedPreferences when there
 * are any, and otherwise fetches them from CalnovoApi and caches them. The newsstand and user ids
 * come from UserRepository, not from the caller.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.database.EncryptedPreferences
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.toList
import com.calnovo.sdk.data.webservice.model.toPdfPassword
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.UserRepository
import coroutine.retryIO

internal class PdfPasswordRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val userRepository: UserRepository,
    private val encryptedPreferences: EncryptedPreferences
) : PdfPasswordRepository {

    override suspend fun getPdfPassword(issueId: Int): List<String> {
        val issueIdString = issueId.toString()
        // Cache entries are keyed by the issue id as text, which is the same key used when storing
        // below.
        val passwords = encryptedPreferences.getPdfPasswords(issueIdString)
        // Cached passwords are used if present; otherwise they are fetched and cached
        if (passwords.isEmpty()) {
            return retryIO {
                val response = calnovoApi
                    .getPdfPassword(userRepository.newsstandId, issueId, userRepository.userId.toString())
                    .toPdfPassword()
                val responsePasswords = response.pdfPassword.toList()
                // Passwords are stored before they are returned. If the server sends none, an
                // empty list is cached, so the next call fetches again.
                encryptedPreferences.setPdfPasswords(
                    issueIdString,
                    responsePasswords
                )
                responsePasswords
            }
        }
        return passwords
    }
}
