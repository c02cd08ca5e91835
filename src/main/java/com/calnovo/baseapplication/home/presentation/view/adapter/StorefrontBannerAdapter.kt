/*
 * Builds one banner page per request by inflating a pager item, picking an image for the device
 * class and current orientation, and wiring a tap to the optional listener. The list is shared
 * with StorefrontAdapter, which refills it in place; returning POSITION_NONE from getItemPosition
 * makes each refresh rebuild the shown pages.
 */
package com.calnovo.baseapplication.home.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.banner.BannerEntity
import app.ui.binding.StorefrontBannerPagerItemBinding
import ui.extensions.ImageLoader
import ui.extensions.StringUtils2

import com.calnovo.baseapplication.home.presentation.view.custom.InfinitePagerAdapter
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

class StorefrontBannerAdapter(
    private val context: Context,
    private val mDataset: List<BannerEntity>,
    private val mListener: BannerClickListener?
) : InfinitePagerAdapter() {

    override fun getItem(container: ViewGroup, i: Int): View {
        val binding: StorefrontBannerPagerItemBinding = StorefrontBannerPagerItemBinding.inflate(
            LayoutInflater.from(context), container, false
        )

        val bannerImage = binding.bannerImage

        val banner = mDataset[i]

        // Tablets use separate landscape and portrait images, while phones use imageMobile for
        // both; for example, a phone in landscape still loads imageMobile.
        val portraitImage: String?
        val landscapeImage =
            if (context.resources.getBoolean(R.bool.is_tablet)) banner.imageTabletLandscape else banner.imageMobile
        portraitImage =
            if (context.resources.getBoolean(R.bool.is_tablet)) banner.imageTabletPortrait else banner.imageMobile


        val bannerUri = if (UIUtilsSDK.isLandscape(container.context)) {
            if (landscapeImage != null) StringUtils2.toUri(landscapeImage) else null
        } else {
            if (portraitImage != null) StringUtils2.toUri(portraitImage) else null
        }

        // With no image for this orientation nothing is loaded, so the view keeps whatever its
        // layout shows.
        if (bannerUri != null) {
            ImageLoader.load(bannerImage, bannerUri)
        }

        binding.root.setOnClickListener { mListener?.onBannerClickedListener(banner) }

        return binding.root
    }

    override fun size(): Int {
        return mDataset.size
    }

    //This is a trick used to request a ViewPager page change from its adapter.
    override fun getItemPosition(obj: Any): Int {
        // -2 equals PagerAdapter.POSITION_NONE, so notifyDataSetChanged destroys and recreates
        // every page instead of keeping stale banners.
        return -2
    }

    interface BannerClickListener {
        fun onBannerClickedListener(bannerEntity: BannerEntity)
    }
}
