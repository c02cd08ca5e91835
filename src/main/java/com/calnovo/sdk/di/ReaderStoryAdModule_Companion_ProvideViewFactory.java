/*
 * Produces the StoryAdViewContract.View for a Fragment through
 * ReaderStoryAdModule.Companion.provideView. Because the call goes through Companion, no module
 * instance is stored, only the Fragment provider.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderStoryAdModule_Companion_ProvideViewFactory implements Provider<StoryAdViewContract.View> {
	private final Provider<Fragment> fragmentProvider;

	public ReaderStoryAdModule_Companion_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
		this.fragmentProvider = fragmentProvider;
	}

	public static ReaderStoryAdModule_Companion_ProvideViewFactory create(Provider<Fragment> fragmentProvider) {
		return new ReaderStoryAdModule_Companion_ProvideViewFactory(fragmentProvider);
	}

	public static StoryAdViewContract.View provideView(Fragment fragment) {
		// A null view from the Companion method raises a NullPointerException here instead of
		// being returned.
		return Preconditions.checkNotNullFromProvides(ReaderStoryAdModule.Companion.provideView(fragment));
	}

	@Override
	public StoryAdViewContract.View get() {
		// The Fragment is resolved anew on each call and passed straight through.
		return provideView(fragmentProvider.get());
	}
}
