/*
 * Binds one story card with an image in a RecyclerView list: setup passes each story field to a
 * private setter that writes it into the view binding and shows or hides the matching views.
 * Unlike CoverStoryViewHolder, this holder has no shared line budget and sets the title as plain
 * text. The order of calls in setup matters. setSection runs after the name and issue setters and
 * hides the heading row they may have shown, and setExcerpt runs before setImageUrl, which reads
 * the stored excerpt.
 */
package com.calnovo.baseapplication.base.presentation.view

import androidx.core.content.ContextCompat

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.StoryRecyclerItemBinding

import com.calnovo.sdk.R

import ui.extensions.buildImageUrl
import extensions.gone
import extensions.hide
import ui.extensions.StringUtils2.isEmpty
import ui.extensions.ImageLoader.loadImage
import extensions.show

/**
 * Holder bound again for each row through setup. Its fields keep the last values passed to the
 * setters.
 */
class StoryImageViewHolder(
    private val itemViewBinding : StoryRecyclerItemBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    private var publicationName: String? = ""
    private var categoryName: String? = ""
    private var issueName: String? = ""
    private var excerpt: String = ""
    private var title: String = ""
    private var section: String? = ""
    private var readingTime: String = ""
    private var imageUrl: String = ""
    /**
     * Public access to the binding for callers that need the card's views.
     */
    val layout = itemViewBinding

    private fun setCategoryName(categoryName: String?) {
        with(this@StoryImageViewHolder) {
            this.categoryName = categoryName
            // Shares storyPublicationName with setPublicationName. Because setup calls it second,
            // a present category name replaces the publication name's text and accent color with
            // its own text and the label color.
            if (!isEmpty(this.categoryName)) {
                itemViewBinding.storyPublicationName
                    .also {
                        it.text = this.categoryName
                        it.setTextColor(
                            ContextCompat
                                .getColor(it.context, R.color.label)
                        )
                        it.show()
                    }
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        with(this@StoryImageViewHolder) {
            this.excerpt = excerpt
            if (isEmpty(this.excerpt)) {
                itemViewBinding.storyExcerpt.hide()
            } else {
                itemViewBinding.storyExcerpt
                    .also {
                        it.text = excerpt
                        it.show()
                    }
            }
        }
    }

    private fun setImageUrl(imageUrl: String) {
        with(itemViewBinding) {
            this@StoryImageViewHolder
                .also { story ->
                    story.imageUrl = imageUrl
                    // With a URL, the image loads and the placeholder hides. With neither URL nor
                    // excerpt, the placeholder is shown in the wrapper. With only an excerpt, the
                    // whole image wrapper is hidden.
                    if (story.imageUrl.isNotEmpty()) {
                        storyImageWrapper.show()
                        loadImage(storyImage, buildImageUrl(story.imageUrl))
                        storyImage.show()
                        storyImagePlaceholder.hide()
                    } else if (story.imageUrl.isEmpty() && excerpt.isEmpty()) {
                        storyImageWrapper.show()
                        storyImagePlaceholder.apply {
                            setImageResource(com.audiencemedia.app2445.R.drawable.ic_card_article_placeholder)
                            show()
                        }
                        storyImage.hide()
                    } else {
                        storyImage.hide()
                        storyImagePlaceholder.hide()
                        storyImageWrapper.hide()
                    }
                }
        }
    }

    private fun setIssueName(issueName: String?) {
        with(this@StoryImageViewHolder) {
            this.issueName = issueName
            // Whitespace-only issue names count as missing, and the separator follows the issue
            // name's visibility.
            if (isEmpty(this.issueName) || this.issueName.isNullOrBlank()) {
                itemViewBinding.storyHeadingSeparation.hide()
                itemViewBinding.storyIssueName.hide()
            } else {
                itemViewBinding.storyHeadingSeparation.show()
                itemViewBinding.storyIssueName
                    .also {
                        it.text = this.issueName
                        it.show()
                    }
            }
        }
    }

    private fun setPublicationName(publicationName: String?) {
        with(this@StoryImageViewHolder) {
            this.publicationName = publicationName
            if (!isEmpty(this.publicationName)) {
                itemViewBinding.storyPublicationName
                    .also {
                        it.text = this.publicationName
                        it.setTextColor(
                            ContextCompat
                                .getColor(it.context, com.audiencemedia.app2445.R.color.accent_color)
                        )
                        it.show()
                    }
            }
        }
    }

    private fun setReadingTime(readingTime: String) {
        with(itemViewBinding) {
            this@StoryImageViewHolder.readingTime = readingTime
            if (this@StoryImageViewHolder.readingTime.isNotEmpty()) {
                storyReadingTime
                    .apply {
                        text = this@StoryImageViewHolder.readingTime
                        show()
                    }
                readingTimeIv.show()
            } else {
                // Uses gone() for both the reading time and its icon, unlike the hide() used
                // elsewhere in this holder.
                storyReadingTime.gone()
                readingTimeIv.gone()
            }
        }
    }

    private fun setSection(section: String?) {
        with(this@StoryImageViewHolder) {
            this.section = section
            if (isEmpty(this.section)) {
                itemViewBinding.storySection.hide()
            } else {
                itemViewBinding.storySection
                    .also {
                        it.text = this.section
                        it.show()
                        // A present section replaces the heading row, hiding views the earlier
                        // setters may have shown.
                        itemViewBinding.storyHeadingSeparation.hide()
                        itemViewBinding.storyPublicationName.hide()
                        itemViewBinding.storyIssueName.hide()
                    }
            }
        }
    }

    private fun setTitle(title: String) {
        this@StoryImageViewHolder
            .also {
                it.title = title
                // This holder never changes the title's maxLines; only the text is set.
                itemViewBinding.storyTitle.text = title
            }
    }

    fun setup(
        issueName: String?,
        title: String,
        section: String? = null,
        publicationName: String?,
        categoryName: String?,
        excerpt: String,
        readingTime: String,
        imageUrl: String,
    ) {
        with(itemViewBinding) {
            publicationName?.also { setPublicationName(it) }
            categoryName?.also { setCategoryName(it) }
            setIssueName(issueName)
            setTitle(title)
            setSection(section)
            // Must come before setImageUrl, whose placeholder choice reads the excerpt stored
            // here.
            setExcerpt(excerpt)
            setImageUrl(imageUrl)
            setReadingTime(readingTime)
            // Null publication and category names skip their setters above, so the heading row is
            // hidden here when neither name is present.
            if (isEmpty(categoryName) && isEmpty(publicationName)) {
                itemViewBinding.storyPublicationName.hide()
                itemViewBinding.storyHeadingSeparation.hide()
            }
        }
    }

}
