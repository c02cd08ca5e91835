/*
 * Builds CalnovoProPreferences from five dependencies by delegating to
 * ReaderModule.provideCalnovoPreferences: the user and connectivity repositories, the engine, an
 * analytics tracker and the configuration. The providers are stored at construction and resolved
 * only inside get(). get() feeds the values to the static method, which makes the module call and
 * the null check.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import analytics4.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies CalnovoProPreferences; it depends on CalnovoProEngine, so the engine provider is resolved
 * before the preferences are built.
 */
public final class ReaderModule_ProvideCalnovoPreferencesFactory implements Provider<CalnovoProPreferences> {
	private final ReaderModule module;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
	private final Provider<CalnovoProEngine> calnovoProEngineProvider;
	/**
	 * Supplies an AnalyticsTracker; the static method receives the resolved value under the name
	 * calnovoAnalyticsTracker.
	 */
	private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
	private final Provider<CalnovoConfiguration> configurationProvider;

	/**
	 * Stores the providers without calling them, so no repository, engine or tracker is obtained
	 * until get() runs.
	 */
	public ReaderModule_ProvideCalnovoPreferencesFactory(ReaderModule module,
			Provider<UserRepository> userRepositoryProvider,
			Provider<ConnectivityRepository> connectivityRepositoryProvider,
			Provider<CalnovoProEngine> calnovoProEngineProvider,
			Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
			Provider<CalnovoConfiguration> configurationProvider) {
		this.module = module;
		this.userRepositoryProvider = userRepositoryProvider;
		this.connectivityRepositoryProvider = connectivityRepositoryProvider;
		this.calnovoProEngineProvider = calnovoProEngineProvider;
		this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
		this.configurationProvider = configurationProvider;
	}

	public static ReaderModule_ProvideCalnovoPreferencesFactory create(ReaderModule module,
			Provider<UserRepository> userRepositoryProvider,
			Provider<ConnectivityRepository> connectivityRepositoryProvider,
			Provider<CalnovoProEngine> calnovoProEngineProvider,
			Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
			Provider<CalnovoConfiguration> configurationProvider) {
		return new ReaderModule_ProvideCalnovoPreferencesFactory(module, userRepositoryProvider,
				connectivityRepositoryProvider, calnovoProEngineProvider,
				calnovoAnalyticsRepositoryProvider, configurationProvider);
	}

	public static CalnovoProPreferences provideCalnovoPreferences(ReaderModule instance,
			UserRepository userRepository,
			ConnectivityRepository connectivityRepository,
			CalnovoProEngine calnovoEngine,
			AnalyticsTracker calnovoAnalyticsTracker,
			CalnovoConfiguration configuration) {
		// checkNotNullFromProvides throws a NullPointerException if the module yields null, so the
		// returned preferences are never null.
		return Preconditions.checkNotNullFromProvides(instance.provideCalnovoPreferences(userRepository, connectivityRepository,
				calnovoEngine, calnovoAnalyticsTracker, configuration));
	}

	@Override
	public CalnovoProPreferences get() {
		// This class keeps no result, so every call resolves all five providers again and calls
		// the module again. If a provider throws, for example the engine provider, the tracker and
		// configuration providers after it are not called.
		return provideCalnovoPreferences(module, userRepositoryProvider.get(),
				connectivityRepositoryProvider.get(), calnovoProEngineProvider.get(),
				calnovoAnalyticsRepositoryProvider.get(), configurationProvider.get());
	}
}
