/*
 * Static bridge the generated component calls to build the UserSession from preferences,
 * configuration and a content resolver.
 */
package configuration;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import app.config.ConfigurationModule;
import config.ConfigurationRepository;
import dagger.internal.Preconditions;
import user.UserSession;

/** Dagger's factory for ConfigurationModule.provideUserPrefsRepository, as the component calls it. */
public final class UserConfigurationProvider_ProvideUserManagerFactory {
  /**
   * No instances; only the static method is used.
   */
  private UserConfigurationProvider_ProvideUserManagerFactory() {
  }

  public static UserSession provideUserManager(ConfigurationModule instance, SharedPreferences preferences,
      ConfigurationRepository configurationRepository, ContentResolver contentResolver) {
    // A null from the module becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserPrefsRepository(preferences, configurationRepository, contentResolver));
  }
}
