/*
 * Callbacks that OrdersImpl invokes on the screen: first-page and next-page success, status-update
 * success with the row position and new status, forced logout, and error messages.
 */
package com.valravel.ui.activity.orders.presenter;

import com.valravel.models.OrderListResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface OrdersView extends BaseView {
    void ordersListFirsSuccess(OrderListResponse orderListResponse);

    void ordersListNextSuccess(OrderListResponse orderListResponse);

    void statusUpdateSuccess(UpdateResponse updateResponse, int position, int status);

    void logoutUser();

    void serviceError(String message);
}
