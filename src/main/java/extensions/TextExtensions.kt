/*
 * Span helpers for TextViews and search results: links are added by wrapping the current text in a
 * SpannableString and setting it back, and highlighting builds a new spannable from a plain
 * string.
 */
package extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Renders the string as legacy-mode HTML. */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Makes the first occurrence of [linkText] in the view's text clickable; [onClick] runs on a tap.
 * The link keeps the text colour and is underlined only when [underline] is set. Nothing changes
 * when the text does not hold [linkText].
 */
fun TextView.linkify(linkText: String, underline: Boolean, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    // Case-sensitive, unlike highlightString, and only the first occurrence.
    val start = spannable.indexOf(linkText)
    if (start < 0) return
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            // Overrides without calling super, which is what stops the default link styling.
            ds.isUnderlineText = underline
        }
    }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

/**
 * Colours every case-insensitive occurrence of [query] with [backgroundColor] and
 * [foregroundColor]. With [charsBeforeMatch] 0 or more, the text starts that many characters before
 * the first match (with a leading ellipsis when cut); -1 keeps the whole text.
 */
fun String.highlightString(
    query: String,
    backgroundColor: Int,
    foregroundColor: Int,
    charsBeforeMatch: Int = HIGHLIGHT_CHARS_BEFORE_MATCH
): CharSequence {
    val first = indexOf(query, ignoreCase = true)
    // Example with 16: a first match at index 40 gives an ellipsis plus the text from index 24; a
    // match at 10, or none (index -1), keeps the whole string.
    val text = if (charsBeforeMatch >= 0 && first > charsBeforeMatch) {
        "…" + substring(first - charsBeforeMatch)
    } else {
        this
    }
    val spannable = SpannableString(text)
    // An empty query would match at every index without advancing, so it returns before the loop
    // with no spans.
    if (query.isEmpty()) return spannable
    // Searched again in the possibly shortened text, since cutting shifts every index from the
    // first search.
    var start = text.indexOf(query, ignoreCase = true)
    while (start >= 0) {
        val end = start + query.length
        spannable.setSpan(BackgroundColorSpan(backgroundColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(foregroundColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Resumes after the match, so matches never overlap: query aa in aaaa highlights two, at 0
        // and 2.
        start = text.indexOf(query, end, ignoreCase = true)
    }
    return spannable
}

/** The body preview of a search hit keeps 16 characters before its first match. */
private const val HIGHLIGHT_CHARS_BEFORE_MATCH = 16

/** Makes the first occurrence of [linkText] clickable, not underlined, and lets taps reach it. */
fun TextView.makeLink(linkText: String, onClick: () -> Unit) {
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    linkify(linkText, false, onClick)
}

/** Adds a link on [linkText]; links added before stay, since the text keeps its spans. */
fun TextView.addClickableLink(linkText: String, onClick: () -> Unit) = makeLink(linkText, onClick)

/** Removes every link set on the view's text, releasing their click handlers. */
fun TextView.clearLinks() {
    val spannable = SpannableString(text)
    // Only clickable spans go; colours or other spans on the text stay.
    spannable.getSpans(0, spannable.length, ClickableSpan::class.java).forEach { spannable.removeSpan(it) }
    text = spannable
    movementMethod = null
}

/** Makes [linkText] in the view's text a tappable, non-underlined link running [onClick]. */
fun TextView.makeClickable(linkText: String, onClick: () -> Unit) = makeLink(linkText, onClick)
