/*
 * Obtains an OauthApi from a RetrofitAdapter through ApplicationModule.provideOauthApi. This is
 * the last step of a chain shown across these factories: Application, SharedPreferences,
 * UserRepository, TokenRepository, TokenManager, RetrofitAdapter, OauthApi.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.api.OauthApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOauthApiFactory
    implements Provider<OauthApi> {
  private final ApplicationModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ApplicationModule_ProvideOauthApiFactory(
      ApplicationModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public OauthApi get() {
    // Resolving the adapter first can in turn resolve its TokenManager and LogSink Providers
    // before the API is built.
    return provideOauthApi(module, retrofitAdapterProvider.get());
  }

  public static ApplicationModule_ProvideOauthApiFactory create(
      ApplicationModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ApplicationModule_ProvideOauthApiFactory(module, retrofitAdapterProvider);
  }

  public static OauthApi provideOauthApi(
      ApplicationModule instance, RetrofitAdapter retrofitAdapter) {
    // Any null OauthApi from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideOauthApi(retrofitAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
