package com.valravel.common.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.valravel.models.AvailableStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Parent of the app's activities. Each one is subscribed to the default EventBus while it is
 * started, so socket and printer events reach only the screen the user can see; events posted
 * while it is stopped are not delivered to it (no subscriber asks for sticky delivery).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Declared here so every activity owns at least one subscriber method, which EventBus needs to
     * register it. Screens that react to the event override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvailableUpdate(AvailableStatusEvent event) {
        // Nothing to do for screens that do not show the availability dialog.
    }
}
