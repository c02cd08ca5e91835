/*
 * Declares three suspending access calls: two return lists of access validations, one by issueId
 * and one by id, and the third returns a checkout body.
 */
package app.network.api

import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto

interface AccessApi {
    suspend fun getAccessValidations(issueId: Long): List<AccessValidationsDto>
    suspend fun accessValidation(id: Long): List<AccessValidationsDto>
    suspend fun getCheckout(userId: Long, issueId: Int, period: Int, isTrial: Boolean): CheckoutBodyDto
}
