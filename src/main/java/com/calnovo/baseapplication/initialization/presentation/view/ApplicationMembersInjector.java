/*
 * Fills the two injected fields of the application instance by pulling one object from each
 * provider and assigning it straight to the field. The configuration repository goes into
 * configurationRepository, and the ApplicationInitializer goes into the field named
 * applicationPresenter. injectMembers sets both fields in one pass. The static inject methods set
 * one field each and can be called on their own.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import config.ConfigurationRepository;
import dagger.MembersInjector;
import initialization.ApplicationInitializer;

import javax.inject.Provider;

/**
 * Writes the injected fields of CalnovoApplication straight onto the instance. Those fields must
 * therefore be non-private and non-final.
 */
public final class ApplicationMembersInjector implements MembersInjector<CalnovoApplication> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ApplicationInitializer> applicationPresenterProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public ApplicationMembersInjector(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApplicationInitializer> applicationPresenterProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationPresenterProvider = applicationPresenterProvider;
  }

  public static MembersInjector<CalnovoApplication> create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApplicationInitializer> applicationPresenterProvider) {
    return new ApplicationMembersInjector(configurationRepositoryProvider, applicationPresenterProvider);
  }

  /**
   * Calls each provider once per call, so injecting the same instance twice asks both providers
   * again; the configuration repository is assigned before the initializer.
   */
  @Override
  public void injectMembers(CalnovoApplication instance) {
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectApplicationPresenter(instance, applicationPresenterProvider.get());
  }

  /**
   * A bare assignment with no null check, so passing null leaves the field null.
   */
  public static void injectApplicationPresenter(CalnovoApplication instance,
      ApplicationInitializer applicationPresenter) {
    instance.applicationPresenter = applicationPresenter;
  }

  public static void injectConfigurationRepository(CalnovoApplication instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}
