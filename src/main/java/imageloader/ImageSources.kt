/*
 * Adapters that turn files and address strings into Uris and load them into an ImageView through
 * loadImage.
 */
package imageloader

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.io.File
import ui.extensions.loadImage
import ui.extensions.toUri

/** A local file as the source of an image load. */
fun File.asImageSource(): Uri = toUri()

/** An image address as the source of an image load; a blank address gives an empty source, which is skipped. */
fun String.toImageSource(): Uri = Uri.parse(this)

/**
 * Forwards the vararg transformations to loadImage with the spread operator.
 */
fun ImageView.load(source: Uri, vararg transformations: BitmapTransformation) = loadImage(source, *transformations)
