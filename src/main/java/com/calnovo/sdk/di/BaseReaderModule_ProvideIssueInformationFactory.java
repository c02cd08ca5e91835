/*
 * Produces the IssueInformation for a reader by calling provideIssueInformation on a held
 * BaseReaderModule, using an Activity taken from its provider. get() repeats both steps on each
 * call. The static create() and provideIssueInformation() let callers build the factory or call
 * the module directly with an Activity already in hand.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.domain.model.external.IssueInformation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaseReaderModule_ProvideIssueInformationFactory implements Provider {
  /**
   * Unlike the companion-based factories, this one needs a live module object, because
   * provideIssueInformation is an instance method.
   */
  private final BaseReaderModule module;

  private final Provider<Activity> activityProvider;

  public BaseReaderModule_ProvideIssueInformationFactory(BaseReaderModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueInformation get() {
    return provideIssueInformation(module, activityProvider.get());
  }

  public static BaseReaderModule_ProvideIssueInformationFactory create(BaseReaderModule module,
      Provider<Activity> activityProvider) {
    return new BaseReaderModule_ProvideIssueInformationFactory(module, activityProvider);
  }

  public static IssueInformation provideIssueInformation(BaseReaderModule instance,
      Activity activity) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueInformation(activity));
  }
}
