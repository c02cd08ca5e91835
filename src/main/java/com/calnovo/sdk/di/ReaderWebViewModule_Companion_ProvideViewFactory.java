/*
 * Produces the ReaderWebViewContract.View from an Android View supplied by its provider, passing
 * it through ReaderWebViewModule.Companion.provideView and rejecting a null result.
 */
package com.calnovo.sdk.di;

import android.view.View;

import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderWebViewModule_Companion_ProvideViewFactory implements Provider<ReaderWebViewContract.View> {
	/**
	 * Supplies an android.view.View, not the contract type that this factory returns.
	 */
	private final Provider<View> viewProvider;

	public ReaderWebViewModule_Companion_ProvideViewFactory(Provider<View> viewProvider) {
		this.viewProvider = viewProvider;
	}

	public static ReaderWebViewModule_Companion_ProvideViewFactory create(Provider<View> viewProvider) {
		return new ReaderWebViewModule_Companion_ProvideViewFactory(viewProvider);
	}

	public static ReaderWebViewContract.View provideView(View view) {
		return Preconditions.checkNotNullFromProvides(ReaderWebViewModule.Companion.provideView(view));
	}

	@Override
	public ReaderWebViewContract.View get() {
		// Resolves the View on every call.
		return provideView(viewProvider.get());
	}
}
