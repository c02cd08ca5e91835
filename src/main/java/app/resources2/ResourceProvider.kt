/*
 * Declares resource lookups by ID: strings and plurals formatted with vararg arguments, plus
 * boolean and integer values; implementations decide how they resolve.
 */
package app.resources2

import androidx.annotation.BoolRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider {

    fun getString(@StringRes stringId: Int, vararg params: Any): String

    fun getQuantityString(@PluralsRes stringId: Int, quantity: Int, vararg params: Any): String

    fun getBoolean(@BoolRes boolRes: Int): Boolean

    fun getInt(@IntegerRes intRes: Int): Int

}
