/*
 * Empty Dagger module; listed in AppComponent but adds no bindings.
 */
package com.valravel.mvpComponents.injection.module;

@dagger.Module
public class PersistentModule {

}
