// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the library is not
// served by the registry here. A small working bar chart with the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A set of bars the chart draws: its entries, their colours, and whether values are shown. */
public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the entry at index; the colours repeat when there are fewer than entries. */
    int getColor(int index);

    boolean isDrawValuesEnabled();
}
