/*
 * Provides MorePresenter instances for Dagger injection by delegating to
 * PresenterModule.addmorePresenter and refusing a null result.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.fragment.moreFragment.presenter.MorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddmorePresenterFactory implements Factory<MorePresenter> {
  /**
   * Set once, by the constructor or through create.
   */
  private final PresenterModule module;

  public PresenterModule_AddmorePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MorePresenter get() {
    // Runs the module method anew on each call, so each request gets its own Moreimpl.
    return addmorePresenter(module);
  }

  public static PresenterModule_AddmorePresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddmorePresenterFactory(module);
  }

  public static MorePresenter addmorePresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addmorePresenter());
  }
}
