// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        addDataSet(dataSet);
    }
}
