/*
 * Shows the stories available on a page in a dialog with no title bar, coloured from values in its
 * arguments bundle. newInstance fills the bundle with the base story data and a title.
 * setThemePalette must then add the three colour resource IDs before the view is created, because
 * onCreateView and the adapter getter read them with getInt. onCreateView colours the view the
 * base class inflates, onResume sets the window size, and each read of adapter builds a new
 * adapter from the dataset, colours and click listener.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter
import com.calnovo.sdk.presentation.reader.view.adapter.StoriesAvailableOnPageAdapter

class StoriesAvailableOnPageDialogFragment : BaseStoriesAvailableOnPageDialogFragment() {

    override val layout: Int get() = R.layout.zsdk_stories_available_on_page_dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before the dialog gets its content, so it is done
        // right after creation; the window is assumed to exist.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout and the result is assumed non-null. A missing colour
        // key reads as 0, which getColor cannot resolve, so the palette must be set first.
        val dialogView = super.onCreateView(inflater, container, savedInstanceState)!!
        val titleColor = ContextCompat.getColor(dialogView.context,
            arguments!!.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE))

        dialogView.run {
            findViewById<TextView>(R.id.tv_title).run {
                text = arguments!!.getString(ARGUMENT_DIALOG_TITLE)
                setTextColor(titleColor)
            }
            findViewById<TextView>(R.id.tv_sub_title).setTextColor(titleColor)
            val bg = ContextCompat.getColor(dialogView.context, arguments!!.getInt(
                ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE))

            setBackgroundColor(bg)
            recyclerView!!.setBackgroundColor(bg)
        }

        return dialogView
    }

    override fun onResume() {
        val window = dialog?.window
        val params = window?.attributes
        // The width comes from a fixed dimension and the height wraps the content; if the dialog
        // or its window is null, nothing changes.
        params?.width = resources.getDimensionPixelOffset(R.dimen.zsdk_story_at_this_page_dialog_width)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        super.onResume()
    }

    /**
     * Writes into the existing arguments, so it only has an effect once newInstance has set them.
     * iconColor is stored under the card item key that the adapter getter passes on.
     */
    fun setThemePalette(titleColor: Int, iconColor: Int, backgroundColor: Int) {
        arguments?.putInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE, titleColor)
        arguments?.putInt(ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE, iconColor)
        arguments?.putInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE, backgroundColor)
        arguments = arguments
    }

    /**
     * The getter returns no stored value: every read constructs a fresh adapter, while a value
     * that is set goes only to the base class.
     */
    override var adapter: BaseStoriesAvailableOnPageAdapter?
        get() = StoriesAvailableOnPageAdapter(
            requireContext(),
            mDataset,
            arguments!!.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE),
            arguments!!.getInt(ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE),
            onClickStoryItemListener)
        set(adapter) {
            super.adapter = adapter
        }

    companion object {
        val TAG: String = StoriesAvailableOnPageDialogFragment::class.java.simpleName

        const val ARGUMENT_DIALOG_TITLE: String = "ARGUMENT_DIALOG_TITLE"
        const val ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE: String = "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE: String = "ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE: String = "ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE"

        fun newInstance(
            stories: List<StoriesAvailableOnPageViewItem>,
            position: Int,
            title: String?,
        ): StoriesAvailableOnPageDialogFragment {
            val fragment = StoriesAvailableOnPageDialogFragment()
            fragment.arguments = createBaseBundle(stories, position).apply {
                putString(ARGUMENT_DIALOG_TITLE, title)
            }
            return fragment
        }
    }
}
