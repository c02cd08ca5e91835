/*
 * Wraps single SharedPreferences edits: each call opens an editor, makes its change and applies
 * it. Memory updates at once, and the disk write follows in the background.
 */
package preferences

import android.content.SharedPreferences

/*
 * One-call edits of SharedPreferences, each applied at once. The put/remove and write/removeKey
 * names are the same operations under the names their callers use.
 */

fun SharedPreferences.readString(key: String, defaultValue: String): String =
    getString(key, defaultValue) ?: defaultValue

fun SharedPreferences.writeString(key: String, value: String?) = edit().putString(key, value).apply()

fun SharedPreferences.writeInt(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.writeLong(key: String, value: Long) = edit().putLong(key, value).apply()

fun SharedPreferences.writeBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.removeKey(key: String) = edit().remove(key).apply()

/**
 * The first apply is Kotlin's scope function on the editor; the last is Editor.apply(), which
 * commits every removal as one edit.
 */
fun SharedPreferences.removeKeys(vararg keys: String) = edit().apply { keys.forEach { remove(it) } }.apply()

/**
 * SharedPreferences has no putString, putInt, putBoolean or remove of its own, so such calls on it
 * reach these extensions.
 */
fun SharedPreferences.putString(key: String, value: String?) = writeString(key, value)

fun SharedPreferences.putInt(key: String, value: Int) = writeInt(key, value)

fun SharedPreferences.putBoolean(key: String, value: Boolean) = writeBoolean(key, value)

fun SharedPreferences.remove(key: String) = removeKey(key)
