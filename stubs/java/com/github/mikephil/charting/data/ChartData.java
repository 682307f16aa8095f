// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData: the data sets of one chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    protected final List<T> mDataSets = new ArrayList<>();

    public void addDataSet(T dataSet) {
        if (dataSet != null) mDataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }
}
