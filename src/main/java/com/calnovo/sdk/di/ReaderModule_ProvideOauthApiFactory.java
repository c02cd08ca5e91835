/*
 * Creates the OauthApi from a RetrofitAdapter via ReaderModule.provideOauthApi, looking the
 * adapter up afresh on each get(). ReaderModule also provides the RetrofitAdapter itself, from a
 * TokenManager, a logger and the API configuration.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.api.OauthApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideOauthApiFactory implements Provider<OauthApi> {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ReaderModule_ProvideOauthApiFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public OauthApi get() {
    return provideOauthApi(module, retrofitAdapterProvider.get());
  }

  public static ReaderModule_ProvideOauthApiFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ReaderModule_ProvideOauthApiFactory(module, retrofitAdapterProvider);
  }

  /**
   * A null OauthApi from the module makes this throw NullPointerException.
   */
  public static OauthApi provideOauthApi(ReaderModule instance, RetrofitAdapter retrofitAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideOauthApi(retrofitAdapter));
  }
}
