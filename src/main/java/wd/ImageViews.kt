/*
 * Turns a stored cover string into a Uri and loads a Uri into an ImageView.
 */
package wd

import android.net.Uri
import android.widget.ImageView
import androidx.core.net.toUri
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import ui.extensions.loadImage

/**
 * A stored cover (file path or address) as the image Uri the loaders take; an empty cover gives
 * Uri.EMPTY, as the library's publication covers do.
 */
fun String.addImageExtension(): Uri = takeIf { it.isNotEmpty() }?.toUri() ?: Uri.EMPTY

/**
 * Passes the Uri and the transformations straight to loadImage in ui.extensions.
 */
fun ImageView.load(resource: Uri, vararg transformations: BitmapTransformation) =
    loadImage(resource, *transformations)
