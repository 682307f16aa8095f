// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (the chart's drawing area; nothing is drawn here).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
