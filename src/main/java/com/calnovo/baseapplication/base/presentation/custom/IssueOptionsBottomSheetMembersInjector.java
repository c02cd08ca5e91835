/*
 * Dagger members injector that sets the presenter field of an IssueOptionsBottomSheet from an
 * IssueOptionsPresenter provider, calling get once per injectMembers call.
 */
package com.calnovo.baseapplication.base.presentation.custom;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IssueOptionsBottomSheetMembersInjector implements MembersInjector<IssueOptionsBottomSheet> {
  private final Provider<IssueOptionsPresenter> presenterProvider;

  public IssueOptionsBottomSheetMembersInjector(Provider<IssueOptionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueOptionsBottomSheet> create(
      Provider<IssueOptionsPresenter> presenterProvider) {
    return new IssueOptionsBottomSheetMembersInjector(presenterProvider);
  }

  public void injectMembers(IssueOptionsBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be accessible from this package; it can be used
   * without a provider instance.
   */
  public static void injectPresenter(IssueOptionsBottomSheet instance, IssueOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
