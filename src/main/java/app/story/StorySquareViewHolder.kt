/*
 * Binds one story to a square card row: setup takes the story's values, stores each in a field and
 * fills, shows or hides the matching views. The setters share state through these fields, so the
 * order in setup matters. The excerpt is set before the image, because the image step reads the
 * stored excerpt to choose between placeholder artwork and an empty area. The publication name is
 * set before the issue name, so the separator they share ends up shown whenever an issue name is
 * bound.
 */
package app.story

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoryRecyclerItemSquareBinding
import ui.extensions.ImageLoader
import utils.ViewVisibility
import utils.isEmptyText
import ui.extensions.buildImageUrl
import com.audiencemedia.app2445.R

class StorySquareViewHolder(
    private val storyRecyclerItemSquareBinding: StoryRecyclerItemSquareBinding
) : RecyclerView.ViewHolder(storyRecyclerItemSquareBinding.root) {
    private var title = ""
    /**
     * Read by setImageUrl, so it must already hold the current story's excerpt when that method
     * runs.
     */
    private var excerpt = ""
    private var section = ""
    private var readingTime = 0
    private var imageUrl = ""
    private var publicationName = ""
    private var issueName = ""
    /**
     * Exposes the binding so callers can reach the card's views directly.
     */
    val layout: StoryRecyclerItemSquareBinding = storyRecyclerItemSquareBinding

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isEmpty()) {
            ViewVisibility.invisible(storyRecyclerItemSquareBinding.storyExcerpt)
        } else {
            storyRecyclerItemSquareBinding.storyExcerpt.text = excerpt
            ViewVisibility.show(storyRecyclerItemSquareBinding.storyExcerpt)
        }
    }

    /**
     * Chooses one of three states. A url of "a.jpg" loads the built URL and hides the placeholder,
     * whatever the excerpt is. An empty url with an empty excerpt shows the placeholder artwork.
     * An empty url with the excerpt "Intro" hides the image, placeholder and wrapper together.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl

        if (imageUrl.isNotEmpty()) {
            ViewVisibility.show(storyRecyclerItemSquareBinding.storyImageWrapper)
            ImageLoader.load(storyRecyclerItemSquareBinding.storyImage, buildImageUrl(imageUrl))
            ViewVisibility.show(storyRecyclerItemSquareBinding.storyImage)
            ViewVisibility.hide(storyRecyclerItemSquareBinding.storyImagePlaceholder)
        } else if (this.imageUrl.isEmpty() && excerpt.isEmpty()) {
            // Neither image nor excerpt: show the placeholder artwork instead
            ViewVisibility.show(storyRecyclerItemSquareBinding.storyImageWrapper)
            storyRecyclerItemSquareBinding.storyImagePlaceholder
                .setImageResource(R.drawable.ic_card_article_placeholder)
            ViewVisibility.show(storyRecyclerItemSquareBinding.storyImagePlaceholder)
            ViewVisibility.hide(storyRecyclerItemSquareBinding.storyImage)
        } else {
            ViewVisibility.hide(storyRecyclerItemSquareBinding.storyImage)
            ViewVisibility.hide(storyRecyclerItemSquareBinding.storyImagePlaceholder)
            ViewVisibility.hide(storyRecyclerItemSquareBinding.storyImageWrapper)
        }
        // Requests a redraw of the whole card after the visibility changes above.
        storyRecyclerItemSquareBinding.root.invalidate()
    }

    /**
     * The separator is shown together with the issue name, so a non-empty issue name makes it
     * visible even if setPublicationName has just hidden it.
     */
    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        when {
            issueName.isEmptyText() -> {
                ViewVisibility.hide(storyRecyclerItemSquareBinding.storyHeadingSeparation)
                ViewVisibility.hide(storyRecyclerItemSquareBinding.storyIssueName)
            }
            else -> {
                ViewVisibility.show(storyRecyclerItemSquareBinding.storyHeadingSeparation)
                storyRecyclerItemSquareBinding.storyIssueName.text = this.issueName
                ViewVisibility.show(storyRecyclerItemSquareBinding.storyIssueName)
            }
        }
    }

    /**
     * An empty publication name also hides the shared separator, but a non-empty one leaves the
     * separator as it was.
     */
    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        when {
            publicationName.isEmptyText() -> {
                ViewVisibility.hide(storyRecyclerItemSquareBinding.storyPublicationName)
                ViewVisibility.hide(storyRecyclerItemSquareBinding.storyHeadingSeparation)
            }
            else -> {
                storyRecyclerItemSquareBinding.storyPublicationName.text = this.publicationName
                ViewVisibility.show(storyRecyclerItemSquareBinding.storyPublicationName)
            }
        }
    }

    /**
     * The count is shown only above one minute. For example, 5 becomes "5 " followed by the
     * product_minutes string, with its icon shown, while 0 or 1 hides both the text and the icon.
     */
    private fun setReadingTime(readingTime: Int) {
        this.readingTime = readingTime
        if (readingTime > 1) {
            storyRecyclerItemSquareBinding.storyReadingTime.text = "${readingTime} ${storyRecyclerItemSquareBinding.root.context.resources
                .getString(R.string.product_minutes)}"
            ViewVisibility.show(storyRecyclerItemSquareBinding.storyReadingTime)
            ViewVisibility.show(storyRecyclerItemSquareBinding.readingTimeIv)
        } else {
            ViewVisibility.hide(storyRecyclerItemSquareBinding.storyReadingTime)
            ViewVisibility.hide(storyRecyclerItemSquareBinding.readingTimeIv)
        }
    }

    private fun setSection(section: String) {
        this.section = section

        if (section.isEmpty()) {
            ViewVisibility.hide(storyRecyclerItemSquareBinding.storySection)
        } else {
            storyRecyclerItemSquareBinding.storySection.text = section
            ViewVisibility.show(storyRecyclerItemSquareBinding.storySection)
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        storyRecyclerItemSquareBinding.storyTitle.text = title
    }

    /**
     * A null publication name or issue name skips its setter, leaving those views in whatever
     * state they already had.
     */
    fun setup(title: String, issueName: String?, publicationName: String?, excerpt: String, readingTime: Int, imageUrl: String) {
        // apply runs on the nullable receiver either way; the inner let is what filters out null.
        publicationName.apply {
            publicationName?.let {
                setPublicationName(it)
            }
        }
        issueName.apply {
            issueName?.let {
                setIssueName(it)
            }
        }
        setTitle(title)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        // Sets the whole row's accessibility description to the story title.
        itemView.contentDescription = title
    }
}
