// Stand-in for AChartEngine 1.1 (org.achartengine; no registry serves it): keeps what the app hands it; draws only a plain pie.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {

    private int color = 0xff0000ff;

    public SimpleSeriesRenderer() {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
