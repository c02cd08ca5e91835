/*
 * Binds one cover-style story card in a RecyclerView list: setup takes the story's text fields,
 * image URL and line limits and hands each to a private setter that writes it into the view
 * binding and shows or hides the matching views. The setters share the heading row, so their order
 * in setup decides what is visible, and a non-empty section hides the publication name, issue name
 * and separator set before it. The title and excerpt share a line budget, which is applied in a
 * block posted from setTitle once the title's line count is known.
 */
package com.calnovo.baseapplication.base.presentation.view

import androidx.core.content.ContextCompat

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.StoryRecyclerItemHorizontalBinding

import com.calnovo.sdk.R

import ui.extensions.buildImageUrl
import extensions.gone
import extensions.hide
import ui.extensions.StringUtils2.isEmpty
import ui.extensions.ImageLoader.loadImage
import extensions.show

/**
 * Holder for one cover card; the same instance is bound again for other rows through setup.
 */
class CoverStoryViewHolder(
    private val itemViewBinding : StoryRecyclerItemHorizontalBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    private var publicationName: String? = ""
    private var categoryName: String? = ""
    private var issueName: String? = ""
    private var excerpt: String = ""
    /**
     * Total lines shared by title and excerpt. setup sets it before setTitle, and setTitle's
     * posted block reads it later.
     */
    private var maxLineCount: Int = TOTAL_LINE_COUNT
    private var title: String = ""
    private var section: String? = ""
    private var readingTime: String = ""
    private var imageUrl: String = ""
    /**
     * Exposes the binding so callers can reach the card's views directly.
     */
    val layout = itemViewBinding

    private fun setCategoryName(categoryName: String?) {
        with(this@CoverStoryViewHolder) {
            this.categoryName = categoryName
            // This writes into the same storyPublicationName view as setPublicationName, but in
            // the label color. setup calls it second, so when both names are present the category
            // name and its color are what shows.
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
        with(this@CoverStoryViewHolder) {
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
            this@CoverStoryViewHolder.imageUrl = imageUrl
            // There are three cases. With a URL, the image is loaded and the placeholder is
            // hidden. With no URL and no excerpt, the placeholder is shown in the wrapper. With no
            // URL but an excerpt, the whole image wrapper is hidden.
            if (this@CoverStoryViewHolder.imageUrl.isNotEmpty()) {
                storyCoverWrapper.show()
                loadImage(storyCover, buildImageUrl(this@CoverStoryViewHolder.imageUrl))
                storyCover.show()
                storyCoverPlaceholder.hide()
            } else if (this@CoverStoryViewHolder.imageUrl.isEmpty() && excerpt.isEmpty()) {
                storyCoverWrapper.show()
                storyCoverPlaceholder
                    .apply {
                        setImageResource(com.audiencemedia.app2445.R.drawable.ic_card_article_placeholder)
                    }
                    .show()
                storyCover.hide()
            } else {
                storyCover.hide()
                storyCoverPlaceholder.hide()
                storyCoverWrapper.hide()
            }
        }
    }

    private fun setIssueName(issueName: String?) {
        with(this@CoverStoryViewHolder) {
            this.issueName = issueName
            // A whitespace-only issue name counts as missing because isNullOrBlank catches it. The
            // separator is shown and hidden together with the issue name.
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
        with(this@CoverStoryViewHolder) {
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

    /**
     * Reading time uses gone() instead of hide() for both its text and its icon, and the two are
     * shown or removed together.
     */
    private fun setReadingTime(readingTime: String) {
        with(itemViewBinding) {
            this@CoverStoryViewHolder.readingTime = readingTime
            if (this@CoverStoryViewHolder.readingTime.isNotEmpty()) {
                storyReadingTime.apply {
                    text = this@CoverStoryViewHolder.readingTime
                    show()
                }
                readingTimeIv.show()
            } else {
                storyReadingTime.gone()
                readingTimeIv.gone()
            }
        }
    }

    private fun setSection(section: String?) {
        with(this@CoverStoryViewHolder) {
            this.section = section
            if (isEmpty(this.section)) {
                itemViewBinding.storySection.hide()
            } else {
                itemViewBinding.storySection
                    .also {
                        it.text = this.section
                        it.show()
                        // A present section takes over the heading row. It hides the separator,
                        // publication name and issue name even if their setters showed them, which
                        // is why setup calls setSection after those setters.
                        itemViewBinding.storyHeadingSeparation.hide()
                        itemViewBinding.storyPublicationName.hide()
                        itemViewBinding.storyIssueName.hide()
                    }
            }
        }
    }

    private fun setTitle(title: String) {
        this@CoverStoryViewHolder
            .also {
                it.title = title
                itemViewBinding.storyTitle
                    .also { textView ->
                        textView.text = title
                        // Once the title is laid out, the excerpt gets the lines it leaves free
                        textView.post {
                            val lineCount = textView.lineCount
                            // Example: with the default budget of 3 and a title that wraps to 2
                            // lines, the excerpt gets maxLines 1.
                            val linesLeft = maxLineCount - lineCount
                            itemViewBinding.storyExcerpt.maxLines = linesLeft
                            // Redraws the item after the excerpt limit changes, because this block
                            // runs later on the UI thread, after setup has returned.
                            itemView.invalidate()
                        }
                    }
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
        titleMaxLines: Int,
        maxLineCount: Int,
    ) {
        // With an image, the budget is fixed at TOTAL_LINE_COUNT and the maxLineCount argument is
        // not used. Only without an image does the caller's budget apply and storyTitle get
        // titleMaxLines; otherwise storyTitle keeps its current maxLines.
        this.maxLineCount =
            if (imageUrl.isNotEmpty())
                TOTAL_LINE_COUNT
            else {
                itemViewBinding.storyTitle.maxLines = titleMaxLines
                maxLineCount
            }
        publicationName?.also { setPublicationName(it) }
        categoryName?.also { setCategoryName(it) }
        setIssueName(issueName)
        setSection(section)
        setTitle(title)
        setExcerpt(excerpt)
        // Runs after setExcerpt because the placeholder choice reads the excerpt field stored
        // there.
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        // Null publication and category names skip their setters, so a recycled holder could keep
        // old text; this hides the name row when neither is present.
        if (isEmpty(categoryName) && isEmpty(publicationName)) {
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyHeadingSeparation.hide()
        }
    }

    companion object {
        /**
         * Default line budget for title plus excerpt, used whenever the card has an image.
         */
        private const val TOTAL_LINE_COUNT = 3
    }

}
