/*
 * Supplies the DEFAULT OkHttp client: each get() takes an interceptor from its provider and passes
 * it to ApiModule.providesOkHttpClient. Nothing is cached, so every request builds a new client.
 * checkNotNullFromProvides throws a NullPointerException when the module method returns null.
 */
package com.valravel.mvpComponents.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvidesOkHttpClientFactory(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is queried here, once per client built.
    return providesOkHttpClient(module, loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      ApiModule instance, LoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesOkHttpClient(loggingInterceptor));
  }
}
