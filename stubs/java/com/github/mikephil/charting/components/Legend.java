// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the library is not
// served by the registry here. A small working bar chart with the members the app calls.
package com.github.mikephil.charting.components;

/** The legend: a colour square and the label of each labelled set, under the bars. */
public class Legend extends ComponentBase {
}
