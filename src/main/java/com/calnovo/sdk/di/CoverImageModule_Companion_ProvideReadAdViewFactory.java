/*
 * Builds the cover image view contract from a Fragment. get() resolves the Fragment provider and
 * hands the result to the companion's provideReadAdView through the static helper of the same
 * name. Nothing is cached, so each get() call builds through the module again.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoverImageModule_Companion_ProvideReadAdViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public CoverImageModule_Companion_ProvideReadAdViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CoverImageContract.View get() {
    return provideReadAdView(fragmentProvider.get());
  }

  public static CoverImageModule_Companion_ProvideReadAdViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new CoverImageModule_Companion_ProvideReadAdViewFactory(fragmentProvider);
  }

  public static CoverImageContract.View provideReadAdView(Fragment fragment) {
    // Rejects a null view with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoverImageModule.Companion.provideReadAdView(fragment));
  }
}
