// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the library is not
// served by the registry here. A small working bar chart with the members the app calls.
package com.github.mikephil.charting.components;

/** A y axis: a line beside the bars, and the value the top of the chart stands for. */
public class YAxis extends ComponentBase {

    private boolean customAxisMax;
    private float axisMaxValue;

    public void setAxisMaxValue(float max) {
        customAxisMax = true;
        axisMaxValue = max;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }
}
