/*
 * Hands BusinessPresenter objects to Dagger: get() calls PresenterModule.addbusinessPresenter and
 * returns its result if non-null, otherwise throws.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.fragment.businessFragment.presenter.BusinessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddbusinessPresenterFactory implements Factory<BusinessPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddbusinessPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BusinessPresenter get() {
    return addbusinessPresenter(module);
  }

  /**
   * Kept alongside the constructor so wiring code can build this factory through a static call,
   * passing the module the component holds.
   */
  public static PresenterModule_AddbusinessPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddbusinessPresenterFactory(module);
  }

  public static BusinessPresenter addbusinessPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addbusinessPresenter());
  }
}
