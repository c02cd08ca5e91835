/*
 * Supplies the app-wide configuration repository, a resource string provider and the user session
 * store, each marked singleton. The session store depends on the configuration repository, which
 * is built from Android resources and an optional remote config instance.
 */
package app.config

import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.Resources
import app.resources2.ResourceProvider
import app.resources5.ResourceStringProvider
import app.session.UserSessionStore
import app.settings.ResourceAppConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigurationRepository
import com.audiencemedia.app2445.R.xml as RemoteConfigDefaults
import javax.inject.Named
import javax.inject.Singleton
import user.UserSession

class ConfigurationModule {
    @Singleton
    fun provideRemoteConfigRepository(resources: Resources, config: FirebaseRemoteConfig?): ConfigurationRepository {
        // With a null config, no defaults are registered and ResourceAppConfig receives null for
        // its remote config.
        if (config != null) {
            // Defaults are applied to the shared remote config instance
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            firebaseRemoteConfig.setDefaultsAsync(RemoteConfigDefaults.remote_config_defaults)
        }
        return ResourceAppConfig(resources, config)
    }

    @Singleton
    fun provideResourceDataSource(resources: Resources): ResourceProvider {
        return ResourceStringProvider(resources)
    }

    @Singleton
    fun provideUserPrefsRepository(@Named("calnovo_user_prefs") preferences: SharedPreferences,
                                   configurationRepository: ConfigurationRepository,
                                   contentResolver: ContentResolver): UserSession {
        // The session store is built from the named preferences, the ContentResolver and the
        // configuration repository provided above.
        return UserSessionStore(contentResolver, preferences, configurationRepository)
    }
}
