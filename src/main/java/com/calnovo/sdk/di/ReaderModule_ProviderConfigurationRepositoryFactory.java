/*
 * Produces the ReaderConfigurationRepository from ReaderModule.providerConfigurationRepository,
 * which takes no arguments, so the factory holds only the module.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProviderConfigurationRepositoryFactory implements Provider<ReaderConfigurationRepository> {
	private final ReaderModule module;

	public ReaderModule_ProviderConfigurationRepositoryFactory(ReaderModule module) {
		this.module = module;
	}

	public static ReaderModule_ProviderConfigurationRepositoryFactory create(ReaderModule module) {
		return new ReaderModule_ProviderConfigurationRepositoryFactory(module);
	}

	public static ReaderConfigurationRepository providerConfigurationRepository(ReaderModule instance) {
		// Throws a NullPointerException when the module returns null, so get() never yields a null
		// repository.
		return Preconditions.checkNotNullFromProvides(instance.providerConfigurationRepository());
	}

	@Override
	public ReaderConfigurationRepository get() {
		// No result is kept, so each call goes back to the module.
		return providerConfigurationRepository(module);
	}
}
