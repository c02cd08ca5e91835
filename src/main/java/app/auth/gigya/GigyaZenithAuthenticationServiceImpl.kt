/*
 * Registers a user through the Retrofit GigyaAuthenticationApi by sending its sign-in request,
 * tagged with the injected directory id.
 */
package app.auth.gigya

import network.RetrofitAdapter2
import com.calnovo.services.api.GigyaAuthenticationApi
import com.calnovo.services.model.request.GigyaSignInRequestDto
import com.calnovo.services.model.response.UserResponseDto
import network.response.unwrapOrThrow
import app.network.api.UserRegistrationApi
import javax.inject.Inject
import javax.inject.Named

/**
 * Default zenith authentication sdk implementation.
 *
 * @param retrofitAdapter The zenith network component.
 * @param directoryId The directory id sent with sign-in requests.
 */
class GigyaZenithAuthenticationServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter2,
    @Named("directoryId") private val directoryId: Int
) : UserRegistrationApi {

    /**
     * Created once per instance from the adapter's Gigya Retrofit client.
     */
    private val authenticationApi = retrofitAdapter.gigyaRetrofit().create(GigyaAuthenticationApi::class.java)

    override suspend fun registerUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        country: String,
        language: String
    ): UserResponseDto {
        // The arguments are passed by position, so their order must match the
        // GigyaSignInRequestDto constructor.
        val request =
            GigyaSignInRequestDto(directoryId, email, password, firstName, lastName, country)
        // unwrapOrThrow converts the call's result into the UserResponseDto returned here, and any
        // exception it raises propagates to the caller.
        return authenticationApi.signIn(request).unwrapOrThrow()
    }
}
