/*
 * Lays a transparent, full-size FrameLayout over the map view so it sees each touch before the
 * map. On press and release it calls the registered listener, then passes the event on so the
 * map's own gestures still work. dispatchTouchEvent calls mListener without a null check, so
 * setListener must be called before the user can touch the map.
 */
package com.valravel.common.data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class CustomMapFragment extends SupportMapFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        TouchableWrapper touchableWrapper = new TouchableWrapper(
                getActivity());
        // Transparent so the map underneath stays visible.
        touchableWrapper.setBackgroundColor(getResources().getColor(
                android.R.color.transparent));
        ((ViewGroup) view).addView(touchableWrapper,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent) {
            // getAction is compared as a whole, so only plain press and release match. Move,
            // cancel and multi-pointer actions do not call the listener.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;

                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
            }
            // Always passing the event to super lets the map still receive it.
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    private OnTouchListener mListener;

    public void setListener(OnTouchListener onTouchListener) {
        mListener = onTouchListener;
    }
}
