/*
 * Loads a Uri into an ImageView with Glide, sharing one placeholder-and-error setup and any
 * BitmapTransformations through buildRequestOptions. Each loader pairs the main request with a
 * thumbnail request for the same Uri built from the same options, and logs a warning instead of
 * loading when the Uri fails isNotEmpty. The variants differ only in a size cap, an optional
 * RequestListener or a per-call cache signature; ImageLoader forwards to loadImage, and
 * captureBitmap separately draws a laid-out view into a new bitmap.
 */
package ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.calnovo.sdk.R
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Extension methods for glide image library
 * */
private val TAG = ImageView::class.java.simpleName

/**
 * Caps the decode size by the square root of a sixteenth of the heap the JVM currently holds: with
 * totalMemory at 67,108,864 bytes that is sqrt(4,194,304) = 2048, so a preferred 3000 becomes 2048
 * while 1200 stays 1200.
 */
private fun calculateMaxSize(preferredSize: Int): Int {
    return min(preferredSize, (sqrt(Runtime.getRuntime().totalMemory().toDouble() / 16)).roundToInt())
}

private fun buildRequestOptions(transformations: Array<out BitmapTransformation>): RequestOptions {
    val placeHolder = R.drawable.placeholder

    // The same drawable serves as placeholder while loading and as the error image when the load
    // fails.
    val requestOptions = RequestOptions()
        .placeholder(placeHolder)
        .error(placeHolder)
    return requestOptions.transform(*transformations)
}

fun ImageView.loadScaledImage(resource: Uri, vararg transformations: BitmapTransformation) {
    if (resource.isNotEmpty()) {
        val maxSize = calculateMaxSize(this.context.resources.getDimension(R.dimen.zsdk_scaled_down_image_max_size).toInt())

        Glide
            .with(this.context)
            .load(resource)
            .apply(buildRequestOptions(transformations))
            .override(maxSize, maxSize)
            .transition(DrawableTransitionOptions())
            .thumbnail(Glide
                .with(this.context)
                .load(resource)
                .apply(buildRequestOptions(transformations))
                .transition(DrawableTransitionOptions()))
            .into(this)
    } else {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
    }
}

fun ImageView.loadImageWithListener(
    resource: Uri,
    listener: RequestListener<Drawable>?,
    vararg transformations: BitmapTransformation
) {
    if (resource.isNotEmpty()) {
        // Building request
        val requestBuilder = Glide
            .with(this.context)
            .load(resource)
            .apply(buildRequestOptions(transformations))
            .transition(DrawableTransitionOptions())
            .thumbnail(
                Glide
                    .with(this.context)
                    .load(resource)
                    .apply(buildRequestOptions(transformations))
                    .transition(DrawableTransitionOptions())
            )

        // The listener goes onto the main request only, not the thumbnail.
        if (listener != null) {
            requestBuilder.listener(listener)
        }

        requestBuilder.into(this)
    } else {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
    }
}

fun ImageView.loadImage(resource: Uri, vararg transformations: BitmapTransformation) {
    loadImageWithListener(resource, null, *transformations)
}

fun AppCompatImageView.loadImageWithSignature(resource: Uri, vararg transformations: BitmapTransformation) {
    if (resource.isNotEmpty()) {
        Glide
            .with(this.context)
            .load(resource)
            .apply(buildRequestOptions(transformations))
            .transition(DrawableTransitionOptions())
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .thumbnail(
                Glide
                    .with(this.context)
                    .load(resource)
                    .apply(buildRequestOptions(transformations))
                    .transition(DrawableTransitionOptions()))
            .into(this)
    } else {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
    }
}

fun View.captureBitmap(): Bitmap {
    // The view must be laid out first: createBitmap throws for a width or height of zero.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * The loaders above as one object, for the screens that pass the image view as the first
 * argument.
 */
object ImageLoader {

    fun load(view: ImageView, imageUrl: Uri, vararg transformations: BitmapTransformation) =
        view.loadImage(imageUrl, *transformations)

    fun loadImage(view: ImageView, imageUrl: Uri, vararg transformations: BitmapTransformation) =
        view.loadImage(imageUrl, *transformations)

    fun loadInto(target: ImageView, imageUrl: Uri, transformation: BitmapTransformation) =
        target.loadImage(imageUrl, transformation)
}
