package com.valravel.mvpComponents.injection.module;

import android.content.Context;

import dagger.Provides;

/**
 * Provides the application Context it is built with. The component's builder only null-checks
 * it; no binding in the component uses it.
 */
@dagger.Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context providesContext() {
        return context;
    }
}
