/*
 * Shows a word's wiki definition in a bottom sheet styled for the current reader theme.
 * newInstance stores the title and the theme ordinal, onCreate reads them back, and onViewCreated
 * applies the theme colors and button listeners. The host then calls onDefinitionSuccess or
 * onDefinitionError, both of which need the view binding, so they must come after view creation.
 * On success the definition's HTML is cut into leading blocks up to a length budget, wrapped in a
 * body styled for the theme, and loaded into a web view. Dismissal is forwarded to listener.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.BottomSheetDefinitionBinding
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor
import com.calnovo.sdk.domain.model.WikiDefinition
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import utils.DimensionUtils
import extensions.hide
import extensions.show

/**
 * Displays the result of a word definition against wikipedia or wiktionary
 */
class DefinitionBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDefinitionBinding? = null
    private val binding get() = _binding!!

    /**
     * Starts as the requested word from the arguments, and onDefinitionSuccess replaces it with
     * the definition's own title.
     */
    private lateinit var title: String
    private lateinit var viewMode: ReaderTheme
    /**
     * Set by setStyle and read later by onDefinitionSuccess as the inline style of the generated
     * body.
     */
    private lateinit var currentStyle: String
    /**
     * Assigned only in onDefinitionSuccess, and the go-to-wiki button reads its url.
     */
    private lateinit var definition: WikiDefinition
    var listener: OnDefinitionBottomSheetListener? = null

    companion object {
        const val PARAM_TITLE = "title"
        const val PARAM_VIEWMODE = "viewMode"
        const val LIGHT_MODE_STYLE = ""
        /**
         * Inline CSS placed on the body element of the rendered definition, one per theme.
         */
        const val SEPIA_MODE_STYLE = "background-color:#f7f1e5;color:#4c331f;"
        const val GREY_MODE_STYLE = "background-color:#3b3b3b;color:#F7F7F7;"
        const val DARK_MODE_STYLE = "background-color:#3b3b3b;color:#ffffff;"
        /**
         * These budgets are measured in characters of each block's outerHtml, markup included.
         */
        const val MAX_REGULAR_LENGTH = 200
        const val MAX_DISAMBIGUATION_LENGTH = 400

        fun newInstance(title: String, viewMode: ReaderTheme) = DefinitionBottomSheet().apply {
            arguments = Bundle().apply {
                // The theme is stored as its ordinal and mapped back through getReaderTheme in
                // onCreate.
                putInt(PARAM_VIEWMODE, viewMode.ordinal)
                putString(PARAM_TITLE, title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, title and viewMode stay uninitialized.
        arguments?.let {
            title = it.getString(PARAM_TITLE)!!
            viewMode = getReaderTheme(it.getInt(PARAM_VIEWMODE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDefinitionBinding.inflate(inflater, container, false)
        val view = binding.root
        // Deferred until the view is attached, because only then does its parent exist with the
        // CoordinatorLayout behavior that holds the peek height. That height is set to 300dp, and
        // the parent is made transparent so only this view's themed background shows.
        view.post {
            val parent = view.parent as ViewGroup
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
            bottomSheetBehavior.peekHeight =
                DimensionUtils.dpToPx(300, requireContext())
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setStyle must run before onDefinitionSuccess, because it initializes currentStyle.
        setStyle()
        setListeners()
    }

    private fun setListeners() {
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.goToWikiBtn.setOnClickListener {
            // Opens the definition's page through an ACTION_VIEW intent, then closes the sheet.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(definition.url))
            startActivity(browserIntent)
            dismiss()
        }
    }

    private fun setStyle() {
        // Each of the three when expressions covers all four ReaderTheme values, so adding a theme
        // requires a new branch in each one.
        val backgroundResource = when (viewMode) {
            ReaderTheme.LIGHT -> R.drawable.zsdk_bottom_sheet_light_bg
            ReaderTheme.SEPIA -> R.drawable.zsdk_bottom_sheet_sepia_bg
            ReaderTheme.GREY -> R.drawable.zsdk_bottom_sheet_grey_bg
            ReaderTheme.DARK -> R.drawable.zsdk_bottom_sheet_dark_bg
        }
        currentStyle = when (viewMode) {
            ReaderTheme.LIGHT -> LIGHT_MODE_STYLE
            ReaderTheme.SEPIA -> SEPIA_MODE_STYLE
            ReaderTheme.GREY -> GREY_MODE_STYLE
            ReaderTheme.DARK -> DARK_MODE_STYLE
        }
        val color = when (viewMode) {
            ReaderTheme.LIGHT -> ContextCompat.getColor(
                context!!,
                R.color.zsdk_dialog_title_light_theme
            )
            ReaderTheme.SEPIA -> ContextCompat.getColor(
                context!!,
                R.color.zsdk_dialog_title_sepia_theme
            )
            ReaderTheme.GREY -> ContextCompat.getColor(
                context!!,
                R.color.zsdk_dialog_title_grey_theme
            )
            ReaderTheme.DARK -> ContextCompat.getColor(
                context!!,
                R.color.zsdk_dialog_title_dark_theme
            )
        }
        // One theme color is shared by the title, the link text, the link icon tint and the
        // divider line.
        binding.definitionWrapper.setBackgroundResource(backgroundResource)
        binding.wordTv.setTextColor(color)
        binding.goToWikiTv.setTextColor(color)
        binding.goToWikiIv.setColorFilter(color)
        binding.titleLine.setBackgroundColor(color)
        binding.wordTv.text = title
    }

    private fun showError() {
        binding.errorTv.show()
        binding.goToWikiBtn.hide()
        binding.definitionTv.hide()
        binding.loadingPb.hide()
    }

    private fun showResults() {
        binding.definitionTv.show()
        binding.goToWikiBtn.show()
        binding.loadingPb.hide()
        binding.errorTv.hide()
    }

    /**
     * Switches to the results layout first, then builds and loads the truncated HTML and picks the
     * source icon.
     */
    fun onDefinitionSuccess(newDefinition: WikiDefinition) {
        showResults()
        this.definition = newDefinition
        /** Blocks are added until 200 characters are exceeded for regular definitions, 400 for disambiguations **/
        val maxLength = if (newDefinition.isDisambiguation) MAX_DISAMBIGUATION_LENGTH
        else MAX_REGULAR_LENGTH
        /** The definition contains blocks of content that have to be parsed individually **/
        val doc = Jsoup.parse(newDefinition.definition!!)
        var body = ""
        val chunks: MutableList<Pair<String, Element>> = mutableListOf()
        var currentLength = 0
        var limitReached = false
        // Jsoup returns the matching elements in document order, including nested matches.
        val elements = doc.select("p, h2, h3, h4, ul, ol")
        for (node in elements) {
            // The whitespace-free copy is used only to skip blocks that are empty or hold only
            // spaces.
            val trimmedNode = node?.html()?.replace("\\s".toRegex(), "")
            // The block that crosses the budget is still kept. For example, with the 200 limit and
            // blocks of 120 and 90 characters, the total goes 120 then 210, both blocks are added
            // and every later block is skipped.
            if (!limitReached && trimmedNode!!.isNotEmpty()) {
                chunks.add(Pair(node.tagName(), node))
                currentLength += node.outerHtml().length
                if (currentLength > maxLength) limitReached = true
            }
        }
        chunks.forEach {
            // Each chunk is rebuilt from its tag name and inner HTML, so attributes on the block
            // element itself are not carried over.
            body += "<${it.first}>${it.second.html()}</${it.first}>"
        }
        body = "<body style=\"$currentStyle\">$body</body>"
        title = newDefinition.title
        binding.wordTv.text = title
        // No base URL is given, so the HTML is loaded as UTF-8 text with no page origin.
        binding.definitionTv.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
        // The icon changes only when a source is present, and otherwise the layout's default icon
        // stays.
        newDefinition.source?.let {
            val imageResource =
                when (it) {
                    WikiInteractor.SourceType.WIKIPEDIA -> R.drawable.wikipedia
                    WikiInteractor.SourceType.WIKTIONARY -> R.drawable.wiktionary
                }
            binding.goToWikiIv.setImageResource(imageResource)
        }
    }

    fun onDefinitionError(message: String) {
        // The message is set before the error view is shown, and the results, link and spinner are
        // hidden.
        binding.errorTv.text = message
        showError()
    }

    interface OnDefinitionBottomSheetListener {
        fun onDismiss()
    }

    /**
     * super.onDismiss runs first, then the host listener, if set, is notified.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
