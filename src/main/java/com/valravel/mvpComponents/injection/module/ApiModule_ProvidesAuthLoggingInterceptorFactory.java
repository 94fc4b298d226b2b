/*
 * Supplies the AUTH interceptor by calling ApiModule.providesAuthLoggingInterceptor on each get(),
 * so the stored login is read again every time. The result passes through
 * checkNotNullFromProvides, which throws a NullPointerException on null.
 */
package com.valravel.mvpComponents.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesAuthLoggingInterceptorFactory
    implements Factory<LoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesAuthLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return providesAuthLoggingInterceptor(module);
  }

  public static ApiModule_ProvidesAuthLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvidesAuthLoggingInterceptorFactory(module);
  }

  public static LoggingInterceptor providesAuthLoggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthLoggingInterceptor());
  }
}
