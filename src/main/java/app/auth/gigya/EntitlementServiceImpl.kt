/*
 * Implements AccessApi by forwarding each call to the EntitlementApi taken from RetrofitAdapter2
 * and passing every response through unwrapOrThrow before returning it. getCheckout is the only
 * method that builds a request body, and it stamps the injected projectId onto it together with
 * the caller's values.
 */
package app.auth.gigya

import com.calnovo.services.api.EntitlementApi
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto
import javax.inject.Inject
import javax.inject.Named
import network.response.unwrapOrThrow
import app.network.api.AccessApi
import network.RetrofitAdapter2

class EntitlementServiceImpl
/**
 * The projectId argument is qualified by name, so the injection graph must bind an Int under
 * "projectId" for this class to be built.
 */
@Inject constructor(
    retrofitAdapter: RetrofitAdapter2,
    @Named("projectId") private val projectId: Int
) : AccessApi {

    // Read once at construction, so every call made by this instance goes through the same
    // EntitlementApi reference.
    private val entitlementApi: EntitlementApi = retrofitAdapter.entitlementApi

    // Served by the same endpoint as accessValidation
    override suspend fun getAccessValidations(id: Long): List<AccessValidationsDto> =
        unwrapOrThrow(entitlementApi.accessValidation(id))

    // Sends the same request as getAccessValidations, so the two methods return identical results
    // for the same id.
    override suspend fun accessValidation(id: Long): List<AccessValidationsDto> =
        unwrapOrThrow(entitlementApi.accessValidation(id))

    // The caller passes the user, the publication and the issue; grantAccess is encoded as 1 or 0.
    override suspend fun getCheckout(
        id: Long,
        activate: Int,
        wayToRead: Int,
        grantAccess: Boolean
    ): CheckoutBodyDto =
        unwrapOrThrow(
            entitlementApi.checkout(
            CheckoutBodyDto(
                projectId = projectId,
                userId = id,
                publicationId = activate.toLong(),
                issueId = wayToRead,
                grantAccess = if (grantAccess) 1 else 0
            )
        )
    )
}
