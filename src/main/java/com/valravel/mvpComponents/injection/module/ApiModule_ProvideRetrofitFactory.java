/*
 * Supplies the DEFAULT Retrofit by delegating to ApiModule.provideRetrofit with the module
 * instance it keeps. Each get() pulls the current client and converter factory from their
 * providers and builds a new Retrofit, as this factory holds no cached value. The static create
 * method is the usual way to obtain the factory, and the static provideRetrofit builds a value
 * directly from given arguments.
 */
package com.valravel.mvpComponents.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> factoryProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, httpClientProvider.get(), factoryProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, httpClientProvider, factoryProvider);
  }

  public static Retrofit provideRetrofit(
      ApiModule instance, OkHttpClient okHttpClient, Converter.Factory gsonConverterFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit(okHttpClient, gsonConverterFactory));
  }
}
