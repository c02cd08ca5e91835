/*
 * Maps a country and language code to a flag drawable id by name lookup in the package that owns
 * the app's strings, falling back to the world icon when no name matches.
 */
package app.resources5

import android.content.res.Resources
import com.audiencemedia.app2445.R.drawable as DrawableRes
import com.audiencemedia.app2445.R.string as StringRes
import java.util.Locale
import ui.extensions.StringUtils2

/**
 * Resolves the flag drawable for a country and language code, falling back to the world icon.
 */
fun Resources.flagResourceFor(countryCode: String, languageCode: String): Int {
    // For "US" and "EN" it tries drawable "us_en", then "us"; getIdentifier gives 0 for a missing
    // name, which takeIf turns into null so the country-only lookup runs.
    val resourceId = if (isKnownCountry(countryCode)) {
        val formattedName = String.format(
            "%s_%s",
            countryCode.lowercase(Locale.getDefault()),
            languageCode.lowercase(Locale.getDefault())
        )
        getIdentifier(
            formattedName,
            "drawable",
            getResourcePackageName(StringRes.title_activity_home)
        ).takeIf { it != 0 }
            ?: getIdentifier(
                countryCode.lowercase(Locale.getDefault()),
                "drawable",
                getResourcePackageName(StringRes.title_activity_home)
            )
    } else {
        0
    }
    return if (resourceId == 0) DrawableRes.ic_world else resourceId
}

/**
 * Null or empty codes and "unknown" in any letter case count as unknown, which leads straight to
 * the world icon.
 */
private fun isKnownCountry(countryCode: String?) =
    !StringUtils2.isNullOrEmpty(countryCode) && !"unknown".equals(countryCode, ignoreCase = true)
