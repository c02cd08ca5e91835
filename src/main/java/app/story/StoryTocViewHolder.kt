/*
 * Binds one story to a table-of-contents card: setup stores each value in a field and fills, shows
 * or hides the matching views. Unlike the square card, it shows a section label, takes the reading
 * time as text and has no publication or issue names. The excerpt is set before the image, because
 * setImageUrl reads the stored excerpt to pick its empty-image state.
 */
package app.story

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TocCardBinding
import ui.extensions.ImageLoader
import utils.ViewVisibility
import ui.extensions.buildImageUrl
import com.audiencemedia.app2445.R

class StoryTocViewHolder(private val tocStoryRecyclerItemBinding: TocCardBinding) :
        RecyclerView.ViewHolder(tocStoryRecyclerItemBinding.root) {
    private var title = ""
    /**
     * Read by setImageUrl to decide between the placeholder and a hidden image area.
     */
    private var excerpt = ""
    private var section = ""
    private var readingTime = ""
    private var imageUrl = ""
    val layout: TocCardBinding = tocStoryRecyclerItemBinding

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isEmpty()) {
            ViewVisibility.invisible(tocStoryRecyclerItemBinding.storyExcerpt)
        } else {
            tocStoryRecyclerItemBinding.storyExcerpt.text = excerpt
            ViewVisibility.show(tocStoryRecyclerItemBinding.storyExcerpt)
        }
    }

    /**
     * Three outcomes: a non-empty url loads the image; an empty url with an empty excerpt shows
     * the placeholder; an empty url with an excerpt hides the whole image area.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        if (imageUrl.isNotEmpty()) {
            ViewVisibility.show(tocStoryRecyclerItemBinding.storyImageWrapper)
            ImageLoader.load(tocStoryRecyclerItemBinding.storyImage, buildImageUrl(imageUrl))
            ViewVisibility.show(tocStoryRecyclerItemBinding.storyImage)
            ViewVisibility.hide(tocStoryRecyclerItemBinding.storyImagePlaceholder)
        } else if (this.imageUrl.isEmpty() && excerpt.isEmpty()) {
            // Neither image nor excerpt: show the placeholder artwork instead
            ViewVisibility.show(tocStoryRecyclerItemBinding.storyImageWrapper)
            tocStoryRecyclerItemBinding.storyImagePlaceholder
                .setImageResource(R.drawable.ic_card_article_placeholder)
            ViewVisibility.show(tocStoryRecyclerItemBinding.storyImagePlaceholder)
            ViewVisibility.hide(tocStoryRecyclerItemBinding.storyImage)
        } else {
            ViewVisibility.hide(tocStoryRecyclerItemBinding.storyImage)
            ViewVisibility.hide(tocStoryRecyclerItemBinding.storyImagePlaceholder)
            ViewVisibility.hide(tocStoryRecyclerItemBinding.storyImageWrapper)
        }
        // Requests a redraw of the card after the visibility changes.
        tocStoryRecyclerItemBinding.root.invalidate()
    }

    /**
     * Any non-empty text is shown as given. For example, "7" becomes "7 " plus the product_minutes
     * string, while "" hides both the text and the icon.
     */
    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        if (readingTime.isNotEmpty()) {
            tocStoryRecyclerItemBinding.storyReadingTime.text = "${readingTime} ${tocStoryRecyclerItemBinding.root.context.resources
                .getString(R.string.product_minutes)}"
            ViewVisibility.show(tocStoryRecyclerItemBinding.storyReadingTime)
            ViewVisibility.show(tocStoryRecyclerItemBinding.readingTimeIv)
        } else {
            ViewVisibility.hide(tocStoryRecyclerItemBinding.storyReadingTime)
            ViewVisibility.hide(tocStoryRecyclerItemBinding.readingTimeIv)
        }
    }

    /**
     * An empty section hides the label; otherwise the label's text is set and it is shown.
     */
    private fun setSection(section: String) {
        this.section = section

        if (section.isEmpty()) {
            ViewVisibility.hide(tocStoryRecyclerItemBinding.storySection)
        } else {
            tocStoryRecyclerItemBinding.storySection.text = section
            ViewVisibility.show(tocStoryRecyclerItemBinding.storySection)
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        tocStoryRecyclerItemBinding.storyTitle.text = title
    }

    /**
     * setExcerpt must run before setImageUrl. The title also becomes the row's accessibility
     * description.
     */
    fun setup(title: String, section: String, excerpt: String, readingTime: String, imageUrl: String) {
        setTitle(title)
        setSection(section)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        itemView.contentDescription = title
    }
}
