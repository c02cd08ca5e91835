/*
 * Gathers key-value pairs in a map, from the constructor and from later put calls. toBundle turns
 * them into an Android Bundle, choosing a put method for each value's runtime type.
 */
package network.response

import android.os.Bundle
import android.os.Parcelable

open class BundleBuilder(vararg items: Pair<String, Any?>) {

    /**
     * Each key has one entry, so a repeated key, whether in the constructor or in put, keeps only
     * the last value.
     */
    private val values: HashMap<String, Any?> = hashMapOf()

    init {
        items.forEach { (key, value) ->
            values[key] = value
        }
    }

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        values.forEach {
            // Values of other types, including null, are left out of the Bundle. Arrays and lists
            // are typed by their first element only, so an empty list or one that starts with null
            // adds nothing. For example, listOf(1, 2) is stored as a copied integer ArrayList.
            when (val value = it.value) {
                is Int -> result.putInt(it.key, value)
                is String -> result.putString(it.key, value)
                is Short -> result.putShort(it.key, value)
                is Parcelable -> result.putParcelable(it.key, value)
                is Long -> result.putLong(it.key, value)
                is Array<*> -> when (value.firstOrNull()) {
                    is String -> result.putStringArray(it.key, value as Array<String>)
                    is Parcelable -> result.putParcelableArray(it.key, value as Array<Parcelable>)
                }
                is List<*> -> when (value.firstOrNull()) {
                    is String -> result.putStringArrayList(
                        it.key,
                        ArrayList(value as List<String>)
                    )
                    is Int -> result.putIntegerArrayList(
                        it.key,
                        ArrayList(value as List<Int>)
                    )
                    is Parcelable -> result.putParcelableArrayList(
                        it.key,
                        ArrayList(value as List<Parcelable>)
                    )
                }
            }
        }
        return result
    }
}
