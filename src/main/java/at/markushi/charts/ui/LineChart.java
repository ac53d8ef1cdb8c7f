/*
 * Converts a list of category series into pixel points, one list per series, and scales every
 * series against the largest max so that all of them share one vertical axis. setChartData(List)
 * copies the list and compiles it, and onSizeChanged compiles again at the new size. On each
 * compile, the previous list for each series index moves into oldPointsCache before the new list
 * is stored in pointsCache.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseArray;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends ChartView {

    private final List<CategorySeries> data = new ArrayList<>();
    private int strokeWidth;

    /**
     * Keyed by the position of the series in data. The old cache gets whatever list was stored
     * under the same key before, which is null on the first pass.
     */
    private final SparseArray<List<Point>> pointsCache = new SparseArray<>();
    private final SparseArray<List<Point>> oldPointsCache = new SparseArray<>();

    public LineChart(Context context) {
        super(context);
        init(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

    }

    public void setChartData(List<CategorySeries> data) {
        this.data.clear();
        this.data.addAll(data);
        compile(this.data);
    }

    @Override
    public void setCategorySelectionListener(CategorySelectionListener listener) {

    }

    @Override
    public void setChartData(CategorySeries data) {

    }

    public void compile(List<CategorySeries> data) {
        if (data == null)
            return;

        double max = 0;
        for (CategorySeries series : data) {
            // Because the max is shared, a series whose own max is half the largest tops out
            // halfway up.
            max = Math.max(series.max, max);
        }


        float xDivider = getWidth() - getPaddingLeft() - getPaddingRight();
        float yDivider = getHeight() - getPaddingBottom() - getPaddingTop();


        float xStep;

        float x;
        float y;

        int j;

        int i = 0;
        for (CategorySeries series : data) {
            xStep = xDivider / series.items.size();

            oldPointsCache.put(i, pointsCache.get(i));
            List<Point> points = new ArrayList<>();
            pointsCache.put(i, points);
            x = strokeWidth;
            j = 0;
            for (CategoryData d : series.items) {

                // The zero check uses this series' own max while the division uses the shared max.
                // A series with max 0 therefore lies on the bottom line.
                if (series.max == 0) {
                    y = yDivider - strokeWidth;
                } else
                    y = (1 - (float) (d.value / max)) * yDivider - strokeWidth;

                // the first point stays at the stroke width offset
                if (j == series.items.size() - 1) {
                    x = xDivider - strokeWidth;
                } else if (j != 0) {
                    // Middle points sit at the centre of their column, (j + 0.5) * xStep. The
                    // first and last points are pinned near the left and right edges.
                    x = (j + 1) * xStep - xStep / 2;
                }

                j++;

                points.add(new Point((int) x, (int) y));

            }


            i++;
        }


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        compile(data);
    }

    @Override
    public void onCategorySelected(CategoryData d) {

    }

    @Override
    public void setSaturation(float value) {

    }
}
