/*
 * Extension helpers for Android UI work: rotation locking, flag and error-string lookup by
 * resource name, currency price formatting, email masking, keyboard hiding and bolding a text
 * span. Name lookups use Resources.getIdentifier, whose 0 result for a missing name triggers a
 * fallback. Currency and span failures are caught and logged under TAG. restoreRotation undoes the
 * lock set by blockRotation.
 */
package activityutils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.calnovo.baseapplication.library.di.LibraryFragmentModule
import com.calnovo.sdk.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import ui.extensions.StringUtils2

/**
 * Condition to check if color has enough brightness for use White Label
 *
 * Calculate luminance and compare with threshold
 */
private const val LUMINOSITY_THRESHOLD = .6
private val TAG = LibraryFragmentModule::class.java.simpleName
/**
 * Uppercases only the first character with the default locale, e.g. "hello" → "Hello"; an empty
 * receiver throws because substring(0, 1) needs one character.
 */
fun String.convertFirstUppercase(): String {
    return substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
}

/**
 * Locks to the current orientation's sensor variant, so the device may flip 180 degrees but cannot
 * switch between portrait and landscape.
 */
fun Activity.blockRotation() {
    val currentOrientation = resources.configuration.orientation
    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
}

fun Activity.restoreRotation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
}

/**
 * Tries a drawable named country_language, then country alone, e.g. "US","EN" → "us_en" then "us";
 * if neither exists or the country is invalid, ic_world is returned.
 */
fun Context.getFlagImageResource(
    countryCode: String,
    languageCode: String
): Int {
    val resources = this.resources
    var flagImageResource = 0
    if (isValidCountry(countryCode)) {
        val country = countryCode.lowercase(Locale.getDefault())
        val language = languageCode.lowercase(Locale.getDefault())
        val flagName = "${country}_$language"
        flagImageResource =
            resources.getIdentifier(flagName, "drawable", packageName)
        if (flagImageResource == 0) {
            flagImageResource =
                resources.getIdentifier(country, "drawable", packageName)
        }
    }
    return if (flagImageResource == 0) R.drawable.ic_world else flagImageResource
}

private fun isValidCountry(country: String): Boolean {
    return !StringUtils2.isNullOrEmpty(country) && !"unknown".equals(country, ignoreCase = true)
}

/**
 * The receiver is a currency code; an unknown code throws in Currency.getInstance, is logged, and
 * the locale's currency is kept. Digits follow the currency, e.g. "JPY" shows none.
 */
fun String.formatPrice(price: Double): String {
    val currencyFormat = NumberFormat.getCurrencyInstance()
    if (!StringUtils2.isNullOrEmpty(this)) {
        try {
            val currency = Currency.getInstance(this)
            if (currency != null) {
                currencyFormat.currency = currency
                currencyFormat.maximumFractionDigits = currency.defaultFractionDigits
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting the Currency object", e)
        }
    }
    return currencyFormat.format(price)
}

/** The price in the given currency; a null currency code formats with the locale's currency. */
@JvmName("formatPriceOf")
fun formatPrice(currencyCode: String?, price: Double): String = currencyCode.orEmpty().formatPrice(price)

/**
 * Looks up a string resource named "E_" plus identifier, e.g. "timeout" → E_timeout; when absent,
 * the trimmed default or an empty string is returned.
 */
fun Context.getErrorFromResource(identifier: String, defaultMessage: String): String {
    val resourceKey = "E_$identifier"
    val stringIdentifier = resources.getIdentifier(
        resourceKey,
        "string",
        packageName
    )

    return getResourceOrDefaultString(this, defaultMessage, stringIdentifier)
}

private fun getResourceOrDefaultString(
    context: Context,
    defaultValue: String,
    stringIdentifier: Int
): String {
    val message = if (stringIdentifier != 0) {
        context.getString(stringIdentifier)
    } else if (!StringUtils2.isNullOrEmpty(defaultValue)) {
        // Trims leading and trailing characters up to and including space, which also removes
        // control characters.
        defaultValue.trim { it <= ' ' }
    } else {
        ""
    }
    return message
}

/**
 * Does nothing for a null view; the keyboard is hidden through that view's window token.
 */
fun Context.closeKeyBoard(inputField: View?) {
    if (inputField != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputField.windowToken, 0)
    }
}

/**
 * Verify if the background color have a color luminosity
 * that make it visible with text color
 *
 * @param backgroundColor color in argb format
 *
 * @return true if the background color will set text visible otherwise false
 */
fun isVisibleWithWhiteLabel(backgroundColor: Int): Boolean =
    !(ColorUtils.calculateLuminance(backgroundColor) > LUMINOSITY_THRESHOLD)
fun String.maskEmail(): String =
    if (!StringUtils2.isNullOrEmpty(this)) {
        replace("(?<=.{2}).(?=.*.@)".toRegex(), "*")
    } else {
        this
    }

/**
 * This method makes the substring [infoText] of the displayed text bold
 *
 * @receiver TextView where the text is displayed
 * @param infoText text to highlight
 */
fun TextView.setTextViewWithSubstringBold(infoText: String) {
    try {
        val mainText = SpannableString(text)
        // Only the first occurrence is bolded; if infoText is absent, indexOf gives -1, setSpan
        // throws and the text stays as it was.
        val startIndex = text.indexOf(infoText)
        mainText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + infoText.length,
            Spanned.SPAN_COMPOSING
        )
        text = mainText
    } catch (e: Exception) {
        Log.e(TAG, "Exception in setTextViewWithSubstringBold: $e")
    }
}
