/*
 * Produces the StoryViewContract.View by resolving a Fragment and passing it to provideView on the
 * stored ReaderStoryModule instance. Unlike the Companion-based view factories, this one needs the
 * module object.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderStoryModule_ProvideViewFactory implements Provider<StoryViewContract.View> {
	private final ReaderStoryModule module;
	private final Provider<Fragment> fragmentProvider;

	public ReaderStoryModule_ProvideViewFactory(ReaderStoryModule module,
			Provider<Fragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	public static ReaderStoryModule_ProvideViewFactory create(ReaderStoryModule module,
			Provider<Fragment> fragmentProvider) {
		return new ReaderStoryModule_ProvideViewFactory(module, fragmentProvider);
	}

	public static StoryViewContract.View provideView(ReaderStoryModule instance, Fragment fragment) {
		// Rejects a null view from the module with a NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
	}

	@Override
	public StoryViewContract.View get() {
		// Each call fetches the Fragment again and calls the module again.
		return provideView(module, fragmentProvider.get());
	}
}
