/*
 * Supplies the AUTH ApiInterface: each get() takes a Retrofit from its provider and passes it to
 * ApiModule.providesAuthApiService. With no caching here, each request yields a new service bound
 * to whatever Retrofit the provider returns.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.common.webServices.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAuthApiServiceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAuthApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return providesAuthApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesAuthApiServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAuthApiServiceFactory(module, retrofitProvider);
  }

  public static ApiInterface providesAuthApiService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthApiService(retrofit));
  }
}
