/*
 * Shows one gallery image as a zoomable view, choosing the portrait or landscape URL to match the
 * current screen orientation. The GalleryImage is read from the arguments in onCreate. setData
 * runs from onActivityCreated, once the view is inflated. It loads the image from a local file
 * with that path if one exists, otherwise as a URI, then keeps the zoom at or above a minimum and
 * sets up a double-tap toggle.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calnovo.sdk.databinding.ZsdkFragmentImageBinding
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import extensions.displayZoomableImage
import extensions.parseUriOrNull
import extensions.uriFromFile
import java.io.File

private const val EXTRA_GALLERY_IMAGE = "EXTRA_GALLERY_IMAGE"
/**
 * Lowest zoom the image is held at, and one end of the double-tap toggle.
 */
private const val MIN_SCALE = 0.9f

class ImageFragment : Fragment() {

    private var galleryImage: GalleryImage? = null

    private var _binding: ZsdkFragmentImageBinding? = null
    private val binding get() = _binding!!

    private fun getExtras() {
        // Without arguments, galleryImage stays null and getImageUrl then returns an empty string.
        if (arguments != null) {
            galleryImage = arguments!!.getParcelable(EXTRA_GALLERY_IMAGE)
        }
    }

    /**
     * Prefers the URL that matches the orientation and falls back to the other. For example, in
     * portrait with portraitUrl empty and landscapeUrl set, the landscape URL is returned.
     */
    private fun getImageUrl(): String {
        var imageUrl = ""
        if (galleryImage != null) {
            val currentOrientation = resources.configuration.orientation
            // Every orientation other than portrait, including undefined, follows the landscape
            // branch.
            when (currentOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> if (!TextUtils.isEmpty(galleryImage!!.portraitUrl)) {
                    imageUrl = galleryImage!!.portraitUrl!!
                } else if (!TextUtils.isEmpty(galleryImage!!.landscapeUrl)) {
                    imageUrl = galleryImage!!.landscapeUrl!!
                }
                else -> if (!TextUtils.isEmpty(galleryImage!!.landscapeUrl)) {
                    imageUrl = galleryImage!!.landscapeUrl!!
                } else if (!TextUtils.isEmpty(galleryImage!!.portraitUrl)) {
                    imageUrl = galleryImage!!.portraitUrl!!
                }
            }
        }
        return imageUrl
    }

    @Suppress("DEPRECATION")
    private fun setData() {
        // Se l'immagine esiste come file locale la si carica da file, altrimenti dal suo URL.
        val imageFile = File(getImageUrl())
        if (imageFile.exists()) {
            displayZoomableImage(binding.imageView, uriFromFile(imageFile))
        } else {
            // getImageUrl is evaluated a second time here, and its result is parsed as a URI.
            displayZoomableImage(binding.imageView, parseUriOrNull(getImageUrl()))
        }

        // La scala dell'immagine non scende mai sotto MIN_SCALE; il doppio tocco alterna
        // tra MIN_SCALE e la scala massima.
        with(binding.imageView) {
            // Each time a new drawable is set, a scale below MIN_SCALE is snapped back to
            // MIN_SCALE with a duration of 0, so there is no animation.
            setOnDrawableChangedListener {
                if (scale < MIN_SCALE) zoomTo(
                    MIN_SCALE,
                    0
                )
            }
            // Turns off the view's own double-tap zoom; the listener below defines the toggle.
            setDoubleTapEnabled(false)
            // At exactly MIN_SCALE a double tap zooms to maxScale over 500 ms; at any other scale
            // it returns to MIN_SCALE.
            setDoubleTapListener { if (scale == MIN_SCALE) zoomTo(maxScale, 500) else zoomTo(MIN_SCALE, 500) }
        }
    }

    // region Metodi del ciclo di vita del Fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setData needs binding, which exists by this point because onCreateView has already run.
        setData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ZsdkFragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // endregion
}

/**
 * Stores the image under EXTRA_GALLERY_IMAGE so that getExtras finds it again after the fragment
 * is re-created.
 */
fun newInstanceOfImageFragment(galleryImage: GalleryImage): ImageFragment {
    val args = Bundle()
    val fragment = ImageFragment()
    args.putParcelable(EXTRA_GALLERY_IMAGE, galleryImage)
    fragment.arguments = args
    return fragment
}
