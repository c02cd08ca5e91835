/*
 * Maps an issue, a story row and an ad row to a StoryAdViewItem. Because it is an object
 * implementing the three-argument function type, it can be assigned wherever such a function is
 * expected, as StoryViewItemCreator does.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem

internal object AdViewItemFactory : (IssueInformation, StoriesTable, AdsTable) -> StoryAdViewItem {
    override fun invoke(issueInfo: IssueInformation, storyTable: StoriesTable, adTable: AdsTable): StoryAdViewItem {
        return StoryAdViewItem(
            issueInfo.publicationId,
            issueInfo.issueId,
            storyTable.storyId,
            adTable.adId,
            adTable.id.toInt(),
            adTable.index,
            adTable.url,
            adTable.folio
        )
    }
}
