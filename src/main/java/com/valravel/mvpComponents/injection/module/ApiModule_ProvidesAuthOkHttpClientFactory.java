/*
 * Supplies the AUTH OkHttp client: each get() takes an interceptor from its provider and passes it
 * to ApiModule.providesAuthOkHttpClient. Because nothing is cached, each request builds a new
 * client around a newly provided interceptor. checkNotNullFromProvides rejects a null result with
 * a NullPointerException.
 */
package com.valravel.mvpComponents.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvidesAuthOkHttpClientFactory(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched at this point, so its headers reflect the login stored when the
    // client is requested.
    return providesAuthOkHttpClient(module, loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvidesAuthOkHttpClientFactory create(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvidesAuthOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient providesAuthOkHttpClient(
      ApiModule instance, LoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAuthOkHttpClient(loggingInterceptor));
  }
}
