package com.calnovo.sdk.presentation.reader.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder

import util.FileImageSource
import ui.extensions.ImageLoader
import ui.extensions.StringUtils2
import utils.ViewVisibility

/**
 * The base adapter calls super first, so any item animation starts before the row is filled in.
 */
abstract class BaseStoriesAvailableOnPageAdapter(
    protected val dataset: ArrayList<StoriesAvailableOnPageViewItem>,
    @ColorRes private val titleColorResource: Int,
    @DrawableRes private val backgroundColorResource: Int
) : BaseAnimatedRecyclerAdapter<StoryOnPageViewHolder>() {

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: StoryOnPageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val storyViewItem = dataset[position]

        with(holder) {
            tvTitle.text = storyViewItem.title
            tvTitle.setTextColor(ContextCompat.getColor(rootView.context, titleColorResource))

            // An empty intro hides the view with GONE, not INVISIBLE, so it takes no space in the
            // row.
            if (storyViewItem.intro.isNotEmpty()) {
                ViewVisibility.visible(tvIntro)
                tvIntro.text = storyViewItem.intro
            } else {
                ViewVisibility.gone(tvIntro)
            }
            tvPageNumber.text = storyViewItem.pageRange
            rootView.setBackgroundResource(backgroundColorResource)
        }

        setupThumbnail(holder, storyViewItem)
    }

    /**
     * A local thumbnail file wins over the URL; the image view is hidden only when there is
     * neither an existing file nor a non-empty URL.
     */
    private fun setupThumbnail(holder: StoryOnPageViewHolder, storyViewItem: StoriesAvailableOnPageViewItem) {
        if (storyViewItem.localThumbnail?.exists() == true) {
            holder.ivStoryImage.visibility = View.VISIBLE
            storyViewItem.localThumbnail?.let {
                ImageLoader.load(holder.ivStoryImage, FileImageSource.create(it), CenterCrop())
            }
        } else {
            // The URL is checked for null and empty just before it is used, which is what the
            // non-null assertion below relies on.
            if (storyViewItem.thumbnailUrl?.isNotEmpty() == true) {
                holder.ivStoryImage.visibility = View.VISIBLE
                ImageLoader.load(holder.ivStoryImage, StringUtils2.urlToSource(storyViewItem.thumbnailUrl!!), CenterCrop())
            } else {
                holder.ivStoryImage.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryOnPageViewHolder {
        return StoryOnPageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.zsdk_story_at_this_page_recycler_item, parent, false))
    }
}
