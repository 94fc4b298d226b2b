package com.valravel.common.callBacks;

/**
 * Passes the order id, the new status and the position as named.
 */
public interface StatusUpdateCallback {
    void onStatusUpdate(int orderId, int status, int posotion);
}
