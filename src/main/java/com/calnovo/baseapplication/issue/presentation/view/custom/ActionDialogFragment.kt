/*
 * Shows a dialog whose layout, texts and optional cover image the caller picks. newInstance packs
 * the values into the arguments Bundle, onCreate reads them back into fields, and onCreateDialog
 * inflates the layout and fills whichever of the expected views it finds. Both buttons only
 * forward clicks to the listener given through setSubscriptionWarningDialogListener. That listener
 * lives in a field, not in the arguments, so with no listener set the clicks do nothing.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app2445.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ui.extensions.ImageLoader
import util.toImageUrl

class ActionDialogFragment : DialogFragment() {
    private var dialogListener: ActionDialogListener? = null
    /**
     * Stays 0 until onCreate copies the value from the arguments.
     */
    private var layoutRes: Int = 0
    private var title: String? = null
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var latestIssueCoverImage: String? = null

    fun setSubscriptionWarningDialogListener(subscriptionWarningDialogListener: ActionDialogListener) {
        dialogListener = subscriptionWarningDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default. A missing key gives null for the
        // strings and 0 for the layout.
        arguments?.let {
            title = it.getString(TITLE_EXTRA)
            message = it.getString(MESSAGE_EXTRA)
            layoutRes = it.getInt(LAYOUT_RES_EXTRA)
            positiveButtonText = it.getString(TITLE_POSITIVE_BUTTON)
            negativeButtonText = it.getString(TITLE_NEGATIVE_BUTTON)
            latestIssueCoverImage = it.getString(LATEST_ISSUE_COVER_IMAGE_EXTRA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)

        // The null root is passed because the AlertDialog supplies the container later. The lint
        // suppression is for that inflate call.
        @SuppressLint("InflateParams") val view = activity?.layoutInflater?.inflate(layoutRes, null)

        // Each lookup is null-safe, so a layout without a given id just skips that part and does
        // not crash.
        val positiveButton = view?.findViewById<Button>(R.id.btn_positive)
        positiveButton?.let {
            it.setOnClickListener { dialogListener?.onDialogPositiveClick(this@ActionDialogFragment) }
            it.text = positiveButtonText
        }

        val negativeButton = view?.findViewById<Button>(R.id.btn_cancel)
        negativeButton?.let {
            it.setOnClickListener { dialogListener?.onDialogNegativeClick(this@ActionDialogFragment) }
            it.text = negativeButtonText
        }

        val titleTextView = view?.findViewById<TextView>(R.id.tv_title)
        titleTextView?.text = title

        // This id comes from the sdk resources, while the other ids come from the app resources.
        val messageTextview = view?.findViewById<TextView>(com.calnovo.sdk.R.id.tv_message)
        messageTextview?.text = message

        val latestIssueCoverImageView = view?.findViewById<ImageView>(R.id.iv_cover)
        // The image loads only when both the URL and an iv_cover view exist. Otherwise the view
        // keeps what the layout set.
        latestIssueCoverImage?.let { imageUrl ->
            latestIssueCoverImageView?.let { imageView ->
                val radius = resources.getDimensionPixelOffset(R.dimen.rounded_image_corner)
                // The corner radius comes from a dimension resource, so the rounding follows the
                // screen density.
                ImageLoader.loadInto(
                    target = imageView,
                    imageUrl = imageUrl.toImageUrl(),
                    transformation = RoundedCorners(radius)
                )
            }
        }

        // The builder gets only the custom view. Title, text and buttons all come from the
        // inflated layout.
        return builder.setView(view)
            .create()
    }

    companion object {
        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val MESSAGE_EXTRA = "MESSAGE_EXTRA"
        private const val LAYOUT_RES_EXTRA = "LAYOUT_RES_EXTRA"
        private const val TITLE_POSITIVE_BUTTON = "TITLE_POSITIVE_BUTTON"
        private const val TITLE_NEGATIVE_BUTTON = "TITLE_NEGATIVE_BUTTON"
        private const val LATEST_ISSUE_COVER_IMAGE_EXTRA = "LATEST_ISSUE_COVER_IMAGE_EXTRA"

        val TAG = ActionDialogFragment::class.java.simpleName

        /**
         * The given layout should contain the ids looked up in onCreateDialog; any of those views
         * it lacks is just left out.
         */
        fun newInstance(
            latestIssueCoverImage: String,
            @LayoutRes layoutRes: Int,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String,
        ): ActionDialogFragment {
            val fragment = ActionDialogFragment()
            val args = Bundle()

            args.putString(LATEST_ISSUE_COVER_IMAGE_EXTRA, latestIssueCoverImage)
            args.putInt(LAYOUT_RES_EXTRA, layoutRes)
            args.putString(MESSAGE_EXTRA, message)
            args.putString(TITLE_EXTRA, title)
            args.putString(TITLE_POSITIVE_BUTTON, positiveButton)
            args.putString(TITLE_NEGATIVE_BUTTON, negativeButton)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each callback receives the fragment itself, so the handler can dismiss it.
     */
    interface ActionDialogListener {
        fun onDialogPositiveClick(dialogFragment: DialogFragment)
        fun onDialogNegativeClick(dialogFragment: DialogFragment)
    }
}
