/*
 * Provides one VersionApi per component, built on a Retrofit instance of its own that parses
 * responses with Gson.
 */
package versionapi

import android.content.res.Resources
import com.audiencemedia.app2445.R
import com.calnovo.services.version.VersionApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The minimum-version endpoint lives on the Zenith host, outside the authenticated API, so it gets
 * a plain Retrofit of its own.
 */
@Module
class VersionApiModule {

    /**
     * The base URL comes from a string resource, and Retrofit rejects a base URL that does not end
     * in a slash.
     */
    @Provides
    @Singleton
    fun provideVersionApi(resources: Resources): VersionApi = Retrofit.Builder()
        .baseUrl(resources.getString(R.string.zenith_host))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VersionApi::class.java)
}
