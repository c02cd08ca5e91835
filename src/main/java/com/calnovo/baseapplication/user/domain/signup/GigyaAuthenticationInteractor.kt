/*
 * Registers an existing external account with the backend by forwarding its uid, timestamp and
 * signature, then returns the resulting user DTO with first and last name blanked.
 */
package com.calnovo.baseapplication.user.domain.signup

import app.network.api.UserRegistrationApi
import com.calnovo.services.model.response.UserResponseDto

import javax.inject.Inject

class GigyaAuthenticationInteractor @Inject constructor(
  private var authenticationService: UserRegistrationApi
) {
  suspend fun signup(
    uid: String,
    signatureTimestamp: String,
    uidSignature: String,
  ): UserResponseDto {
    val response = authenticationService.registerUser(uid, signatureTimestamp, uidSignature, "", "", "")
    response.firstName = ""
    response.lastName = ""
    return response
  }
}
