package stringutils

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string read as HTML (the preview texts carry bold and line-break tags). */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
