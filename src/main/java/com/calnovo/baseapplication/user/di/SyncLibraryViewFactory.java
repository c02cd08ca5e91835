/*
 * Builds a ProgressButtonView from a View supplied by its provider, resolving that View anew on
 * each get() and delegating to the sync library view module. The result is null-checked, so a
 * module returning null throws NullPointerException.
 */
package com.calnovo.baseapplication.user.di;

import android.view.View;

import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonView;

import javax.inject.Provider;

public final class SyncLibraryViewFactory implements Provider<ProgressButtonView> {
  private final Provider<View> viewProvider;

  public SyncLibraryViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static SyncLibraryViewFactory create(Provider<View> viewProvider) {
    return new SyncLibraryViewFactory(viewProvider);
  }

  public static ProgressButtonView provideView(View view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncLibraryViewModule.Companion.provideView(view));
  }

  @Override
  public ProgressButtonView get() {
    return provideView(viewProvider.get());
  }
}
