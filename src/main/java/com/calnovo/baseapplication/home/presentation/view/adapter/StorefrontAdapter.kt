/*
 * Renders the storefront as a vertical list whose rows are banner carousels, category strips or
 * titled content lists, chosen by entry type. getItemViewType maps each entry to a type code,
 * onCreateViewHolder inflates a matching holder, and onBindViewHolder fills it. Banner and
 * category rows own nested adapters that are created once per holder and then refilled in place on
 * each bind, with identity maps recovering each adapter's backing list. It also supplies shimmer
 * placeholder settings and ignores its own view-all callback, passing the constructor's listener
 * to the lists instead.
 */
package com.calnovo.baseapplication.home.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.IdentityHashMap

import app.banner.BannerEntity
import app.banner.BannerListEntity
import app.banner.CategoryListEntity
import app.banner.RecommendationList
import app.banner.StoryList
import app.magazine.CategoryEntity
import app.magazine.IssueListEntity
import app.model.CatalogCollection
import app.model.CatalogEntry
import app.ui.ShimmerConfig
import app.ui.binding.StorefrontBannerViewHolderBinding
import app.ui.binding.StorefrontCategoryViewHolderBinding
import app.ui.binding.StorefrontListViewHolderBinding
import holders.BannerViewHolder
import holders.ItemViewHolder
import holders.RecyclerViewHolder

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.adapter.ContentListAdapter
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView

class StorefrontAdapter(
        val context: Context,
        private val mDataset: ArrayList<CatalogEntry>,
        private val onViewAllClickedListener: BaseTitledRecyclerView.ViewAllClickedListener,
        private val onClickedListener: ContentListAdapter.OnClickItemListener,
        private val onBannerClickedListener: StorefrontBannerAdapter.BannerClickListener,
        private val onCategoryClickedListener: CategoryAdapter.CategoryClickListener,
        private val showCategories: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseTitledRecyclerView.ViewAllClickedListener, ShimmerConfig {

    /**
     * The banner adapter and dataset of the holder being bound; each holder keeps its own pair,
     * recorded in bannerDatasets.
     */
    private var pagerAdapter: StorefrontBannerAdapter? = null
    private var pagerDataset: MutableList<BannerEntity>? = null
    private val bannerDatasets = IdentityHashMap<StorefrontBannerAdapter, MutableList<BannerEntity>>()

    /**
     * Scratch references for the category row being bound, mirroring the banner fields;
     * categoryDatasets keys each CategoryAdapter by reference to the list it was built on.
     */
    private var categoryAdapter: CategoryAdapter? = null
    private var categoriesDataset: MutableList<CategoryEntity>? = null
    private val categoryDatasets = IdentityHashMap<CategoryAdapter, MutableList<CategoryEntity>>()

    /**
     * Never assigned here, so this always stays null.
     */
    override var shimmerSpanCount: Int? = null

    /**
     * Creates a fresh banner adapter over a new empty list and records the pair, so later binds of
     * the same holder can reach that list again. When the holder is null, the adapter is still
     * made but is attached to no pager.
     */
    private fun initBannerPager(bannerHolder: BannerViewHolder?) {
        pagerDataset = ArrayList()
        pagerAdapter = StorefrontBannerAdapter(context, pagerDataset!!, onBannerClickedListener)
        bannerDatasets[pagerAdapter!!] = pagerDataset!!
        bannerHolder?.getAutoScrollViewPager()?.offscreenPageLimit = 0
        bannerHolder?.getAutoScrollViewPager()?.adapter = pagerAdapter
    }

    private fun initCategoryPager(categoryHolder: RecyclerViewHolder?) {
        categoriesDataset = ArrayList()
        categoryAdapter = CategoryAdapter(context, categoriesDataset!!, onCategoryClickedListener)
        categoryDatasets[categoryAdapter!!] = categoriesDataset!!
        categoryHolder?.getRecyclerView()?.adapter = categoryAdapter
    }

    /**
     * A holder whose pager already has an adapter reuses it: its list is looked up by reference in
     * bannerDatasets and refilled instead of building a new adapter. Banners must not be null,
     * since !! throws. After refilling, the carousel jumps to the first page without animation.
     */
    private fun setupBanners(bannerHolder: BannerViewHolder?, bannerList: BannerListEntity) {
        if (bannerHolder?.getAutoScrollViewPager()?.adapter == null) {
            initBannerPager(bannerHolder)
        } else {
            pagerAdapter = bannerHolder.getAutoScrollViewPager()?.adapter as? StorefrontBannerAdapter
            pagerDataset = pagerAdapter?.let { bannerDatasets[it] }
        }
        pagerDataset?.clear()
        pagerDataset?.addAll(bannerList.banners!!)
        pagerAdapter?.notifyDataSetChanged()
        bannerHolder?.getAutoScrollViewPager()?.setCurrentItem(0, false)
    }

    /**
     * Same reuse as setupBanners, applied to the category strip: recover the holder's adapter and
     * its list, replace the contents, and notify. Categories must not be null. The scroll position
     * is left as it was.
     */
    private fun setupCategories(categoryHolder: RecyclerViewHolder?, categoryList: CategoryListEntity) {
        if (categoryHolder?.getRecyclerView()?.adapter == null) {
            initCategoryPager(categoryHolder)
        } else {
            categoryAdapter = categoryHolder.getRecyclerView()?.adapter as? CategoryAdapter
            categoriesDataset = categoryAdapter?.let { categoryDatasets[it] }
        }
        categoriesDataset?.clear()
        categoriesDataset?.addAll(categoryList.categories!!)
        categoryAdapter?.notifyDataSetChanged()
    }

    /**
     * Hands the collection and its view type code to the titled list, so the list view can vary by
     * type, e.g. 1 for a story list.
     */
    private fun setupStorefrontList(itemHolder: ItemViewHolder?, item: CatalogCollection, itemType: Int) {
        val listView: TitledCalnovoRecyclerView? = itemHolder?.binding?.titledRecyclerView

        listView?.title = item.name
        listView?.setOnItemClickListener(onClickedListener)
        listView?.setOnViewAllClickedListener(onViewAllClickedListener)
        listView?.updateDataset(item, itemType)
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    /**
     * Codes 2 and 6 get their own holder types. Codes 0, 1 and 4, and any other entry, which falls
     * back to RecyclerView's default type 0, all use the list holder. For example, a StoryList at
     * position 3 yields 1 and is bound through setupStorefrontList.
     */
    override fun getItemViewType(i: Int): Int {
        return when (mDataset[i]) {
            is IssueListEntity -> 0

            is StoryList -> 1

            is BannerListEntity -> 2

            is CategoryListEntity -> 6

            is RecommendationList -> 4

            else -> super.getItemViewType(i)
        }

    }

    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.storefront_child_count)

    /**
     * The ghost layout differs only in whether a category row is shown.
     */
    override val shimmerLayoutId: Int
        get() = if (showCategories) R.layout.storefront_cat_ghost_mode else R.layout.storefront_ghost_mode

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val type = getItemViewType(i)
        when (type) {
            2 -> {
                val item = mDataset[i] as BannerListEntity
                setupBanners(holder as? BannerViewHolder, item)
            }
            6 -> {
                val item = mDataset[i] as CategoryListEntity
                setupCategories(holder as? RecyclerViewHolder, item)
            }
            else -> {
                // Every entry whose type is neither 2 nor 6 is cast to CatalogCollection, so such
                // entries must be collections or this cast throws.
                val item = mDataset[i] as CatalogCollection
                setupStorefrontList(holder as? ItemViewHolder, item, type)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (i) {
            2 -> {
                val bannerHolder: StorefrontBannerViewHolderBinding =
                        StorefrontBannerViewHolderBinding.inflate(inflater, parent, false)
                BannerViewHolder(bannerHolder)
            }

            6 -> {
                val categoryHolder: StorefrontCategoryViewHolderBinding =
                        StorefrontCategoryViewHolderBinding.inflate(inflater, parent, false)
                RecyclerViewHolder(categoryHolder)
            }

            else -> {
                val listHolder: StorefrontListViewHolderBinding =
                        StorefrontListViewHolderBinding.inflate(inflater, parent, false)
                ItemViewHolder(listHolder)
            }
        }
    }

    /**
     * This is not the listener handed to list rows; those get onViewAllClickedListener from the
     * constructor.
     */
    override fun onViewAllClicked(code: String, listTitle: String, listType: String, categoryId: Int) {
        //Nothing to do here
    }
}
