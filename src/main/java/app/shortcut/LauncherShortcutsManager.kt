/*
 * Injected facade that forwards last-read shortcut requests to LastReadShortcuts; clearing all
 * shortcuts clears only the last-read issue.
 */
package app.shortcut

import app.launcher.LastReadShortcuts
import javax.inject.Inject

class LauncherShortcutsManager @Inject constructor(
    private val launcherShortcutsRepository: LastReadShortcuts
) {

    fun clearAllShortcuts() {
        clearLastReadIssue()
    }

    fun clearLastReadIssue() {
        launcherShortcutsRepository.clearLastReadIssue()
    }

    fun setLastReadIssue(issueId: Int, page: Int) {
        launcherShortcutsRepository.setLastReadIssue(issueId, page)
    }
}
