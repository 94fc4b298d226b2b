/*
 * Supplies the DEFAULT ApiInterface by asking the Retrofit provider for an instance on each get()
 * and passing it to ApiModule.providesApiService. Nothing is cached here, so every request yields
 * a newly created service object.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.common.webServices.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return providesApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesApiServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiInterface providesApiService(ApiModule instance, Retrofit retrofit) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesApiService(retrofit));
  }
}
