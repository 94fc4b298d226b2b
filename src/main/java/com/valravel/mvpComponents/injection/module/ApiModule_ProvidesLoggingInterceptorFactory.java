/*
 * Supplies the DEFAULT interceptor by calling ApiModule.providesLoggingInterceptor on each get(),
 * returning a new interceptor every time. checkNotNullFromProvides throws a NullPointerException
 * if the module method returns null.
 */
package com.valravel.mvpComponents.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesLoggingInterceptorFactory
    implements Factory<LoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return providesLoggingInterceptor(module);
  }

  public static ApiModule_ProvidesLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvidesLoggingInterceptorFactory(module);
  }

  public static LoggingInterceptor providesLoggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingInterceptor());
  }
}
