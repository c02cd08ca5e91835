package versionapi

import com.calnovo.services.version.VersionApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * The client for the minimum-version files. Its host is the system property "version.api.host",
 * by default the app's backend host.
 */
@Module
@InstallIn(SingletonComponent::class)
class VersionApiModule {

    @Provides
    @Singleton
    fun provideVersionApi(): VersionApi = Retrofit.Builder()
        .baseUrl(System.getProperty("version.api.host") ?: DEFAULT_HOST)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VersionApi::class.java)

    private companion object {
        const val DEFAULT_HOST = "http://localhost:47811/"
    }
}
