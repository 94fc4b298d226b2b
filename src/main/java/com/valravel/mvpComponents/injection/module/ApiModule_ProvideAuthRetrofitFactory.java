/*
 * Supplies a Retrofit to the Dagger graph by delegating to ApiModule.provideAuthRetrofit with the
 * module instance it holds. Each get() asks the client and converter providers for their current
 * values and builds a new Retrofit from them, since nothing here caches the result. The component
 * must wire in the AUTH-qualified client provider for the headers to apply. The static helper lets
 * callers build the value without creating a factory object.
 */
package com.valravel.mvpComponents.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> factoryProvider;

  public ApiModule_ProvideAuthRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthRetrofit(module, httpClientProvider.get(), factoryProvider.get());
  }

  public static ApiModule_ProvideAuthRetrofitFactory create(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    return new ApiModule_ProvideAuthRetrofitFactory(module, httpClientProvider, factoryProvider);
  }

  public static Retrofit provideAuthRetrofit(
      ApiModule instance, OkHttpClient okHttpClient, Converter.Factory gsonConverterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthRetrofit(okHttpClient, gsonConverterFactory));
  }
}
