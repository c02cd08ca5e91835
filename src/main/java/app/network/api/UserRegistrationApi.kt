/*
 * Declares one suspending registration call taking email, password, names, zip code and country,
 * and returning a UserResponseDto.
 */
package app.network.api

import com.calnovo.services.model.response.UserResponseDto

interface UserRegistrationApi {

    suspend fun registerUser(
        email: String,
        password: String,
        first_name: String,
        last_name: String,
        zipCode: String,
        country: String,
    ): UserResponseDto
}
