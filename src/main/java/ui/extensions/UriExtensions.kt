package ui.extensions

import android.net.Uri

/** A Uri is empty when its string form is, as Uri.EMPTY's is. */
fun Uri.isEmpty(): Boolean = toString().isEmpty()

fun Uri.isNotEmpty(): Boolean = !isEmpty()
