/*
 * Runs once after a layout pass of the description view. It trims the text to a line limit and
 * ends it with a tappable more-info link, or it shows a separate more button instead. The link
 * opens more info through the activity's presenter, using the issue read from the activity's
 * intent. The listener reads the activity's binding and presenter directly, so the activity must
 * have set them before layout happens.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.view.ViewTreeObserver
import android.widget.TextView
import com.audiencemedia.app2445.R
import extensions.hide
import extensions.makeClickable
import extensions.show

class MagazineProfileGlobalLayoutListener(
    private val tv: TextView,
    private val maxLine: Int,
    private val activity: MagazineProfileActivity,
    private val moreInfoText: String
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener is removed first because setting the text below causes new layouts, and the
        // trimming must not run again on text that has already been trimmed.
        tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A maxLine of zero or less always trims to the first line and always uses the link,
        // whatever the text length.
        if (maxLine <= 0) {
            val lineEndIndex = tv.layout.getLineEnd(0)
            // The line's tail is cut by the link text length and the link appended, e.g. a line
            // ending at 80 with a 9-char link keeps 71 chars plus the link and a space. A first
            // line shorter than the link keeps no chars of the line, only the link.
            val text = "${tv.text.subSequence(
                        0,
                        (lineEndIndex - moreInfoText.length).coerceAtLeast(0)
                    )}$moreInfoText "
            activity.magazineProfileActivity.issueDescription.text = text
            activity.magazineProfileActivity.issueDescription.makeClickable(
                        activity.getString(R.string.more_info_text)
                    ) {
                // If the intent holds no issue view, tapping the link does nothing.
                activity.getIssueViewFromIntent()?.let {
                    activity.presenter.openIssueMoreInfo.invoke(it.issueId, it.publicationId)
                }
            }
            activity.magazineProfileActivity.moreButton.hide()
        } else {
            // Text with fewer lines than maxLine already fits, so it is left whole and only the
            // more button is shown.
            if (tv.lineCount >= maxLine) {
                val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                // Example: with maxLine 3, a third line ending at 150 and a 9-char link, 141 chars
                // are kept before the link. If the link is at least as long as the text up to that
                // line end, nothing is trimmed and the more button is shown.
                if (lineEndIndex - moreInfoText.length > 0) {
                    val text = "${tv.text.subSequence(
                                    0,
                                    lineEndIndex - moreInfoText.length
                                )}$moreInfoText "
                    activity.magazineProfileActivity.issueDescription.text = text
                    activity.magazineProfileActivity.issueDescription.makeClickable(
                        activity.getString(R.string.more_info_text)
                    ) {
                        activity.getIssueViewFromIntent()?.let {
                            activity.presenter.openIssueMoreInfo.invoke(it.issueId, it.publicationId)
                        }
                    }
                    activity.magazineProfileActivity.moreButton.hide()
                } else {
                    activity.magazineProfileActivity.moreButton.show()
                }
            } else {
                activity.magazineProfileActivity.moreButton.show()
            }
        }
    }
}
