/*
 * Empty Dagger module contributing no bindings wherever it is included.
 */
package com.valravel.mvpComponents.injection.module;

@dagger.Module
public class CommonModule {
}
