/*
 * Callback that delivers the add-on selection packed into a Bundle.
 */
package com.valravel.common.callBacks;

import android.os.Bundle;

public interface onAddOnSelect {
    public void onAddOnListSelect(Bundle bundle);
}
