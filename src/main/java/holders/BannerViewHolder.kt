/*
 * Holds the storefront banner row and sizes its container once, at construction, from the full
 * display width. The container is as wide as the display. Its height is half that width on phones,
 * a third on tablets in portrait and a quarter on tablets in landscape. The auto-scrolling pager
 * inside is exposed so callers can fill and drive it.
 */
package holders

import android.content.res.Resources
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorefrontBannerViewHolderBinding
import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

class BannerViewHolder(private val binding: StorefrontBannerViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private fun setupBannersHeight() {
        // This reads the system display width, not the parent's width. On a 1080-pixel-wide phone,
        // this gives a 540-pixel-tall banner.
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        val containerHeight: Int
        if (binding.root.context.resources.getBoolean(R.bool.is_tablet)) {
            containerHeight =
                if (UIUtilsSDK.isLandscape(binding.root.context))
                    displayWidth / 4
                else
                    displayWidth / 3
        } else {
            containerHeight = displayWidth / 2
        }
        val layoutParams =
            LinearLayout.LayoutParams(displayWidth, containerHeight)
        binding.bannerViewHolderContainer.layoutParams = layoutParams
        binding.bannerViewHolderContainer.minimumHeight = containerHeight
    }

    init {
        setupBannersHeight()
    }

    fun getAutoScrollViewPager(): AutoScrollViewPager {
        return binding.viewPager
    }
}
