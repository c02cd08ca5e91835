/*
 * Keeps a card number field in groups of four digits while the user types, doing all its work in
 * afterTextChanged.
 */
package textwatchers

import android.text.Editable
import android.text.TextWatcher

private const val GROUP_SIZE = 4

/**
 * Shows a card number in groups of four digits, e.g. "4111 1111 1111 1111", dropping anything
 * that is not a digit.
 */
class CardNumberTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        // For example, "12-34 5a" keeps the digits "12345", which are chunked into "1234" and "5"
        // and joined as "1234 5"; a short last group stays short.
        val formatted = s.filter { it.isDigit() }.chunked(GROUP_SIZE).joinToString(" ")
        // Replacing the text calls this watcher again; the second pass finds nothing to change.
        if (formatted != s.toString()) {
            s.replace(0, s.length, formatted)
        }
    }
}
