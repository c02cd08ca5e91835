/*
 * Declares one suspending call that fetches a UserResponseDto for a user, site, order and payment
 * token.
 */
package app.network.api

import com.calnovo.services.model.response.UserResponseDto

interface UserResponseApi {
    suspend fun fetchUserResponse(
        user_id: Int,
        site_id: Int,
        orderId: Int,
        paymentToken: String
    ): UserResponseDto
}
