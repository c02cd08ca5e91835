/*
 * Tests a Uri's emptiness by its string form, and turns a possibly null address into a Uri that is
 * never null.
 */
package ui.extensions

import android.net.Uri

/** A Uri is empty when its string form is, as Uri.EMPTY's is. */
fun Uri.isEmpty(): Boolean = toString().isEmpty()

fun Uri.isNotEmpty(): Boolean = !isEmpty()

/** The Uri of an image address; a null address gives an empty Uri, which the loaders skip. */
fun buildImageUrl(url: String?): Uri = Uri.parse(url.orEmpty())
