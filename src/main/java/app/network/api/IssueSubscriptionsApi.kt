/*
 * Declares three suspending subscription list calls: inactive and active ones by userId, and a
 * general one taking a nullable userId and a type.
 */
package app.network.api

import com.calnovo.services.model.response.IssueSubscriptionsDto

interface IssueSubscriptionsApi {
    suspend fun getInactiveSubscriptions(userId: Long): List<IssueSubscriptionsDto>
    suspend fun getActiveSubscriptions(userId: Long): List<IssueSubscriptionsDto>
    suspend fun getSubscriptions(userId: Long?, type: Int): List<IssueSubscriptionsDto>
}
