/*
 * Produces a TogglableLogger by resolving the Application and the CalnovoApiConfiguration from
 * their providers and handing both to ReaderModule.provideCalnovoLogger. create() and the
 * constructor only store references, and get() does the resolving. The static provideCalnovoLogger
 * can be used directly with resolved values.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.CalnovoApiConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.logging2.TogglableLogger;

public final class ReaderModule_ProvideCalnovoLoggerFactory implements Provider<TogglableLogger> {
	private final ReaderModule module;
	private final Provider<Application> appProvider;
	private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

	public ReaderModule_ProvideCalnovoLoggerFactory(ReaderModule module,
			Provider<Application> appProvider,
			Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
		this.module = module;
		this.appProvider = appProvider;
		this.apiConfigurationProvider = apiConfigurationProvider;
	}

	public static ReaderModule_ProvideCalnovoLoggerFactory create(ReaderModule module,
			Provider<Application> appProvider,
			Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
		return new ReaderModule_ProvideCalnovoLoggerFactory(module, appProvider,
				apiConfigurationProvider);
	}

	public static TogglableLogger provideCalnovoLogger(ReaderModule instance, Application app,
			CalnovoApiConfiguration apiConfiguration) {
		// A null return from the module method raises a NullPointerException here instead of
		// reaching the caller.
		return Preconditions.checkNotNullFromProvides(instance.provideCalnovoLogger(app, apiConfiguration));
	}

	@Override
	public TogglableLogger get() {
		// The application is resolved before the configuration, following Java's left-to-right
		// argument order, and both are fetched again on every call.
		return provideCalnovoLogger(module, appProvider.get(), apiConfigurationProvider.get());
	}
}
