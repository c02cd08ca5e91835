/*
 * Implements IssueSubscriptionsApi on top of the FulfillmentApi from RetrofitAdapter2, passing
 * each response through unwrapOrThrow before returning the list.
 */
package app.auth.gigya

import com.calnovo.services.api.FulfillmentApi
import com.calnovo.services.model.response.IssueSubscriptionsDto
import javax.inject.Inject
import network.response.unwrapOrThrow
import app.network.api.IssueSubscriptionsApi
import network.RetrofitAdapter2

class FulfillmentServiceImpl
@Inject constructor(
    retrofitAdapter: RetrofitAdapter2
) : IssueSubscriptionsApi {

    private val fulfillmentApi: FulfillmentApi = retrofitAdapter.fulfillmentApi

    override suspend fun getSubscriptions(id: Long?, status: Int): List<IssueSubscriptionsDto> =
        unwrapOrThrow(fulfillmentApi.getIssueSubscriptions(id, status))

    // Calls the issue-subscription filter endpoint with fixed arguments 1 and 1, while
    // getActiveSubscriptions calls the bundle endpoint with the same two values.
    override suspend fun getInactiveSubscriptions(id: Long): List<IssueSubscriptionsDto> =
        unwrapOrThrow(fulfillmentApi.getFilteredIssueSubscriptions(id, 1, 1))

    override suspend fun getActiveSubscriptions(id: Long): List<IssueSubscriptionsDto> =
        unwrapOrThrow(fulfillmentApi.getFilteredBundleSubscriptions(id, 1, 1))
}
