package versionapi;

import com.calnovo.services.version.VersionApi;
import dagger.internal.Preconditions;

/** Dagger's factory for VersionApiModule.provideVersionApi, as the component calls it. */
public final class VersionApiModule_ProvideVersionApiFactory {
  private VersionApiModule_ProvideVersionApiFactory() {
  }

  public static VersionApi provideVersionApi(VersionApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionApi());
  }
}
