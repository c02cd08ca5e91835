/*
 * Declares the two calls for setting and clearing a last-read shortcut.
 */
package app.launcher

interface LastReadShortcuts {
  fun clearLastReadIssue()
  fun setLastReadIssue(publicationId: Int, issueId: Int)
}
