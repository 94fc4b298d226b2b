/*
 * Wraps PresenterModule.addChangePasswordPresenter as a Dagger Factory, so a component can request
 * ChangePasswordPresenter instances through get(); the factory keeps only the module reference and
 * adds a null check around each call.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.changePassword.presenter.ChangePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddChangePasswordPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordPresenter get() {
    return addChangePasswordPresenter(module);
  }

  public static PresenterModule_AddChangePasswordPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddChangePasswordPresenterFactory(module);
  }

  /**
   * Static, so code holding just a module can obtain the checked result without building a
   * factory.
   */
  public static ChangePasswordPresenter addChangePasswordPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addChangePasswordPresenter());
  }
}
