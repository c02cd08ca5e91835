/*
 * Produces the TocContract.View from an Android View obtained from its provider, delegating to
 * TocModule.Companion.provideView and null-checking the result.
 */
package com.calnovo.sdk.di;

import android.view.View;

import com.calnovo.sdk.presentation.reader.view.TocContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TocModule_Companion_ProvideView$reader_releaseFactory implements Provider<TocContract.View> {
	private final Provider<View> viewProvider;

	public TocModule_Companion_ProvideView$reader_releaseFactory(Provider<View> viewProvider) {
		this.viewProvider = viewProvider;
	}

	public static TocModule_Companion_ProvideView$reader_releaseFactory create(
			Provider<View> viewProvider) {
		return new TocModule_Companion_ProvideView$reader_releaseFactory(viewProvider);
	}

	/**
	 * Despite its own name, this method calls TocModule.Companion.provideView; a null return
	 * raises a NullPointerException.
	 */
	public static TocContract.View provideView$reader_release(View view) {
		return Preconditions.checkNotNullFromProvides(TocModule.Companion.provideView(view));
	}

	@Override
	public TocContract.View get() {
		// Resolves the View anew on each call.
		return provideView$reader_release(viewProvider.get());
	}
}
