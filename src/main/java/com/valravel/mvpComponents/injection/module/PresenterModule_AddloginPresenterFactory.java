/*
 * Supplies LoginPresenter to Dagger by forwarding get() to addloginPresenter on the stored module,
 * then checking that the returned presenter is non-null.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.login.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddloginPresenterFactory implements Factory<LoginPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddloginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    return addloginPresenter(module);
  }

  public static PresenterModule_AddloginPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddloginPresenterFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a missing presenter fails at
   * injection time.
   */
  public static LoginPresenter addloginPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addloginPresenter());
  }
}
