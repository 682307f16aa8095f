// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(0f, value);
        setData(data);
    }

    public float getValue() {
        return getY();
    }
}
