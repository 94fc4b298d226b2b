/*
 * Shows a splash screen, applies the saved language and layout direction, and stores the currency
 * symbol from resources in preferences. After three seconds it opens the main screen if any login
 * record is stored, or the login screen if none is. Pending callbacks are dropped in onDestroy, so
 * leaving early opens nothing.
 */
package com.valravel.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.main.MainActivity;
import com.caltelio.food.common.Common;

public class SplashActivity extends BaseActivity {
    /**
     * A Handler made with no looper argument posts to the thread that created the activity, so the
     * delayed routing runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        // Later screens read this key with a fallback symbol, which they use only when it has not
        // been written here.
        PrefConnect.writeString(this, "currency_symbol", getString(R.string.currency));
        Global.firstTimeOpen(this);
        handler.postDelayed(()->{
            if(App.getInstance().getmDaoSession().getLoginResponseDao().loadAll().size() > 0) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("Flag","1"));
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // Finishing the splash keeps Back from returning to it.
            finish();
        }, 3000L);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
