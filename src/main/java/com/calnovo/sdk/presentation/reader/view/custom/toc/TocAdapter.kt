/*
 * Shows table-of-contents entries in a RecyclerView, one row per TocStoryView, with colors that
 * follow the reader theme and optional highlighting of search matches. The ReaderThemeContract
 * callbacks store the new theme and rebind every row. Each bind first applies the theme colors,
 * which also sets the shared highlight colors, and then fills in text, page range and thumbnail.
 * When an entry carries both a query and plain text, the row takes a search-result form: the
 * section is hidden, the subtitle is shown and matches are highlighted. Clicks go to the optional
 * listener along with the bound entry.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.NavViewTocListItemBinding
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import extensions.hide
import extensions.highlightString
import extensions.show
import ui.extensions.buildImageUrl
import ui.extensions.loadImage

/**
 * data is read by position and never changed here; defaultTheme stays in effect until a theme
 * callback arrives.
 */
class TocAdapter(
    private val data: List<TocStoryView>,
    defaultTheme: ReaderTheme,
    private val listener: OnClickItemListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReaderThemeContract {
    /**
     * Color resource IDs, turned into actual colors on each bind through the row's context.
     */
    private val commonResourceColor = R.color.zsdk_reader_gray
    private val whiteTextColor = android.R.color.white
    private val blackTextColor = android.R.color.black
    private val sepiaTextColor = R.color.zsdk_reader_toolbar_text_sepia

    private val sepiaThemeBackground = R.color.zsdk_sepia_mode_bkg
    private val greyThemeBackground = R.color.zsdk_grey_mode_bkg
    private val darkThemeBackground = R.color.zsdk_dark_mode_bkg

    /**
     * Resolved highlight colors shared by all rows. They are -1 until the first bind and are
     * rewritten by applyTheme at the start of every bind, so they match readerTheme by the time
     * text is highlighted.
     */
    private var highlightBgColor: Int = -1
    private var highlightFgColor: Int = -1

    private var readerTheme: ReaderTheme = defaultTheme

    /**
     * Declared inner so it can reach adapter state; it holds the row binding that the bind methods
     * fill.
     */
    inner class TocViewHolder(val tocStoryViewBinding: NavViewTocListItemBinding) :
        RecyclerView.ViewHolder(tocStoryViewBinding.root)

    interface OnClickItemListener {
        fun onClick(storyView: TocStoryView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only TocViewHolder instances, whatever
        // the viewType.
        bindTocView(holder as TocViewHolder, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            NavViewTocListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TocViewHolder(binding)
    }

    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
    }

    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
    }

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
    }

    /**
     * Rebinds the whole list because row colors are set only during binding; without
     * notifyDataSetChanged, visible rows would keep the old theme until they were rebound.
     */
    private fun setReaderTheme(theme: ReaderTheme) {
        this.readerTheme = theme
        notifyDataSetChanged()
    }

    private fun bindTocView(viewHolder: TocViewHolder, storyView: TocStoryView) {
        // Must run before the text below, because it sets highlightBgColor and highlightFgColor,
        // which highlightString reads.
        applyTheme(viewHolder)

        viewHolder.tocStoryViewBinding.run {
            root.let { view ->
                tvSection.text = storyView.section
                tvPages.text = getPageRangeText(storyView.pageRange, view.resources)

                // A row takes the search-result form only when both query and plainText are
                // present. If query is set but plainText is null, the row shows the plain title
                // with no subtitle, and the section is still hidden below.
                if (storyView.query == null || storyView.plainText == null) {
                    tvTitle.text = storyView.title
                    tvSubtitle.hide()
                } else {
                    tvSubtitle.show()
                    // The title is highlighted only when it contains the query, ignoring case;
                    // otherwise it is shown as is.
                    tvTitle.text = if (storyView.title.contains(storyView.query, ignoreCase = true)) {
                        storyView.title.highlightString(
                            storyView.query,
                            highlightBgColor,
                            highlightFgColor,
                            -1
                        )
                    } else {
                        storyView.title
                    }

                    tvSubtitle.text = if (storyView.plainText.contains(storyView.query, ignoreCase = true)) {
                        storyView.plainText.highlightString(
                            storyView.query,
                            highlightBgColor,
                            highlightFgColor
                        )
                    } else {
                        // With no match in the body text, only the first 16 characters are shown,
                        // e.g. "Once upon a time there" becomes "Once upon a time".
                        storyView.plainText.take(16)
                    }
                }

                // Section visibility depends on query alone, so any search hides the section even
                // when plainText is null.
                if (storyView.query == null) {
                    tvSection.show()
                } else {
                    tvSection.hide()
                }

                setThumbnail(viewHolder, storyView.thumbnail)
                // The listener is set again on each bind so that a click reports the entry now
                // bound to this recycled row; with a null listener, clicks do nothing.
                view.setOnClickListener { listener?.onClick(storyView) }
            }
        }
    }

    /**
     * An empty url hides the thumbnail. Otherwise the view is shown again, since a recycled row
     * may have hidden it, and the image is loaded center-cropped with rounded corners sized from
     * zsdk_thumbnail_radius and truncated to whole pixels.
     */
    private fun setThumbnail(viewHolder: TocViewHolder, url: String) {
        viewHolder.tocStoryViewBinding.run {
            root.let { view ->
                if (url.isNotEmpty()) {
                    ivThumbnail.show()
                    ivThumbnail.loadImage(
                        buildImageUrl(url),
                        RoundedCorners(view.resources.getDimension(R.dimen.zsdk_thumbnail_radius).toInt()),
                        CenterCrop(),
                    )
                } else {
                    ivThumbnail.hide()
                }
            }
        }
    }

    /**
     * Splits the trimmed range on commas; split always yields at least one element, so index 0
     * exists. "12" gives the one-page string with "12". "3,4,5" gives the two-page string with "3"
     * and "5", and the middle values are dropped.
     */
    private fun getPageRangeText(range: String, resources: Resources): String {
        val pageRange = range.trim().toString().split(",")
        return if (pageRange.size in 0..1) {
            resources.getString(R.string.zsdk_overview_folio_page, pageRange[0])
        } else {
            resources.getString(
                R.string.zsdk_overview_folios_two_pages,
                pageRange[0],
                pageRange[pageRange.size - 1]
            )
        }
    }

    /**
     * Sets title, subtitle and section text colors plus the highlight pair for the current theme.
     * Highlights invert the theme: the match background is the text color and the match text takes
     * the page background color, e.g. LIGHT puts white text on a black highlight.
     */
    private fun applyTheme(viewHolder: TocViewHolder) {
        viewHolder.tocStoryViewBinding.run {
            root.let { view ->
                when (readerTheme) {
                    ReaderTheme.LIGHT -> {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                blackTextColor
                            )
                        )
                        tvSubtitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                blackTextColor
                            )
                        )
                        tvSection.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                blackTextColor
                            )
                        )

                        highlightBgColor = ContextCompat.getColor(
                            view.context,
                            blackTextColor
                        )
                        highlightFgColor = ContextCompat.getColor(
                            view.context,
                            whiteTextColor
                        )
                    }

                    // Sepia uses a single text color for all three views and also for the
                    // highlight background.
                    ReaderTheme.SEPIA -> {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                sepiaTextColor
                            )
                        )
                        tvSubtitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                sepiaTextColor
                            )
                        )
                        tvSection.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                sepiaTextColor
                            )
                        )

                        highlightBgColor = ContextCompat.getColor(
                            view.context,
                            sepiaTextColor
                        )
                        highlightFgColor = ContextCompat.getColor(
                            view.context,
                            sepiaThemeBackground
                        )
                    }

                    // DARK and GREY differ only in highlight foreground; both use white titles
                    // with grey subtitle and section text.
                    ReaderTheme.DARK -> {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                whiteTextColor
                            )
                        )
                        tvSubtitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                commonResourceColor
                            )
                        )
                        tvSection.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                commonResourceColor
                            )
                        )

                        highlightBgColor = ContextCompat.getColor(
                            view.context,
                            whiteTextColor
                        )
                        highlightFgColor = ContextCompat.getColor(
                            view.context,
                            darkThemeBackground
                        )
                    }

                    ReaderTheme.GREY -> {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                whiteTextColor
                            )
                        )
                        tvSubtitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                commonResourceColor
                            )
                        )
                        tvSection.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                commonResourceColor
                            )
                        )

                        highlightBgColor = ContextCompat.getColor(
                            view.context,
                            whiteTextColor
                        )
                        highlightFgColor = ContextCompat.getColor(
                            view.context,
                            greyThemeBackground
                        )
                    }
                }
            }
        }
    }
}
