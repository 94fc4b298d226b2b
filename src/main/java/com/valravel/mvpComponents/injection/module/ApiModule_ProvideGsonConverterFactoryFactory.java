/*
 * Dagger factory that resolves the Gson dependency first and then asks ApiModule for the converter
 * factory. The static provide method can be called directly by a component that already holds a
 * Gson.
 */
package com.valravel.mvpComponents.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

/**
 * Supplies the converter factory built on the Gson from gsonProvider. Each get() builds a new
 * one through the module.
 */
public final class ApiModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideGsonConverterFactoryFactory(ApiModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // gsonProvider.get() runs on every call, so whether the Gson is shared depends on that
    // provider.
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ApiModule_ProvideGsonConverterFactoryFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory provideGsonConverterFactory(ApiModule instance, Gson gson) {
    // Throws if the module method returns null, so a null converter factory never reaches a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
