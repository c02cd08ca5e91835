/*
 * Declares operations on the issues kept on the device: checking that they exist, reading their
 * download status and information, recording the last opening time, and deleting one issue or all
 * data; implementations supply every behaviour.
 */
package com.calnovo.sdk.domain

import com.calnovo.sdk.domain.model.external.IssueInformation

/**
 * Stored issues: whether they exist, their download state and information, and their removal.
 */
interface SdkContentProvider {
    fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteBookmarks: Boolean)
    fun existsIssue(publicationId: Int, issueId: Int): Boolean
    fun getDownloadStatus(issueId: Int): Int?
    fun getIssueInformation(issueId: Int): IssueInformation?
    fun getIssueStatus(publicationId: Int, issueId: Int): Int
    fun getIssuesInformation(): List<IssueInformation>
    fun removeAllData()
    fun updateLastTimeOpened(issueId: Int)
    fun deleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean)
}
