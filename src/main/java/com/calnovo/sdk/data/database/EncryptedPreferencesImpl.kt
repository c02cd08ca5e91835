/*
 * Keeps per-issue PDF password lists in an encrypted SharedPreferences file keyed by issue id; the
 * file and its AES256-GCM master key are set up once at construction.
 */
package com.calnovo.sdk.data.database

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedPreferencesImpl(
    application: Application
) : EncryptedPreferences {

    private val sharedPreferences: SharedPreferences = run {
        val mainKeyAlias =
            MasterKey.Builder(application.applicationContext, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        EncryptedSharedPreferences.create(
            application.applicationContext,
            PREF_FILE_NAME,
            mainKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * A missing key gives an empty list; the stored set keeps no order.
     */
    override fun getPdfPasswords(issueId: String) =
        sharedPreferences.getStringSet(issueId, emptySet())?.toList() ?: emptyList()

    override fun setPdfPasswords(issueId: String, passwords: List<String>) {
        val editor = sharedPreferences.edit()
        // Converting to a set drops duplicate passwords and replaces the issue's earlier entry.
        editor.putStringSet(issueId, passwords.toSet())
        // commit writes synchronously, blocking the caller.
        editor.commit()
    }

    companion object {
        private const val PREF_FILE_NAME = "encryptedPreferencesFile"
    }
}
