/*
 * Turns a File into an Android Uri through its java.net.URI string.
 */
package ui.extensions

import android.net.Uri
import androidx.core.net.toUri
import java.io.File

fun File.toUri(): Uri {
    return toURI().toString().toUri()
}
