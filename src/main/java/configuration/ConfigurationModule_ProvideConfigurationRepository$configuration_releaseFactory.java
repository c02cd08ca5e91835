/*
 * Static bridge the generated component calls for the ConfigurationRepository, forwarding
 * resources and remote config to the module's provider.
 */
package configuration;

import android.content.res.Resources;
import app.config.ConfigurationModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.ConfigurationRepository;
import dagger.internal.Preconditions;

/** Dagger's factory for ConfigurationModule.provideRemoteConfigRepository, as the component calls it. */
public final class ConfigurationModule_ProvideConfigurationRepository$configuration_releaseFactory {
  /**
   * Private, so the class only serves its static method.
   */
  private ConfigurationModule_ProvideConfigurationRepository$configuration_releaseFactory() {
  }

  public static ConfigurationRepository provideConfigurationRepository$configuration_release(
      ConfigurationModule instance, Resources resources, FirebaseRemoteConfig config) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(resources, config));
  }
}
