/*
 * Signs a user in with an access token: the token goes into a sign-in request along with the
 * project, application and newsstand ids, that request is sent through the AuthenticationApi taken
 * once from the Retrofit adapter, and the response goes through unwrapOrThrow.
 */
package app.auth.gigya

import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.model.request.Auth0SignInRequestDto
import com.calnovo.services.model.request.HandlerInputDto
import com.calnovo.services.model.response.UserResponseDto
import javax.inject.Inject
import network.RetrofitAdapter2
import network.response.unwrapOrThrow
import app.network.api.UserResponseApi

public class Auth0AuthenticationServiceImpl @Inject constructor(retrofitAdapter: RetrofitAdapter2) :
    UserResponseApi {
    private var api: AuthenticationApi = retrofitAdapter.authenticationApi()

    override suspend fun fetchUserResponse(projectId: Int, applicationId: Int, newsstandId: Int, accessToken: String): UserResponseDto {
        // The token travels as a key/value handler input under the key "accessToken", wrapped in a
        // one-element array.
        val tokenInput = HandlerInputDto().apply {
            key = "accessToken"
            value = accessToken
        }

        val request = Auth0SignInRequestDto().apply {
            this.applicationId = applicationId
            this.projectId = projectId
            this.newsstandId = newsstandId
            this.handlerInput = arrayOf(tokenInput)
        }
        // Nothing is caught here, so any exception from signIn or unwrapOrThrow reaches the
        // caller.
        return unwrapOrThrow(api.signIn(request))
    }
}
