/*
 * Loads an issue row for the thank-you-for-reading screen. The issue must exist, because a null
 * result throws NullPointerException.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import javax.inject.Inject

class ThankYouForReadingInteractor
@Inject constructor(
    private val databaseRepository: DatabaseRepository
) {
    suspend fun getIssue(issueId: Int): IssuesTable = databaseRepository.getIssue(issueId)!!
}
