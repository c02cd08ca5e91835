/*
 * Shows IssueLink items in the base titled list through a ContentListAdapter. initAdapter runs
 * during base construction and creates the backing list and the adapter. Later calls to
 * updateDataset push type, code and name into the adapter and refill that same list in place.
 */
package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import com.calnovo.baseapplication.base.presentation.adapter.ContentListAdapter
import app.model.CatalogCollection
import app.model.IssueLink

class TitledCalnovoRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseTitledRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Declared lateinit with no initializer, so the value assigned in initAdapter during the base
     * constructor is not overwritten afterwards.
     */
    private lateinit var mDataset: MutableList<IssueLink>

    private var mOnItemClickListener: ContentListAdapter.OnClickItemListener? = null

    private lateinit var mAdapter: ContentListAdapter

    fun setOnItemClickListener(onItemClickListener: ContentListAdapter.OnClickItemListener?) {
        this.mOnItemClickListener = onItemClickListener
        // The listener is also forwarded to the adapter that initAdapter already created.
        mAdapter.setOnClickItemListener(onItemClickListener)
    }

    override fun initAdapter() {
        mDataset = ArrayList()
        mAdapter = ContentListAdapter(context, mDataset as ArrayList<IssueLink>, mOnItemClickListener, listCode,
                type, title)
        binding.recyclerView.adapter = mAdapter
    }

    fun updateDataset(calnovoBaseList: CatalogCollection, listViewTypeId: Int) {
        super.updateDataset(calnovoBaseList)
        this.listViewTypeId = listViewTypeId

        // Null type and code reach the adapter as empty strings.
        mAdapter.setType(calnovoBaseList.type ?: "")
        mAdapter.setListCode(calnovoBaseList.code ?: "")
        mAdapter.setTitle(calnovoBaseList.name)

        // Clearing and refilling keeps the exact list instance handed to the adapter; a null items
        // list leaves it empty before the full refresh.
        mDataset.clear()
        mDataset.addAll(calnovoBaseList.items.orEmpty())
        mAdapter.notifyDataSetChanged()
    }
}
