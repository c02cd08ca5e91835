package wd

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import ui.extensions.loadImage

/** The Uri of an image address. */
fun String.uri(): Uri = Uri.parse(this)

fun ImageView.load(resource: Uri, vararg transformations: BitmapTransformation) = loadImage(resource, *transformations)
