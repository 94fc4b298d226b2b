/*
 * Exposes PresenterModule.addmainPresenter as a Dagger Factory of MainPresenter, keeping the
 * module reference and validating each returned presenter against null.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.main.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddmainPresenterFactory implements Factory<MainPresenter> {
  private final PresenterModule module;

  /**
   * The module is not checked here; a null one surfaces as a NullPointerException on the first
   * get().
   */
  public PresenterModule_AddmainPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    return addmainPresenter(module);
  }

  public static PresenterModule_AddmainPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddmainPresenterFactory(module);
  }

  public static MainPresenter addmainPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addmainPresenter());
  }
}
