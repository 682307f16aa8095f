// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: keeps its entries and settings.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /**
     * Starts at 1, where the library's line sets start at 2.5.
     */
    private float lineWidth = 1f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawCircleHole = true;
    private int circleColor;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
