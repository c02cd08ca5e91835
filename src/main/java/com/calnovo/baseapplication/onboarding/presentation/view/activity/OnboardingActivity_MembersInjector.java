/*
 * Fills the three dependency fields of an OnboardingActivity from providers it stores.
 * injectMembers asks each provider for one value per call and writes it through the static
 * setters. Callers that already hold the values can use those setters directly. Each setter
 * assigns the activity's field directly, so those fields must stay visible from this package and
 * must not be final.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity;

import dagger.MembersInjector;
import mapping.ItemViewMapper;
import app.navigation2.HomeNavigator;
import app.onboarding2.OnboardingInteractor;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<ItemViewMapper> mapperProvider;

  private final Provider<OnboardingInteractor> interactorProvider;

  private final Provider<HomeNavigator> homeNavigatorProvider;

  public OnboardingActivity_MembersInjector(Provider<ItemViewMapper> mapperProvider,
      Provider<OnboardingInteractor> interactorProvider,
      Provider<HomeNavigator> homeNavigatorProvider) {
    this.mapperProvider = mapperProvider;
    this.interactorProvider = interactorProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
  }

  /**
   * Same result as the constructor; no provider is asked for anything until injectMembers runs.
   */
  public static MembersInjector<OnboardingActivity> create(Provider<ItemViewMapper> mapperProvider,
      Provider<OnboardingInteractor> interactorProvider,
      Provider<HomeNavigator> homeNavigatorProvider) {
    return new OnboardingActivity_MembersInjector(mapperProvider, interactorProvider, homeNavigatorProvider);
  }

  @Override()
  public void injectMembers(OnboardingActivity instance) {
    injectMapper(instance, mapperProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectHomeNavigator(instance, homeNavigatorProvider.get());
  }

  public static void injectMapper(OnboardingActivity instance, ItemViewMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectInteractor(OnboardingActivity instance, OnboardingInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectHomeNavigator(OnboardingActivity instance,
      HomeNavigator homeNavigator) {
    instance.homeNavigator = homeNavigator;
  }
}
