/*
 * Guesses the language of a text with the Firebase language identifier and maps the result onto
 * the device's configured locales. identifyLanguage suspends until the identifier's task reports
 * back. An undetermined result falls back to the first configured locale. A recognized code is
 * matched against the configured locales by tag, by language or by ISO3 code. An identifier
 * failure, or a code that parses to no language, resumes with an exception.
 */
package com.calnovo.sdk.presentation.utils

import android.content.Context
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.core.domain.ContextHelper
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LanguageIdentifierManager(
  context: Context,
  private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
) : ContextHelper(context) {
  /**
   * This is read once, on first use, so later configuration changes are not picked up.
   */
  private val firstLocale by lazy {
    if (VERSION.SDK_INT >= VERSION_CODES.N) {
      context.resources.configuration.locales[0]
    } else {
      @Suppress("DEPRECATION")
      context.resources.configuration.locale
    }
  }

  /**
   * A matching configured locale replaces the parsed one; for example, code en with en-GB
   * configured yields en-GB. An unmatched code keeps the bare parsed locale.
   */
  private fun ownLocaleForCode(code: String): Locale? {
    var identifiedLocale = Locale.forLanguageTag(code)
    val availableLocales = arrayListOf<Locale>()
    if (VERSION.SDK_INT >= VERSION_CODES.N) {
      for (index in 0 until context.resources.configuration.locales.size()) {
        availableLocales.add(context.resources.configuration.locales[index])
      }
    } else {
      @Suppress("DEPRECATION")
      availableLocales.add(context.resources.configuration.locale)
    }
    // The first configured locale that matches is used, so the order of the user's locale list
    // decides between several matches.
    val mappedLocale = availableLocales.firstOrNull {
      it.toLanguageTag() == identifiedLocale.toLanguageTag() ||
          it.language == identifiedLocale.language ||
          it.isO3Language == identifiedLocale.isO3Language
    }
    if (mappedLocale != null) {
      identifiedLocale = mappedLocale
    }

    // "und" is the tag of an undetermined language
    return if (identifiedLocale.toLanguageTag() == "und") {
      null
    } else {
      identifiedLocale
    }
  }

  /**
   * If firebaseNaturalLanguage or its languageIdentification is null, the elvis branch resumes at
   * once with the first configured locale.
   */
  suspend fun identifyLanguage(text: String) = suspendCoroutine<Locale> { continuation ->
    firebaseNaturalLanguage?.languageIdentification?.identifyLanguage(text)
        ?.addOnSuccessListener {
          if (it == "und") {
            continuation.resume(firstLocale)
          } else {
            val locale = ownLocaleForCode(it)
            if (locale == null) {
              // This is reached only when the code parses to the undetermined tag, for example a
              // malformed code. The plain Exception carries no message.
              continuation.resumeWithException(Exception())
            } else {
              continuation.resume(locale)
            }
          }
        }
        ?.addOnFailureListener {
          // Any identifier failure becomes the same plain Exception, so callers cannot tell it
          // apart from an unmapped code.
          continuation.resumeWithException(Exception())
        }
        ?: continuation.resume(firstLocale)
  }
}
