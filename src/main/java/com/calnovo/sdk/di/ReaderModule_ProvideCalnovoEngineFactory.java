/*
 * Produces a CalnovoProEngine by taking the download service interactor from its provider, passing
 * it to ReaderModule.provideCalnovoEngine and null-checking the result; get() repeats both steps
 * on every call.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the CalnovoProEngine from ReaderModule, which needs only the download service interactor.
 */
public final class ReaderModule_ProvideCalnovoEngineFactory implements Provider<CalnovoProEngine> {
	private final ReaderModule module;
	private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

	public ReaderModule_ProvideCalnovoEngineFactory(ReaderModule module,
			Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
		this.module = module;
		this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
	}

	public static ReaderModule_ProvideCalnovoEngineFactory create(ReaderModule module,
			Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
		return new ReaderModule_ProvideCalnovoEngineFactory(module, downloadServiceInteractorProvider);
	}

	public static CalnovoProEngine provideCalnovoEngine(ReaderModule instance,
			DownloadServiceInteractor downloadServiceInteractor) {
		// Throws a NullPointerException if the module method returns null, so callers never
		// receive a null engine.
		return Preconditions.checkNotNullFromProvides(instance.provideCalnovoEngine(downloadServiceInteractor));
	}

	@Override
	public CalnovoProEngine get() {
		// No result is cached, so each call resolves the interactor provider again and calls the
		// module method again.
		return provideCalnovoEngine(module, downloadServiceInteractorProvider.get());
	}
}
