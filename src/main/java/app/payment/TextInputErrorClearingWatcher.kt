/*
 * Implements TextWatcher with only onTextChanged doing any work. Every text change sets the
 * layout's error to null, so any error that was set disappears once the field is edited; the other
 * two callbacks do nothing.
 */
package app.payment

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error of the given layout as soon as its text changes.
 */
class TextInputErrorClearingWatcher(private val textInputLayout: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textInputLayout.error = null
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
