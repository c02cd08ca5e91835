/*
 * Serves as the base for dialogs that list stories found on a page. createBaseBundle packs the
 * stories and a layout id into arguments. onCreate reads the stories back into mDataset.
 * onCreateView inflates the subclass's layout and attaches whatever adapter is already set. The
 * dialog dismisses itself when paused.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter

abstract class BaseStoriesAvailableOnPageDialogFragment : ImmersiveDialogFragment() {

    /**
     * Supplies the inflated layout. ARG_LAYOUT is written to the bundle but not read in this
     * class.
     */
    protected abstract val layout: Int

    //Keys
    companion object {
        protected const val ARG_STORIES = "arg_stories"

        protected const val ARG_LAYOUT = "arg_layout"

        val TAG = BaseStoriesAvailableOnPageDialogFragment::class.java.simpleName

        @JvmStatic
        protected fun createBaseBundle(stories: List<StoriesAvailableOnPageViewItem>, @LayoutRes layoutResId: Int): Bundle {
            return Bundle().apply {
                putInt(ARG_LAYOUT, layoutResId)
                // The list is copied into an ArrayList because the bundle stores only that type.
                putParcelableArrayList(ARG_STORIES, ArrayList(stories))
            }
        }
    }

    protected lateinit var mDataset: ArrayList<StoriesAvailableOnPageViewItem>

    var onClickStoryItemListener: OnClickStoryItemListener? = null

    protected var recyclerView: RecyclerView? = null

    open var adapter: BaseStoriesAvailableOnPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This requires arguments that contain ARG_STORIES, and the double-bang operators throw if
        // either is missing.
        mDataset = arguments!!.getParcelableArrayList<StoriesAvailableOnPageViewItem>(ARG_STORIES)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layout, container, false)
        // The layout needs a RecyclerView with id recycler_view, or recyclerView stays null. The
        // adapter is read only here, so setting it after the view is created does not attach it.
        recyclerView = view.findViewById(R.id.recycler_view) as RecyclerView?
        recyclerView?.adapter = adapter
        return view
    }

    override fun onPause() {
        super.onPause()
        // The dialog is closed on every pause, so it does not survive going to the background.
        dismiss()
    }

    fun initializeOnClickStoryItemListener(clickStoryItemListener: OnClickStoryItemListener?) {
        onClickStoryItemListener = clickStoryItemListener
    }
}
