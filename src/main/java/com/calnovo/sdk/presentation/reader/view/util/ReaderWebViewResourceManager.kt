/*
 * Turns selected reader text into system actions: copying it to the clipboard, starting a web
 * search, opening a share chooser, or launching the translation app directly, plus a check for
 * whether that app is installed. Each action builds an Intent or clip from the given text and
 * passes it to the inherited startActivity. Search is skipped when no activity can handle the
 * intent. Translation tries two named activities in turn.
 */
package com.calnovo.sdk.presentation.reader.view.util

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.calnovo.core.domain.ContextHelper

class ReaderWebViewResourceManager(context: Context) : ContextHelper(context) {
  fun copyText(text: String) {
    val clipboard: ClipboardManager = context
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is the platform's localized Copy string; only the given text is the clip
    // content.
    val clip = ClipData.newPlainText(context.getString(android.R.string.copy), text)
    clipboard.setPrimaryClip(clip)
  }

  fun isTranslateAvailable() = isPackageInstalled(TRANSLATE_PACKAGE_NAME)

  fun searchText(text: String) {
    val intent = Intent(Intent.ACTION_WEB_SEARCH)
    intent.putExtra(SearchManager.QUERY, text)
    // With no handler for ACTION_WEB_SEARCH the request is dropped silently instead of being
    // launched.
    if (intent.resolveActivity(context.packageManager) != null) {
      startActivity(intent)
    }
  }

  fun shareText(text: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    sendIntent.type = "text/plain"

    // A null title leaves the chooser with the system's default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
  }

  @Suppress("SpreadOperator")
  fun translateText(text: String) {
    // The candidate activities are tried in list order, and the first one that launches wins.
    val activities = listOf(
        "com.google.android.apps.translate.copydrop.CopyDropContextMenuActivity",
        "com.google.android.apps.translate.TranslateActivity")
    Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      putExtra("key_text_input", text)
      putExtra("key_text_output", "")
      putExtra("key_suggest_translation", "")
      putExtra("key_from_floating_window", true)
    }.let {
      activities.forEach { activityName ->
        try {
          // The same Intent is reused for each attempt; only its component changes.
          it.component = ComponentName(
              TRANSLATE_PACKAGE_NAME, activityName)
          startActivity(it)
          // This non-local return leaves translateText after the first successful launch, so later
          // candidates are not tried.
          return
        } catch (error: ActivityNotFoundException) {
          // Logs only when the failing entry is the last one, for example index 1 of a list of
          // size 2. A failure on an earlier entry just falls through to the next candidate.
          if (activities.indexOf(activityName) >= activities.size - 1) {
            Log.e(TAG, "Translation is not available")
          }
        }
      }
    }
  }
}
