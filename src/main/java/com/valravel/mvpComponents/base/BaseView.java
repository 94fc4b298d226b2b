/*
 * Contract for MVP views, letting presenters show and hide progress.
 */
package com.valravel.mvpComponents.base;

public interface BaseView {
    void showProgress();

	void hideProgress();
}
