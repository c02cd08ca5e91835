/*
 * Builds a ThankYouViewItem from the issue's publication and issue ids plus a fixed 0, and is
 * usable directly as a one-argument function value.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem

internal object ThankYouViewItemFactory : (IssueInformation) -> ThankYouViewItem {
    override fun invoke(issueInfo: IssueInformation): ThankYouViewItem {
        return ThankYouViewItem(issueInfo.publicationId, issueInfo.issueId, 0)
    }
}
