/*
 * Shows the outlet screen by inflating its layout when created, and adds no behaviour of its own
 * beyond the base activity.
 */
package com.valravel.ui.activity.outlet;

import android.os.Bundle;

import com.valravel.R;
import com.valravel.common.activities.BaseActivity;

public class  OutletActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet);

    }
}
