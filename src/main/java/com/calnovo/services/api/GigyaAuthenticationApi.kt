/*
 * Sign-in endpoint that shares the identity authentication path with AuthenticationApi.signIn but
 * sends a GigyaSignInRequestDto body.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.GigyaSignInRequestDto
import com.calnovo.services.model.response.UserResponseDto
import network.response.ZenithResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface GigyaAuthenticationApi {

    @POST("/identity/v2/authentication")
    suspend fun signIn(
        @Body singInRequestDto: GigyaSignInRequestDto
    ): ZenithResponseDto<UserResponseDto>

}
