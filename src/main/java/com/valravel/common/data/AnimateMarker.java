/*
 * Moves a map marker smoothly from where it is to a target position over three seconds, slowing
 * down near the end. A ValueAnimator uses DoubleArrayEvaluator to interpolate [latitude,
 * longitude] pairs. On each frame the marker is moved, its rotation is set to the given bearing,
 * and, when a map is given, the camera is re-centred on it at zoom 15. A null marker does nothing,
 * and a null map moves only the marker.
 */
package com.valravel.common.data;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class AnimateMarker {

    public static void animateMarker(Context context, final LatLng latLng, final Marker marker, final GoogleMap googleMap, final double bearing) {

        if (marker != null) {
            // Index 0 holds latitude and index 1 holds longitude. The interpolation is linear in
            // degrees: at fraction 0.5, (10, 20) to (12, 24) gives (11, 22).
            final double[] startValue = new double[]{marker.getPosition().latitude, marker.getPosition().longitude};
            final double[] endValue = new double[]{latLng.latitude, latLng.longitude};
            ValueAnimator latLngAnimator = ValueAnimator.ofObject(new DoubleArrayEvaluator(), startValue, endValue);
            latLngAnimator.setDuration(3000);
            latLngAnimator.setInterpolator(new DecelerateInterpolator());
            latLngAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    double[] animatedValue = (double[]) animation.getAnimatedValue();
                    marker.setPosition(new LatLng(animatedValue[0], animatedValue[1]));
                    // The bearing does not change between frames, so the marker takes its final
                    // rotation on the first frame.
                    marker.setRotation((float) bearing);
                    LatLng newLatLng = new LatLng(animatedValue[0], animatedValue[1]);
                    if (googleMap == null) {
                        return;
                    }
                    // The builder starts from the current camera, so tilt and bearing are kept and
                    // only the target and zoom change.
                    CameraPosition cameraPosition =
                            CameraPosition.builder(googleMap.getCameraPosition())
                                    .target(newLatLng)
                                    .zoom(15)
                                    .build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            });
            latLngAnimator.start();
        }
    }




}
