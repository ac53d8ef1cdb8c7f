package at.markushi.charts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a statistical radar graph. It uses a {@link at.markushi.charts.data.CategorySeries} as data
 * input and draws a polygon with as many corners as the CategorySeries contains {@link at.markushi.charts.data.CategoryData}.
 * Each corner is close to the edge of a circle if the percental value is maximum or close to the center if
 * the percantage value is small.
 *
 * No interaction with this view takes place, no category can be selected.
 */
public class RadarGraphView extends ChartView {

    /**
     * One polygon corner. position is its pixel offset from the view center, already scaled by the
     * view radius and the category's share of max.
     */
    class DataPoint {
        int color;
        PointF position;
        float radius;
        PointF nextPosition;

        public DataPoint(int color, PointF position, PointF nextPosition) {
            this.color = color;
            this.position = position;
            this.nextPosition = nextPosition;
        }

        public float getX() {
            return position.x * radius;
        }

        public float getY() {
            return position.y * radius;
        }
    }


    /**
     * radar border and fill
     */
    private Paint paint;
    private Paint fillPaint;

    /**
     * radius of radar graph
     */
    float radius;

    // current radar data
    private CategorySeries data;
    /**
     * data points in radar category space
     */
    final List<DataPoint> points = new ArrayList<DataPoint>();
    /**
     * center of data points to make sure everything is centered
     */
    final Point center = new Point();

    public RadarGraphView(Context context) {
        super(context);

        init(context, null);
    }

    public RadarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadarGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // prepare drawing paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x44000000);

        // Sample series so the layout editor preview shows a shape. The grey item equals max and
        // touches the circle.
        if (isInEditMode()) {
            CategorySeries series = new CategorySeries();
            series.sum = 75;
            series.max = 40;
            series.items.add(new CategoryData(0, "Test", Color.RED, 5));
            series.items.add(new CategoryData(0, "Test", Color.GREEN, 10));
            series.items.add(new CategoryData(0, "Test", Color.BLUE, 20));
            series.items.add(new CategoryData(0, "Test", Color.GRAY, 40));
            setChartData(series);
        }
    }

    @Override
    public void onCategorySelected(CategoryData category) {
        // has no selection
    }

    @Override
    public void setCategorySelectionListener(CategorySelectionListener categorySelectionListener) {
        //nope, there is no selection for radar graph
    }

    @Override
    public void setChartData(CategorySeries chartData) {
        data = chartData;
        compile();
        invalidate();
    }

    @Override
    public void setSaturation(float saturation) {
        // there is no unselected state
    }

    /**
     * Takes input data from a chart series and create the requested output for the radar,
     * create all points in polar form for the radar.
     */
    private void compile() {
        // center.x stays 0 until onSizeChanged runs, so data set before layout is only stored here
        // and compiled once the size is known.
        if (center.x == 0 || data == null) {
            return;
        }

        float size = data.items.size();
        // Angle between neighbouring corners, e.g. 4 categories give PI/2 each. The first corner
        // lies right of the center; with y pointing down, later corners follow clockwise.
        float rotation = (float) ((2 * Math.PI) / size);
        points.clear();
        int[] colors = new int[(int) size];

        for (int i = 0; i < size; i++) {
            colors[i] = data.items.get(i).color;
            // A value equal to data.max reaches the circle edge. With the preview data (max 40), 5
            // gives 0.125 of the radius and 40 gives the full radius.
            float percentSize = (float) (data.items.get(i).value / data.max);
            float x = (float) Math.cos(i * rotation) * radius * percentSize;
            float y = (float) Math.sin(i * rotation) * radius * percentSize;
            points.add(new DataPoint(data.items.get(i).color, new PointF(x, y), null));
        }

        // The outline colour sweeps around the center through the category colours in item order,
        // evenly spaced because no positions are given. A sweep needs two colours; with fewer,
        // onDraw draws nothing.
        if (colors.length > 1) {
            paint.setShader(new SweepGradient(center.x, center.y, colors, null));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A closed polygon needs at least two corners. Below that neither the polygon nor the
        // circle is drawn.
        if (points.size() < 2) {
            return;
        }

        Path fillPath = new Path();

        DataPoint current = points.get(0);
        fillPath.moveTo(current.position.x + center.x, current.position.y + center.y);
        for (int i = 1; i < points.size(); i++) {
            current = points.get(i);
            fillPath.lineTo(current.position.x + center.x, current.position.y + center.y);
        }

        // Back to the first corner so the outline closes.
        current = points.get(0);
        fillPath.lineTo(current.position.x + center.x, current.position.y + center.y);

        // The circle is drawn first so the fill and outline sit on top. It shares the gradient
        // paint.
        canvas.drawCircle(center.x, center.y, radius, paint);
        // Fill before stroke, so the translucent fill never covers the outline.
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(fillPath, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // center to middle of view
        center.x = w / 2;
        center.y = h / 2;
        // The stroke width is subtracted so the outline stays inside the view, e.g. w = 200 gives
        // center 100 and radius 98. onMeasure keeps the view square, so w alone is enough.
        radius = w / 2 - paint.getStrokeWidth();

        compile();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // set square boundaries
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Square bounds keep the circle within both axes.
        setMeasuredDimension(size, size);
    }
}
