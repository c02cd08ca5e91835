package preferences

import android.content.SharedPreferences

/**
 * Writes to SharedPreferences in one call each; every write is applied asynchronously.
 */
fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.putInt(key: String, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.removeKeys(vararg keys: String) {
    edit().apply { keys.forEach { remove(it) } }.apply()
}
