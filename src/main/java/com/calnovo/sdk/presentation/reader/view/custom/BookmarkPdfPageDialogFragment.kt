/*
 * Shows a titleless dialog with two page-thumbnail slots that let the user toggle bookmarks on PDF
 * pages. newInstance stores the page models in the arguments bundle, and setThemePalette then adds
 * the title and background color resource ids to that same bundle, so it must be called after
 * newInstance and before the view is created. onCreateView reads the bundle, pairs each model with
 * a slot by index and loads its image. A click flips isBookmark on that shared model, updates the
 * slot's selected state and reports the page to onClickPdfToBookmarkItemListener.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkBookmarksPdfPageDialogBinding
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.ImageLoader
import ui.extensions.buildImageUrl
import ui.extensions.toUri

/**
 * Displays a dialog for the user to select any pdf page they may be interested in bookmarking.
 */
@AndroidEntryPoint
class BookmarkPdfPageDialogFragment : Hilt_BookmarkPdfPageDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws outside
     * that window.
     */
    private var _binding: ZsdkBookmarksPdfPageDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Listener notified when a page thumbnail is clicked to toggle its bookmark.
     */
    var onClickPdfToBookmarkItemListener: OnClickPdfToBookmarkItemListener? = null

    /**
     * The title bar is removed on the freshly created dialog, before any content is set, because
     * requestFeature must run before content is added.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkBookmarksPdfPageDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        // getInt returns 0 for a missing key, so both color keys must already be present from
        // setThemePalette for getColor to resolve a real resource.
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                arguments!!.getInt(
                    "ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE"
                )
            )
        )
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                view.context,
                arguments!!.getInt(
                    "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"
                )
            )
        )
        // The subtitle deliberately uses the title color key, so both lines share one color.
        binding.tvSubTitle.setTextColor(
            ContextCompat.getColor(
                view.context,
                arguments!!.getInt(
                    "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"
                )
            )
        )
        // Slots are matched to models by position: model 0 goes to the left container and image,
        // model 1 to the right.
        val thumbnails = listOf(binding.ivThumbnailLeftContainer, binding.ivThumbnailRightContainer)
        val thumbnailImages = listOf(binding.ivThumbnailLeft, binding.ivThumbnailRight)
        val thumbnailModels = arguments!!.getParcelableArrayList<PdfToBookmarkViewItem>(
            ARG_PDF_TO_BOOKMARK
        )!!
        thumbnailModels.forEachIndexed { index, pdfToBookmark ->
            setThumbnailClickListener(thumbnails[index], thumbnailImages[index], pdfToBookmark)
            loadThumbnail(thumbnails[index], thumbnailImages[index], pdfToBookmark)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The dialog is closed whenever the fragment pauses, so it never comes back after the host
        // goes to the background.
        dismiss()
    }

    override fun onResume() {
        // The width comes from a dimension resource and the height wraps content, and the
        // attributes are reassigned to the window so the change takes effect.
        val params = dialog?.window?.attributes
        params?.width =
            resources.getDimension(R.dimen.zsdk_pdf_bookmarks_pages_dialog_width).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        super.onResume()
    }

    private fun getCornerRadius(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        resources.getDimension(R.dimen.zsdk_bookmark_pdf_page_corner_radius),
        resources.displayMetrics
    ).toInt()

    private fun setThumbnailClickListener(
        thumbnailParent: FrameLayout,
        thumbnail: ImageView,
        pdfToBookmark: PdfToBookmarkViewItem
    ) {
        // The click is on the image, but the selected state lives on its parent container, and the
        // model is changed in place so the caller's item shows the new flag.
        thumbnail.setOnClickListener {
            pdfToBookmark.isBookmark = !pdfToBookmark.isBookmark
            updateThumbnailState(thumbnailParent, pdfToBookmark)
            onClickPdfToBookmarkItemListener?.onPdfBookmarkFromDialogClicked(pdfToBookmark.page)
        }
    }

    private fun loadThumbnail(
        thumbnailParent: FrameLayout,
        thumbnail: ImageView,
        pdfToBookmark: PdfToBookmarkViewItem
    ) {
        // The container's selected state is set before the image loads, so the initial bookmark
        // state shows at once.
        updateThumbnailState(thumbnailParent, pdfToBookmark)
        // A local thumbnail is used only if it is non-null and exists on disk, and otherwise the
        // image comes from the URL built from thumbnailUrl.
        if (pdfToBookmark.localThumbnail?.exists() == true) {
            ImageLoader.load(
                thumbnail,
                pdfToBookmark.localThumbnail.toUri(),
                RoundedCorners(getCornerRadius())
            )
        } else {
            ImageLoader.load(
                thumbnail,
                buildImageUrl(pdfToBookmark.thumbnailUrl),
                RoundedCorners(getCornerRadius())
            )
        }
    }

    private fun updateThumbnailState(
        thumbnailParent: FrameLayout,
        pdfToBookmark: PdfToBookmarkViewItem
    ) {
        thumbnailParent.isSelected = pdfToBookmark.isBookmark
    }

    /**
     * Writes into the existing arguments bundle and reassigns it, so when arguments is null
     * nothing is stored.
     */
    fun setThemePalette(@ColorRes titleColor: Int, @ColorRes backgroundColor: Int) = with(arguments) {
        this?.putInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE", titleColor)
        this?.putInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE", backgroundColor)
        arguments = this
    }

    companion object {

        const val ARG_PDF_TO_BOOKMARK = "arg_pdf_to_bookm"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type.
         */
        fun newInstance(thumbnails: List<PdfToBookmarkViewItem>) =
            BookmarkPdfPageDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PDF_TO_BOOKMARK, ArrayList(thumbnails))
                }
            }

        val TAG: String = BookmarkPdfPageDialogFragment::class.java.simpleName
    }
}
