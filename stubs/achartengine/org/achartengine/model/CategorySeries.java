// Stand-in for AChartEngine 1.1 (org.achartengine; no registry serves it): keeps what the app hands it; draws only a plain pie.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

    private final String title;
    private final List<String> categories = new ArrayList<String>();
    private final List<Double> values = new ArrayList<Double>();

    public CategorySeries(String title) {
        this.title = title;
    }

    public synchronized void add(String category, double value) {
        categories.add(category);
        values.add(Double.valueOf(value));
    }

    public String getTitle() {
        return title;
    }

    public synchronized int getItemCount() {
        return categories.size();
    }

    public synchronized String getCategory(int index) {
        return categories.get(index);
    }

    public synchronized double getValue(int index) {
        return values.get(index).doubleValue();
    }
}
