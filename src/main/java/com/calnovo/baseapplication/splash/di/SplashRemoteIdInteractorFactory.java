/*
 * Builds the splash RemoteIdInteractor from a ConfigurationRepository and four user-id formatters.
 * get() draws one instance from each of the five providers on every call and passes them
 * positionally to SplashModule.Companion.provideRemoteIdInteractor, which decides how they are
 * combined. The result must be non-null or checkNotNullFromProvides throws. The constructor and
 * create only store the providers, so nothing is resolved until get() runs.
 */
package com.calnovo.baseapplication.splash.di;

import javax.inject.Provider;

import com.calnovo.baseapplication.splash.domain.RemoteIdInteractor;
import config.ConfigurationRepository;
import dagger.internal.Preconditions;
import app.userid.Auth0UserIdFormatter;
import app.userid.PassthroughUserIdFormatter;
import app.userid.PlainUserIdFormatter;
import app.userid.RawUserIdFormatter;

public final class SplashRemoteIdInteractorFactory implements Provider<RemoteIdInteractor> {
  /**
   * Providers rather than instances, so each get() receives whatever objects the graph supplies at
   * that moment, fresh or scoped.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Auth0UserIdFormatter> auth0RemoteIdFormatterProvider;

  private final Provider<PassthroughUserIdFormatter> fhRemoteIdFormatterProvider;

  private final Provider<RawUserIdFormatter> gigyaRemoteIdFormatterProvider;

  private final Provider<PlainUserIdFormatter> unknownRemoteIdFormatterProvider;

  public SplashRemoteIdInteractorFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Auth0UserIdFormatter> auth0RemoteIdFormatterProvider,
      Provider<PassthroughUserIdFormatter> fhRemoteIdFormatterProvider,
      Provider<RawUserIdFormatter> gigyaRemoteIdFormatterProvider,
      Provider<PlainUserIdFormatter> unknownRemoteIdFormatterProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.auth0RemoteIdFormatterProvider = auth0RemoteIdFormatterProvider;
    this.fhRemoteIdFormatterProvider = fhRemoteIdFormatterProvider;
    this.gigyaRemoteIdFormatterProvider = gigyaRemoteIdFormatterProvider;
    this.unknownRemoteIdFormatterProvider = unknownRemoteIdFormatterProvider;
  }

  @Override
  public RemoteIdInteractor get() {
    // Providers are asked in the listed order, repository first, so any side effects of creating
    // these objects happen in that order.
    return provideRemoteIdInteractor(configurationRepositoryProvider.get(), auth0RemoteIdFormatterProvider.get(), fhRemoteIdFormatterProvider.get(), gigyaRemoteIdFormatterProvider.get(), unknownRemoteIdFormatterProvider.get());
  }

  /**
   * Static factory equal to calling the constructor; it leaves the providers unresolved.
   */
  public static SplashRemoteIdInteractorFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Auth0UserIdFormatter> auth0RemoteIdFormatterProvider,
      Provider<PassthroughUserIdFormatter> fhRemoteIdFormatterProvider,
      Provider<RawUserIdFormatter> gigyaRemoteIdFormatterProvider,
      Provider<PlainUserIdFormatter> unknownRemoteIdFormatterProvider) {
    return new SplashRemoteIdInteractorFactory(configurationRepositoryProvider, auth0RemoteIdFormatterProvider, fhRemoteIdFormatterProvider, gigyaRemoteIdFormatterProvider, unknownRemoteIdFormatterProvider);
  }

  /**
   * Static so callers holding ready instances can build an interactor without providers; the null
   * check still applies.
   */
  public static RemoteIdInteractor provideRemoteIdInteractor(
      ConfigurationRepository configurationRepository, Auth0UserIdFormatter auth0RemoteIdFormatter,
      PassthroughUserIdFormatter fhRemoteIdFormatter, RawUserIdFormatter gigyaRemoteIdFormatter,
      PlainUserIdFormatter unknownRemoteIdFormatter) {
    return Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideRemoteIdInteractor(configurationRepository, auth0RemoteIdFormatter, fhRemoteIdFormatter, gigyaRemoteIdFormatter, unknownRemoteIdFormatter));
  }
}
