/*
 * One click opens a single story by id; the other passes every story on the page, each with the
 * tapped view.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem

/**
 * Clicks on the stories available on a PDF page.
 */
interface OnClickStoryItemListener {
    fun onClickStoryItem(articleId: Int, itemView: View)

    fun onClickOtherStories(storiesAvailableOnPage: List<StoriesAvailableOnPageViewItem>, itemView: View)
}
