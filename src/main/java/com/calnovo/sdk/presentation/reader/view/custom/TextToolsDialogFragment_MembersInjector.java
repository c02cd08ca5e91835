/*
 * Fills TextToolsDialogFragment's presenter field with a TextToolsContract.ViewActions taken from
 * a provider, through injectMembers or the static injectPresenter.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TextToolsDialogFragment_MembersInjector implements MembersInjector<TextToolsDialogFragment> {
  private final Provider<TextToolsContract.ViewActions> presenterProvider;

  public TextToolsDialogFragment_MembersInjector(Provider<TextToolsContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextToolsDialogFragment> create(
      Provider<TextToolsContract.ViewActions> presenterProvider) {
    return new TextToolsDialogFragment_MembersInjector(presenterProvider);
  }

  public void injectMembers(TextToolsDialogFragment instance) {
    // A fresh provider lookup happens on each injection; sharing depends on how the provider is
    // bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TextToolsDialogFragment instance, TextToolsContract.ViewActions presenter) {
    // Direct field assignment, so presenter cannot be private to the fragment.
    instance.presenter = presenter;
  }
}
