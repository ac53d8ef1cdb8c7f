/*
 * Draws one category series as a filled area under a line, with a dot for each category and a
 * dashed average line, and animates from one data set to the next. setChartData copies the series
 * under the data lock and calls compile, which maps the values to pixel points using the current
 * view size. onSizeChanged calls compile again. onDraw blends each point's y between its previous
 * and new position by scale, which is either set to 1 or animated from 0 to 1.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.expensemanager.R;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public class GraphView extends ChartView {

    int pathSize = 40;

    int widthPerCategory = 5;

    int overallWidth;

    Paint gridPaint;
    Paint linePaint;
    private Paint hightLightPaint;
    private Paint avgPaint;
    private Paint backgroundPaint;

    private Paint pointBackgroundPaint;
    private Paint pointPaint;
    int pointRadius;

    final CategorySeries data = new CategorySeries(0, new ArrayList<CategoryData>());
    final ArrayList<Point> points = new ArrayList<>();
    private int avgY;
    /**
     * Y positions from the frame drawn before the latest compile, paired with points by index.
     * Null means there is nothing to blend from.
     */
    int[] oldYPoints;
    /**
     * onDraw writes the blended y values here on every frame, so this array holds what is on
     * screen. compile hands it over as oldYPoints, so a new animation starts where the last one
     * stopped.
     */
    int[] yPoints;

    /**
     * Blend factor for onDraw: 0 shows the old positions and 1 the new ones. The "scale"
     * ObjectAnimator drives it through setScale.
     */
    private float scale;

    public GraphView(Context context) {
        super(context);
        init();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    private void init() {
        Resources r = getResources();
        // 2dp in pixels. The stroke widths, and in compile the point radius and padding, are
        // derived from it.
        float lineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, r.getDisplayMetrics());

        gridPaint = new Paint();
        gridPaint.setColor(Color.argb(20, 0, 0, 0));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);

        linePaint = new Paint();
        linePaint.setColor(0xFF83B600);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineThickness);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setColor(0xFF83B600);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(lineThickness);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setAntiAlias(true);

        pointBackgroundPaint = new Paint();
        pointBackgroundPaint.setColor(0xFFFFFFFF);
        pointBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointBackgroundPaint.setStrokeWidth(3 * lineThickness);
        pointBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        pointBackgroundPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setStrokeWidth(lineThickness);
        backgroundPaint.setColor(0x3383B600);
        backgroundPaint.setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.bg_stripes),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        avgPaint = new Paint();
        avgPaint.setStyle(Paint.Style.STROKE);
        avgPaint.setColor(0xAAFFAE18);
        avgPaint.setStrokeWidth(lineThickness);
        avgPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        hightLightPaint = new Paint();
        hightLightPaint.setColor(0x55FFAE18);
        hightLightPaint.setStyle(Paint.Style.FILL);

    }

    CategorySelectionListener listener;

    @Override
    public void setCategorySelectionListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChartData(CategorySeries data) {
        // Holding this lock keeps onSizeChanged and onClick from reading the series while it is
        // replaced.
        synchronized (this.data) {
            this.data.items.clear();
            this.data.items.addAll(data.items);
            this.data.sum = data.sum;
            this.data.max = data.max;
            this.data.avg = data.avg;
            compile();
            // compile has just moved yPoints into oldYPoints or cleared it. With no matching old
            // positions the chart jumps straight to scale 1. Otherwise scale runs from 0 to 1 over
            // 600 ms.
            if (oldYPoints == null)
                setScale(1);
            else
                ObjectAnimator.ofFloat(this, "scale", 0, 1).setDuration(600).start();
        }
    }

    @Override
    public void onCategorySelected(CategoryData d) {

    }

    @Override
    public void setSaturation(float value) {

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isInEditMode()) {
            synchronized (points) {

                // Example: old y 200, new y 100 and scale 0.25 give 100 * 0.25 + 200 * 0.75 = 175.
                float newValueScale = scale;
                float oldValueScale = 1 - newValueScale;
                int i = 0;
                int y;

                float height = getHeight();

                for (Point p : points) {
                    // Without old positions, y is blended from the bottom edge. At scale 1, which
                    // setChartData sets in this case, the blend reduces to p.y.
                    if (oldYPoints == null) {
                        y = (int) (p.y + (height - p.y) * oldValueScale);
                    } else {
                        y = (int) (p.y * newValueScale + oldYPoints[i] * oldValueScale);
                    }

                    yPoints[i] = y;

                    // tempPath is the filled area: it starts at the bottom edge, follows the
                    // points and drops back to the bottom at the last one. tempPath2 is only the
                    // line through the points.
                    if (i == 0) {
                        tempPath.reset();
                        tempPath2.reset();
                        tempPath.moveTo(p.x, getHeight());
                        tempPath.lineTo(p.x, y);
                        tempPath2.moveTo(p.x, y);
                    } else if (i == points.size() - 1) {
                        tempPath.lineTo(p.x, y);
                        tempPath.lineTo(p.x, getHeight());
                        tempPath2.lineTo(p.x, y);
                    } else {
                        tempPath.lineTo(p.x, y);
                        tempPath2.lineTo(p.x, y);
                    }

                    i++;
                }

                canvas.drawPath(tempPath, backgroundPaint);
                canvas.drawPath(tempPath2, linePaint);

                i = 0;
                // The dots are drawn after both paths so they sit on top. Each is a white disk,
                // widened by a stroke three times the line thickness, with a coloured ring over
                // it.
                for (Point p : points) {
                    canvas.drawCircle(p.x, yPoints[i], pointRadius, pointBackgroundPaint);
                    canvas.drawCircle(p.x, yPoints[i], pointRadius, pointPaint);
                    i++;
                }


                // compile sets avgY to 0 to mean there is no average line.
                if (avgY > 0) {
                    canvas.drawLine(0, avgY, getWidth(), avgY, avgPaint);
                }

            }


        } else {
            int w = getWidth();
            int h = getHeight();
            canvas.drawLine(linePaint.getStrokeWidth(), h / 2, w - linePaint.getStrokeWidth(), h - linePaint.getStrokeWidth(), linePaint);
        }

    }

    Path tempPath = new Path();
    Path tempPath2 = new Path();


    private void compile() {

        // The cast applies to the stroke width before the multiplication: a 4.5px stroke gives 4 *
        // 3 = 12.
        pointRadius = (int) linePaint.getStrokeWidth() * 3;

        // The padding keeps a whole dot plus the line stroke inside every edge, for example 4 + 12
        // = 16px.
        float padding = linePaint.getStrokeWidth() + pointRadius;
        float yDivider = getHeight() - padding * 2;
        float xDivider = getWidth() - padding * 2;

        // Before layout, or in a view narrower than twice the padding, nothing is recomputed and
        // points keep their old contents.
        if (xDivider <= 0)
            return;

        synchronized (points) {
            points.clear();

            int nonZeroValuesCount = 0;


            float xStep = xDivider / data.items.size();

            float x = padding;
            float y;
            int i = 0;

            // Old positions are kept only when the item count is unchanged, because onDraw pairs
            // them with the new points by index.
            if (yPoints == null || yPoints.length != data.items.size())
                oldYPoints = null;
            else
                oldYPoints = yPoints;

            yPoints = new int[data.items.size()];

            for (CategoryData d : data.items) {
                if (d.value > 0)
                    nonZeroValuesCount++;

                // The value maps linearly, with max at the top padding and 0 at yDivider +
                // padding. A zero max would divide by zero, so in that case every point sits on
                // that bottom line.
                if (data.max == 0) {
                    y = yDivider + padding;
                } else
                    y = (1 - (float) (d.value / data.max)) * yDivider + padding;

                // the first point stays at the left padding
                if (i == data.items.size() - 1) {
                    x = xDivider + padding;
                } else if (i != 0) {
                    // Middle points sit at the centre of their column, padding + (i + 0.5) *
                    // xStep. With 4 items over 400px, indices 1 and 2 land at padding + 150 and
                    // padding + 250, and index 3 is pinned to padding + 400.
                    x = (i + 1) * xStep + padding - xStep / 2;
                }

                i++;

                points.add(new Point((int) x, (int) y));
            }


            // With at most one positive value there is no average line. Otherwise the average uses
            // the same mapping as the points.
            if (nonZeroValuesCount > 1) {
                avgY = (int) ((1 - data.avg / data.max) * yDivider + padding);
            } else {
                avgY = 0;
            }


        }

    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        pointPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the points for the new size under the same lock as setChartData. scale is left
        // unchanged.
        synchronized (data) {
            compile();
        }
    }

    private int selectedIndex = -1;

    @Override
    public void onClick(float x, float y) {
        super.onClick(x, y);
        synchronized (data) {
            if (data == null || data.items.size() == 0)
                return;

            // Integer division makes the columns slightly narrow, so a tap near the right edge can
            // produce an index equal to the item count. For example, width 1000 with 3 items gives
            // 333px columns, and x = 999 gives index 3, which the bound check below rejects.
            int columnWidth = (getWidth() / data.items.size());


            selectedIndex = (int) (x / columnWidth);

            if (listener != null && selectedIndex < data.items.size())
                listener.onCategorySelected(data.items.get(selectedIndex));

            invalidate();
        }
    }
}
