/*
 * Callbacks the options sheet uses to report which action was chosen for an issue. Each call
 * receives the affected issue item.
 */
package com.calnovo.baseapplication.base.presentation.custom

import com.calnovo.baseapplication.library.presentation.model.IssueItem

interface IssueOptionsListener {
    fun onItemDownloaded(issueItem: IssueItem)
    fun onItemDeleted(issueItem: IssueItem)
    fun onItemArchived(issueItem: IssueItem, archived: Boolean)
    fun onItemRemoved(issueItem: IssueItem)
}
