/*
 * Single suspend contract through which each issue-list source returns one page of issue items.
 */
package com.calnovo.baseapplication.issue.domain

import app.subscription.IssueItem

interface IssueInteractor {

    suspend fun getIssues(type: String, page: Int, size: Int, groupId: String?, since: Long): List<IssueItem>
}
