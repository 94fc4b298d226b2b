/*
 * Callback for a row's checked-state change and for reaching the list's end.
 */
package com.valravel.common.callBacks;

public interface OnChecked {
    void onChecked(int position, boolean isChecked);
    void onBottomReached(int position);
}
