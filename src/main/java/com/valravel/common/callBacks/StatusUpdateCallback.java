package com.valravel.common.callBacks;

/**
 * Passes the row's position, the id of its order request or food, and the new status.
 */
public interface StatusUpdateCallback {
    void onStatusUpdate(int position, int id, int status);
}
