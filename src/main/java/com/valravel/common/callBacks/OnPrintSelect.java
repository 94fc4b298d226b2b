/*
 * Callback that passes the chosen order along so its bill can be printed.
 */
package com.valravel.common.callBacks;

import com.valravel.models.OrderList;

public interface OnPrintSelect {
    public void onPrintingBill(OrderList orderList);
}
