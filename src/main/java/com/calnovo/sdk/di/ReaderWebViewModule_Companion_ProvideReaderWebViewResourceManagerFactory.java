/*
 * Produces a ReaderWebViewResourceManager by passing the Application from its provider to
 * ReaderWebViewModule.Companion.provideReaderWebViewResourceManager. No module instance is stored,
 * because the call goes through Companion.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory implements Provider<ReaderWebViewResourceManager> {
	/**
	 * Supplies an Application, even though the field and parameter are named context.
	 */
	private final Provider<Application> contextProvider;

	public ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory(
			Provider<Application> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory create(
			Provider<Application> contextProvider) {
		return new ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory(contextProvider);
	}

	public static ReaderWebViewResourceManager provideReaderWebViewResourceManager(
			Application context) {
		// Throws a NullPointerException if the Companion method returns null.
		return Preconditions.checkNotNullFromProvides(ReaderWebViewModule.Companion.provideReaderWebViewResourceManager(context));
	}

	@Override
	public ReaderWebViewResourceManager get() {
		// Resolves the application on every call; nothing is cached here.
		return provideReaderWebViewResourceManager(contextProvider.get());
	}
}
