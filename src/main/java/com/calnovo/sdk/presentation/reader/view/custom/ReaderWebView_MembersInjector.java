/*
 * Sets ReaderWebView's presenter from a provider, either per instance through injectMembers or
 * directly through the static injectPresenter.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReaderWebView_MembersInjector implements MembersInjector<ReaderWebView> {
  private final Provider<ReaderWebViewContract.Presenter> presenterProvider;

  public ReaderWebView_MembersInjector(Provider<ReaderWebViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReaderWebView> create(Provider<ReaderWebViewContract.Presenter> presenterProvider) {
    return new ReaderWebView_MembersInjector(presenterProvider);
  }

  public void injectMembers(ReaderWebView instance) {
    // The provider is asked on every call, so whether views share a presenter depends on its
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReaderWebView instance, ReaderWebViewContract.Presenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
