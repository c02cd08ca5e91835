/*
 * Small helpers turning addresses and files into Uris and loading them into image views through
 * loadImage; a null Uri is how a missing image skips the load.
 */
package extensions

import android.net.Uri
import android.widget.ImageView
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import java.io.File
import ui.extensions.loadImage

/** The Uri of an address, or null when there is no address. */
fun parseUriOrNull(address: String?): Uri? = if (address.isNullOrBlank()) null else Uri.parse(address)

/**
 * Gives a file-scheme Uri for the file's path.
 */
fun uriFromFile(file: File): Uri = Uri.fromFile(file)

/** Loads the image into the view; a null Uri leaves the view as it is. */
fun displayImage(imageView: ImageView, uri: Uri?) {
    if (uri != null) imageView.loadImage(uri)
}

/** Loads the image into the zoomable view, which fits it to the screen once the drawable is set. */
fun displayZoomableImage(imageView: ImageViewTouch, uri: Uri?) = displayImage(imageView, uri)
