/*
 * Contract tying the earnings presenter to EarningsView; it adds no methods of its own.
 */
package com.valravel.ui.activity.earnings.presenter;

import com.valravel.mvpComponents.base.Presenter;

public interface EarningsPresenter extends Presenter<EarningsView>
{
}
