// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: keeps its settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Holds only five of the library's LegendPosition values.
     */
    public enum LegendPosition {RIGHT_OF_CHART, LEFT_OF_CHART, BELOW_CHART_LEFT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT}

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
