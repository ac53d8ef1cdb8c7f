/*
 * Draws category values as one line through the column centers, shades the selected column and
 * prints its name above the plot. setChartData copies the series, and compile turns each value
 * into a pixel point, keeping the last drawn y positions when the item count is unchanged.
 * onSizeChanged compiles again once the view has a size. onDraw blends each point between its old
 * (or bottom) position and its target by scale, so stepping setScale from 0 to 1 animates the
 * change. A short tap picks the column under the finger, redraws and passes that item to the
 * listener.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.expensemanager.R;
import com.google.android.gms.Yo;

import java.util.ArrayList;

public class BarChartView extends ChartView {

    /**
     * Private copy of the series; its lock guards setChartData, onSizeChanged and onClick, while
     * the points list has its own lock shared by compile and onDraw.
     */
    final CategorySeries data;
    CategorySelectionListener listener;
    Paint gridPaint;
    /**
     * Y positions drawn in the last frame; compile keeps them as oldYPoints, so a new series
     * starts moving from where the line actually was, even mid-animation.
     */
    int yPoints[];
    /**
     * Start positions for the current blend, or null when the item count changed, in which case
     * points rise from the bottom edge.
     */
    int oldYPoints[];
    /**
     * Target pixel position of each item, in item order, rebuilt by every compile.
     */
    final ArrayList<Point> points;
    Paint linePaint;
    private Paint avgPaint;
    private Paint pathPaint;
    private Paint hightLightPaint;
    private Paint pointBackgroundPaint;
    int pointRadius;
    int overallWidth;
    private Paint pointPaint;
    private Paint textPaint;
    int widthPerCategory = 5;
    private int avgY;
    private Paint backgroundPaint;
    /**
     * Index of the shaded column, -1 until the first compile picks one.
     */
    private int selectedIndex;
    /**
     * Blend progress: 0 draws the start positions, 1 the targets.
     */
    private float scale;
    private Path path;

    /**
     * These pixel defaults are replaced in init by 20, 18 and 28 dp converted for the screen
     * density.
     */
    int pathSize = 40;
    int textHeight = 36;
    int textOverallHeight = 56;

    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.selectedIndex = -1;
        this.points = new ArrayList<Point>();
        this.scale = 1;
        this.data = new CategorySeries(0, new ArrayList<CategoryData>());
        init();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }
    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.points = new ArrayList<Point>();
        this.scale = 1;
        this.data = new CategorySeries(0, new ArrayList<CategoryData>());
        init();
    }

    public BarChartView(Context context) {
        super(context);
        this.points = new ArrayList<Point>();
        this.scale = 1;
        this.data = new CategorySeries(0, new ArrayList<CategoryData>());
        init();
    }

    private void init()
    {
        this.selectedIndex = -1;
        Resources r = getResources();
        // A 2 dp stroke, shared by several paints and by compile's padding.
        float strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                r.getDisplayMetrics()
        );

        pathSize=(int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20,
                r.getDisplayMetrics()
        );
        textHeight=(int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18,
                r.getDisplayMetrics()
        );

        // Height of the strip above the plot that holds the selected name; compile shifts every
        // point down by it, and the shading starts below it.
        textOverallHeight=(int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                28,
                r.getDisplayMetrics()
        );



        gridPaint = new Paint();
        gridPaint.setColor(Color.argb(20, 0, 0, 0));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);

        linePaint = new Paint();
        linePaint.setColor(0xff83b600);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setColor(0x11000000);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setAntiAlias(true);



        pointBackgroundPaint = new Paint();
        pointBackgroundPaint.setColor(Color.WHITE);
        pointBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointBackgroundPaint.setStrokeWidth(strokeWidth * 3);
        pointBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        pointBackgroundPaint.setAntiAlias(true);

        backgroundPaint=new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        backgroundPaint.setColor(0x3383b600);
        // Tiles the bg_stripes bitmap across this paint in both directions.
        BitmapShader mBitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.bg_stripes), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        backgroundPaint.setShader(mBitmapShader);

        path=new Path();
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the corners where line segments meet, with a 33 px radius.
        pathPaint.setPathEffect(new CornerPathEffect(33));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(9);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textHeight);
        // Skipped in the layout editor preview, which draws only a placeholder line.
        if(!isInEditMode())
            textPaint.setTypeface(Yo.aux(getContext()));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);

        avgPaint = new Paint();
        avgPaint.setStyle(Paint.Style.STROKE);
        avgPaint.setColor(0xAAFFAE18);
        avgPaint.setStrokeWidth(strokeWidth);
        // Dashes of 10 px drawn, 10 px skipped.
        avgPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        hightLightPaint=new Paint();
        hightLightPaint.setColor(Color.argb(75, 255, 255, 255));
        hightLightPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void setCategorySelectionListener(CategorySelectionListener listener) {
        this.listener = listener;
    }


    @Override
    public void setChartData(CategorySeries data) {
        // Copies the items rather than keeping the caller's list, so later changes to that list
        // reach the view only through another call.
        synchronized (this.data) {
            this.data.items.clear();
            this.data.items.addAll(data.items);
            this.data.sum = data.sum;
            this.data.max = data.max;
            this.data.avg = data.avg;
            // compile divides every value by max, so a zero max is replaced by 1.
            if (this.data.max == 0)
                this.data.max = 1;
            compile();
            invalidate();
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
        // In the layout editor only a diagonal placeholder line is drawn.
        if(isInEditMode()) {
            int width = getWidth();
            int height=getHeight();
            canvas.drawLine(linePaint.getStrokeWidth(),height/2,width-linePaint.getStrokeWidth(),height-linePaint.getStrokeWidth(), linePaint);
        }
        else {
            synchronized (points) {
                if (!points.isEmpty()) {

                    int i = 0;
                    int y = 0;
                    float h = getHeight();
                    // Weight of the start position; at scale 1 it is 0 and the targets are drawn
                    // exactly.
                    final float os = (1 - this.scale);

                    path.reset();

                    // interpolate between the previous (or bottom) positions and the target positions
                    for (Point p : points) {
                        // Example with h 300 and target y 100 at scale 0.5: without old points 100
                        // + 200 * 0.5 = 200; with an old y of 250 it is 50 + 125 = 175.
                        if (oldYPoints == null)
                            y = (int) (p.y + (h - p.y) * os);
                        else
                            y = (int) (p.y * this.scale + oldYPoints[i] * os);
                        yPoints[i++] = y;
                    }
                    i = 0;

                    // Integer half of the column width: 300 px with 3 items gives 50.
                    int halfbarWidth = getWidth() / points.size() / 2;
                    for (Point p : points) {
                        if (selectedIndex == i) {
                            // Shading spans the selected column from below the label strip to the
                            // bottom.
                            canvas.drawRect(p.x - halfbarWidth, textOverallHeight, p.x + halfbarWidth, h, pointPaint);
                        }
                        i++;
                    }


                    i = 0;
                    for (Point p : points) {
                        // Same blend as above, so the path runs through the positions just stored
                        // in yPoints.
                        if (oldYPoints == null)
                            y = (int) (p.y + (h - p.y) * os);
                        else
                            y = (int) (p.y * this.scale + oldYPoints[i] * os);


                        // The line starts at x 10 at the first point's height and runs on to width
                        // - 10 at the last point's height, spanning nearly the full width.
                        if (i == 0)
                            path.moveTo(10, y);


                        path.lineTo(points.get(i).x, y);
                        i++;
                    }

                    path.lineTo(getWidth() - 10, y);
                    path.lineTo(getWidth() - 10.1f, y);

                    canvas.drawPath(path, pathPaint);

                    if (selectedIndex != -1) {
                        String name = data.items.get(selectedIndex).name;
                        float textWidth = textPaint.measureText(name);
                        int x = points.get(selectedIndex).x;
                        // How far the label reaches past each side of the column; negative when it
                        // fits inside.
                        float overBar = (textWidth - halfbarWidth * 2) / 2;

                        // A label that would cross the left padding is left-aligned at the
                        // column's left edge, one crossing the right padding is right-aligned at
                        // its right edge, and any other label is centered.
                        if (x - halfbarWidth - overBar < getPaddingLeft()) {
                            textPaint.setTextAlign(Paint.Align.LEFT);
                            x -= halfbarWidth;
                        } else if (x + halfbarWidth + overBar > getWidth() - getPaddingRight()) {
                            textPaint.setTextAlign(Paint.Align.RIGHT);
                            x += halfbarWidth;
                        } else
                            textPaint.setTextAlign(Paint.Align.CENTER);

                        // The baseline sits at textHeight, inside the reserved strip.
                        canvas.drawText(name, x, textHeight, textPaint);

                    }
                }
            }
        }
    }

    private void compile() {


        // The cast applies before the multiply, so a 2.6 px stroke gives 2 * 3 = 6.
        pointRadius = (int)linePaint.getStrokeWidth() * 3;
        float padding = linePaint.getStrokeWidth() + pointRadius;
        // Plot height after removing padding above and below and the label strip.
        float height = getHeight() - 2 * padding - textOverallHeight;


        float width = getWidth();

        // Before layout the width is 0; onSizeChanged compiles again once it is known.
        if(width<=0)
            return;

        synchronized (points) {
            points.clear();
            float stepX = width / data.items.size();

            // With the same count the blend starts from the last drawn positions, otherwise from
            // the bottom.
            if(yPoints!=null&&yPoints.length== data.items.size())
                oldYPoints = yPoints;
            else
                oldYPoints=null;
            yPoints = new int[data.items.size()];

            float startX = stepX / 2;
            int i = 0;
            float y;
            float x;

            int maxIndex = 0;
            int colored = 0;
            double max = 0;

            for (CategoryData d : data.items) {
                if (d.value > 0)
                    colored++;
                if (d.value > max) {
                    max = d.value;
                    maxIndex = i;
                }
                // Example: max 200, value 50, plot height 400, padding 8, strip 56 gives 0.75 *
                // 400 + 8 + 56 = 364; a value equal to max lands at 64, the top of the plot.
                y = (1 - (float) (d.value / data.max)) * height + padding + textOverallHeight;
                // Column centers: width 300 with 3 items gives step 100 and x 50, 150, 250.
                x = stepX * (i + 1) - stepX / 2;
                i++;
                points.add(new Point((int) x, (int) y));
            }

            // The first compile selects the largest value; later ones keep the current choice
            // while it is still within the items.
            if(selectedIndex==-1||selectedIndex>=data.items.size())
                selectedIndex = maxIndex;

            // avgY is set only when at least two items have a positive value, and is 0 otherwise.
            if (colored > 1)
                avgY = (int) ((1 - (data.avg / data.max)) * height + padding);
            else
                avgY = 0;
        }
    }


    /**
     * Also recolors the selected column's shading, which is filled with pointPaint.
     */
    public void setLineColor(int color) {
        this.linePaint.setColor(color);
        this.pointPaint.setColor(color);

        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Vertical gradient from 90% down the view to 10%, so the line's color depends on its
        // height.
        LinearGradient shader=new LinearGradient(0,h*.9f,0,h*.1f,new int[] {0xFF99CC00,0xFFFF8800,0xFFCC0000},null, Shader.TileMode.CLAMP);
        pathPaint.setShader(shader);
        synchronized (data) {
            compile();
        }
    }

    @Override
    public void onClick(float x, float y) {
        super.onClick(x, y);
        synchronized (data) {
            if (data == null || data.items.size() == 0)
                return;
            // Width 301 with 3 items gives columns of 100; a tap at x 300 yields 3, which the min
            // clamps to the last index, 2.
            int columnWidth = getWidth() / data.items.size();
            selectedIndex = Math.min((int) (x / columnWidth), data.items.size()-1);
            if (listener != null&&selectedIndex<data.items.size())
                listener.onCategorySelected(data.items.get(selectedIndex));

            invalidate();
        }
    }

}
