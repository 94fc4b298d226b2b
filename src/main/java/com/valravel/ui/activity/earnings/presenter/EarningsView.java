/*
 * View contract whose only own callback reports a service error message.
 */
package com.valravel.ui.activity.earnings.presenter;

import com.valravel.mvpComponents.base.BaseView;

public interface EarningsView extends BaseView
{
    void serviceError(String message);

}
