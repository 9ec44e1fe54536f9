// Stand-in for AChartEngine 1.1 (org.achartengine; no registry serves it): keeps what the app hands it; draws only a plain pie.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Draws the series as a pie: one arc per category, sweep proportional to its value, clockwise
 * from the renderer's start angle, coloured by the series renderer of the same index (cycling).
 * Categories without any series renderer are not drawn.
 */
public class GraphicalView extends View {

    private final CategorySeries series;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    public CategorySeries getSeries() {
        return series;
    }

    public DefaultRenderer getRenderer() {
        return renderer;
    }

    public void repaint() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        int count = series.getItemCount();
        int colours = renderer.getSeriesRendererCount();
        if (count == 0 || colours == 0) {
            return;
        }
        double total = 0;
        for (int i = 0; i < count; i++) {
            total += series.getValue(i);
        }
        if (total <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float diameter = Math.min(width, height) * 0.9f;
        float left = (width - diameter) / 2f;
        float top = (height - diameter) / 2f;
        oval.set(left, top, left + diameter, top + diameter);

        paint.setStyle(Paint.Style.FILL);
        float angle = renderer.getStartAngle();
        for (int i = 0; i < count; i++) {
            float sweep = (float) (series.getValue(i) / total * 360.0);
            SimpleSeriesRenderer slice = renderer.getSeriesRendererAt(i % colours);
            paint.setColor(slice.getColor());
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
