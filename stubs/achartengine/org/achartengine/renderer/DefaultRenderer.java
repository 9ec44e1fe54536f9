// Stand-in for AChartEngine 1.1 (org.achartengine; no registry serves it): keeps what the app hands it; draws only a plain pie.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/** Keeps every setting it is given. */
public class DefaultRenderer {

    private boolean applyBackgroundColor;
    private int backgroundColor = 0xff000000;
    private boolean zoomButtonsVisible;
    private float startAngle;
    /**
     * Legend text size, legend and label flags and the zoom, click and selectable-buffer settings
     * are only stored here, since this stub's GraphicalView reads none of them, unlike
     * AChartEngine, whose charts use them when drawing and handling touches.
     */
    private float legendTextSize = 12f;
    private boolean showLegend = true;
    private boolean showLabels = true;
    private boolean clickEnabled;
    private int selectableBuffer = 15;
    private final List<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();

    public DefaultRenderer() {
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setZoomButtonsVisible(boolean visible) {
        zoomButtonsVisible = visible;
    }

    public boolean isZoomButtonsVisible() {
        return zoomButtonsVisible;
    }

    public void setStartAngle(float angle) {
        startAngle = angle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLabels(boolean show) {
        showLabels = show;
    }

    public boolean isShowLabels() {
        return showLabels;
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return seriesRenderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return seriesRenderers.get(index);
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public void setSelectableBuffer(int buffer) {
        selectableBuffer = buffer;
    }

    public int getSelectableBuffer() {
        return selectableBuffer;
    }
}
