/*
 * Turns PresenterModule.adddiscountPresenter into a Dagger Factory for DiscountPresenter; the
 * factory's only state is the module, and each get() delegates to it through a null check.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.fragment.discountFragment.presenter.DiscountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AdddiscountPresenterFactory implements Factory<DiscountPresenter> {
  private final PresenterModule module;

  public PresenterModule_AdddiscountPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DiscountPresenter get() {
    // No caching here: repeated calls produce separate Discountimpl objects, since the module
    // constructs one per call.
    return adddiscountPresenter(module);
  }

  public static PresenterModule_AdddiscountPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AdddiscountPresenterFactory(module);
  }

  public static DiscountPresenter adddiscountPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adddiscountPresenter());
  }
}
