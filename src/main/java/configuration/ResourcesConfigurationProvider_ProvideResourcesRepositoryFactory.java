/*
 * Static bridge the generated component calls for the ResourceProvider, passing Resources to the
 * module's provider.
 */
package configuration;

import android.content.res.Resources;
import app.config.ConfigurationModule;
import app.resources2.ResourceProvider;
import dagger.internal.Preconditions;

/** Dagger's factory for ConfigurationModule.provideResourceDataSource, as the component calls it. */
public final class ResourcesConfigurationProvider_ProvideResourcesRepositoryFactory {
  private ResourcesConfigurationProvider_ProvideResourcesRepositoryFactory() {
  }

  public static ResourceProvider provideResourcesRepository(ConfigurationModule instance, Resources resources) {
    // Fails fast with a NullPointerException when the module yields null, instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceDataSource(resources));
  }
}
