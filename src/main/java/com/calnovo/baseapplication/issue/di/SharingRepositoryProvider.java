/*
 * Turns the domain-layer object that shares this class's simple name into a FlowController by
 * passing it to the issue list module's companion. Because the two simple names clash, the domain
 * type is written fully qualified throughout; importing it would conflict with this class's own
 * name.
 */
package com.calnovo.baseapplication.issue.di;

import app.flow.FlowController;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharingRepositoryProvider implements Provider<FlowController> {
  /**
   * Must keep the full package name; an unqualified SharingRepositoryProvider here would refer to
   * this class instead.
   */
  private final Provider<com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider> sharingRepositoryInteractorProvider;

  public SharingRepositoryProvider(
      Provider<com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider> sharingRepositoryInteractorProvider) {
    this.sharingRepositoryInteractorProvider = sharingRepositoryInteractorProvider;
  }

  @Override
  public FlowController get() {
    // Resolves the interactor on each call, and the static method below null-checks the module
    // result, throwing NullPointerException on null.
    return provideSharingRepository(sharingRepositoryInteractorProvider.get());
  }

  public static SharingRepositoryProvider create(
      Provider<com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider> sharingRepositoryInteractorProvider) {
    return new SharingRepositoryProvider(sharingRepositoryInteractorProvider);
  }

  public static FlowController provideSharingRepository(
      com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider interactor) {
    return Preconditions.checkNotNullFromProvides(IssueListModule.Companion.provideSharingRepository(interactor));
  }
}
