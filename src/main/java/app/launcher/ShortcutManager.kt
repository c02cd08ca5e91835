/*
 * Keeps one dynamic launcher shortcut that reopens the last-read issue through a deep link.
 * setLastReadIssue first strips any shortcut with the shared ID, then builds a new one aimed at
 * the reader URL and adds it. clearLastReadIssue does only the stripping. Shortcuts with other IDs
 * survive, because removal rebuilds the dynamic list without that one ID.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity

/**
 * Manages dynamic shortcuts at runtime
 */
class ShortcutManager(private val context: Context) : LastReadShortcuts {

  companion object {
    /**
     * The builder and the removal filter both use this ID, so a new shortcut always replaces the
     * old one and never sits beside it.
     */
    const val SHORTCUT_LAST_READ_ISSUE_ID = "scLastReadIssue"
  }

  private fun clearShortcutById(shortcutId: String) {
    val current = ShortcutManagerCompat.getDynamicShortcuts(context)
    val filtered = current.filter { it.id != shortcutId }
    // Every dynamic shortcut is removed and the filtered list is added back, so only the matching
    // ID disappears.
    ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    ShortcutManagerCompat.addDynamicShortcuts(context, filtered)
  }

  override fun clearLastReadIssue() {
    clearShortcutById(SHORTCUT_LAST_READ_ISSUE_ID)
  }

  override fun setLastReadIssue(publicationId: Int, issueId: Int) {
    clearLastReadIssue()
    val shortcuts = mutableListOf<ShortcutInfoCompat>()

    val scheme = context.getString(R.string.deeplink_scheme)
    val deepLink = "$scheme://$scheme.com/reader?publicationId=$publicationId&issueId=$issueId"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))

    shortcuts.add(
      ShortcutInfoCompat.Builder(context, SHORTCUT_LAST_READ_ISSUE_ID)
        .setShortLabel(context.getString(R.string.shortcut_read_last_magazine))
        .setIcon(IconCompat.createWithResource(context, R.drawable.read_last_issue))
        .setActivity(
          ComponentName(
            context,
            SplashActivity::class.java
          )
        )
        .setIntent(intent)
        .build()
    )
    // Only the new shortcut is added here, because the earlier clear already kept the rest.
    ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts)
  }
}
