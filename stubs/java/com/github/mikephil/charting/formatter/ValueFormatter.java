// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the library is not
// served by the registry here. A small working bar chart with the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Turns the value drawn at a bar into its text. */
public interface ValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
