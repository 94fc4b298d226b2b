/*
 * Callback that reports the row position and view of a tapped close control.
 */
package com.valravel.common.callBacks;

import android.view.View;

public interface ChipCloseCallBack {
    void closeCallback(int position, View pView);
}
