/*
 * Type evaluator that interpolates double arrays linearly, element by element. At fraction 0.25, a
 * start of 0 and an end of 8 give 2.
 */
package com.valravel.common.data;

import android.animation.TypeEvaluator;

public class DoubleArrayEvaluator implements TypeEvaluator<double[]> {

    private double[] mArray;

    public DoubleArrayEvaluator() {
    }

    public DoubleArrayEvaluator(double[] array) {
        mArray = array;
    }

    @Override
    public double[] evaluate(float fraction, double[] startValue, double[] endValue) {

        // When built with an array, that same array is overwritten and returned on every frame.
        // Otherwise a new array is allocated on each call. endValue must be at least as long as
        // the result.
        double[] currentValue = mArray;
        if (currentValue == null) {
            currentValue = new double[startValue.length];
        }

        for (int i = 0; i < currentValue.length; i++) {
            currentValue[i] = startValue[i] + (fraction * (endValue[i] - startValue[i]));
        }

        return currentValue;

    }

}
