/*
 * Produces the ThankYouForReadingContract.View for a Fragment via
 * ThankYouForReadingModule.Companion.provideView. Only the Fragment provider is held, and get()
 * resolves it on every call before delegating.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ThankYouForReadingModule_Companion_ProvideViewFactory implements Provider<ThankYouForReadingContract.View> {
	private final Provider<Fragment> fragmentProvider;

	public ThankYouForReadingModule_Companion_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
		this.fragmentProvider = fragmentProvider;
	}

	public static ThankYouForReadingModule_Companion_ProvideViewFactory create(Provider<Fragment> fragmentProvider) {
		return new ThankYouForReadingModule_Companion_ProvideViewFactory(fragmentProvider);
	}

	public static ThankYouForReadingContract.View provideView(Fragment fragment) {
		// checkNotNullFromProvides turns a null result from the Companion method into a
		// NullPointerException, so callers never see a null view.
		return Preconditions.checkNotNullFromProvides(ThankYouForReadingModule.Companion.provideView(fragment));
	}

	@Override
	public ThankYouForReadingContract.View get() {
		return provideView(fragmentProvider.get());
	}
}
