/*
 * A horizontal, titled list widget with a "view all" link, whose adapter each subclass supplies
 * through initAdapter. The init block calls setup, which inflates the binding into this
 * LinearLayout, configures the RecyclerView and then calls initAdapter. Because this runs inside
 * the base constructor, the subclass's own property initializers have not yet run when initAdapter
 * executes. The view-all click handler is installed on attach and removed on detach. It reports
 * listCode, title, type and listViewTypeId, which updateDataset and the title setter fill in.
 */
package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2445.R
import app.ui.SpaceItemDecoration
import app.model.CatalogEntry
import app.ui.binding.TitledRecyclerViewBinding

/**
 * Suppressed because init calls the overridable setup, and through it initAdapter, while a
 * subclass instance is still under construction.
 */
@Suppress("LeakingThis")
abstract class BaseTitledRecyclerView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passed unchanged to the view-all listener; stays 0 unless a subclass assigns it.
     */
    protected var listViewTypeId: Int = 0
    protected var listCode: String? = null
    protected var type: String? = null
    /**
     * The setter writes straight into tvTitle, which works only because setup has already created
     * the binding during construction.
     */
    var title: String? = null
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    /**
     * Throws if read before setup inflates the layout, or if an override of setup skips the
     * inflation.
     */
    protected val binding: TitledRecyclerViewBinding
        get() = _binding!!

    private var _binding: TitledRecyclerViewBinding? = null
    private var viewAllClickedListener: ViewAllClickedListener? = null

    private fun initRecycler() {
        with(binding.recyclerView) {
            // The spacing comes from the horizontal_item_space dimension resource.
            val spaceItemDecoration = SpaceItemDecoration(context, R.dimen.horizontal_item_space)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(spaceItemDecoration)
            // Nested scrolling is turned off so this list does not take part in nested scrolling
            // with an enclosing scrolling parent.
            isNestedScrollingEnabled = false
            // The adapter is created last, after the layout manager and decoration are in place.
            initAdapter()
        }
    }

    abstract fun initAdapter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.tvViewAll.setOnClickListener {
            // Taps are ignored until updateDataset has supplied listCode and type and a title has
            // been set.
            if (type != null && title != null && listCode != null) {
                viewAllClickedListener?.onViewAllClicked(listCode!!, title!!, type!!, listViewTypeId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listener on detach drops the lambda that captures this view;
        // onAttachedToWindow installs it again on reattach.
        binding.tvViewAll.setOnClickListener(null)
    }

    fun setOnViewAllClickedListener(viewAllClickedListener: ViewAllClickedListener?) {
        this.viewAllClickedListener = viewAllClickedListener
    }

    protected open fun setup() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true for attachToParent adds the inflated views as children of this
        // LinearLayout.
        _binding = TitledRecyclerViewBinding.inflate(inflater, this, true)
        initRecycler()
        // The accessibility label drops the arrow shown in the visible text
        binding.tvViewAll.contentDescription = context.resources.getString(R.string.view_all).replace(">", "")
    }

    init {
        setup()
    }

    /**
     * Stores only the code and type; the title is not taken from the entry here.
     */
    fun updateDataset(baseListEntity: CatalogEntry) {
        listCode = baseListEntity.code
        type = baseListEntity.type
    }

    interface ViewAllClickedListener {
        fun onViewAllClicked(listCode: String, title: String, type: String, listViewTypeId: Int)
    }

}
