/*
 * Looks up a remote user for a newsstand, either by email through the catalog API or by identity
 * data through the account API; both calls return a RemoteUserDto.
 */
package com.calnovo.baseapplication.user.domain.signup

import app.network.api.AccountApi
import app.network.api.CatalogApi
import com.calnovo.services.model.response.RemoteUserDto

import javax.inject.Inject

class SignUpVerificationInteractor @Inject constructor(
  private val newsstandsService: CatalogApi,
  private val authenticationService: AccountApi,
) {

  suspend fun verifyEmail(newsstandId: Int, email: String): RemoteUserDto {
    return newsstandsService.validateRegisteredEmail(newsstandId, email)!!
  }

  suspend fun verifyIdentity(newsstandId: Int, identityData: String): RemoteUserDto {
    return authenticationService.getRemoteUser(newsstandId, identityData)
  }
}
