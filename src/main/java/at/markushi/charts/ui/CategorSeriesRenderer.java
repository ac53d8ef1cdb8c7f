/*
 * Contract for views that take a category series and report selected categories.
 */
package at.markushi.charts.ui;

import at.markushi.charts.data.CategorySeries;

public interface CategorSeriesRenderer {
    void setCategorySelectionListener(CategorySelectionListener listener);
    void setChartData(CategorySeries data);
}
