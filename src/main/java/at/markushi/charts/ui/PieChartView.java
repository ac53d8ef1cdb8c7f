/*
 * Draws a category series as a ring of coloured arcs, one for each positive value, and lets a tap
 * select an arc. setChartData copies the items and sum and calls compile, which turns the values
 * into start and sweep angles. onSizeChanged derives the ring thickness, radius and rectangles
 * from the view size, and onDraw strokes the arcs into those rectangles. A tap on an arc notifies
 * the listener and animates scale, which pushes an outline arc outward around the selected arc.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.expensemanager.R;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class PieChartView extends ChartView {


    /**
     * One arc: start and sweep in canvas degrees (0 is three o'clock and angles grow clockwise),
     * plus its colour and source category.
     */
    class Pie {
        float startAngle;
        float angle;
        int color;
        CategoryData categoryData;

        public Pie(float startAngle, float angle, int color, CategoryData categoryData) {
            this.startAngle = startAngle;
            this.angle = angle;
            this.color = color;
            this.categoryData = categoryData;
        }
    }

    final CategorySeries data = new CategorySeries(0, new ArrayList<CategoryData>());
    final ArrayList<Pie> pies = new ArrayList<>();


    Point center;

    int radius;


    int padding = 10;
    int height;
    int width;
    /**
     * compile uses gap / 2, which is 2 in integer division, as the degrees each arc gives up at
     * its end.
     */
    int gap = 4;
    int inset = 2;
    float insetAngle;

    int shadowWidth = 0;

    Paint borderPaint;
    Paint outLinePaint;
    Paint fillPaint;
    Paint debugPaint;
    private float outLinePaintStrokeSize;

    RectF tempRect;
    RectF tempRect2;
    RectF tempRect3;

    public PieChartView(Context context) {
        super(context);
        init(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.argb(75, 255, 255, 255));

        outLinePaint = new Paint();
        outLinePaint.setStyle(Paint.Style.STROKE);
        outLinePaint.setAntiAlias(true);
        outLinePaint.setColor(Color.argb(75, 255, 255, 255));

        debugPaint = new Paint();
        debugPaint.setColor(Color.RED);
        debugPaint.setStrokeWidth(0.5f);
        debugPaint.setTextSize(24f);
        debugPaint.setTextAlign(Paint.Align.CENTER);

        tempRect = new RectF();
        tempRect2 = new RectF();
        tempRect3 = new RectF();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieChartView, 0, 0);

            // Attribute index 0 selects the style. Value 1 draws arcs with FILL_AND_STROKE instead
            // of stroke only.
            int style = a.getInt(0, 0);

            if (style == 1)
                fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);


            a.recycle();
        }


        updatePieChartSizes(getResources().getDimensionPixelSize(R.dimen.pie_chart_size));

    }

    /**
     * The fill stroke is the ring thickness. The border is 2 * inset thinner and the outline a
     * quarter of the border, so a 50px ring gives 46px and 11.5px.
     */
    private void updatePieChartSizes(int dimensionPixelSize) {
        fillPaint.setStrokeWidth(dimensionPixelSize);
        borderPaint.setStrokeWidth(fillPaint.getStrokeWidth() - inset * 2);
        outLinePaintStrokeSize = (fillPaint.getStrokeWidth() - inset * 2) / 4;
        outLinePaint.setStrokeWidth(outLinePaintStrokeSize);
    }

    public void setShadowWidth(int shadowWidth) {
        if (shadowWidth != this.shadowWidth) {
            this.shadowWidth = shadowWidth;
            invalidate();
        }
    }

    public int getShadowWidth() {
        return shadowWidth;
    }

    @Override
    public void setChartData(CategorySeries data) {
        // Only sum and items are copied because compile reads nothing else. invalidate runs after
        // the lock is released.
        synchronized (this.data) {
            this.data.sum = data.sum;
            this.data.items.clear();
            this.data.items.addAll(data.items);
            compile();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (isInEditMode()) {
            canvas.drawArc(tempRect, 0, 360, false, fillPaint);
        } else {
            synchronized (pies) {
                // With no positive values, a translucent black ring is drawn. Because fillPaint's
                // colour is set again for each arc, this colour does not carry over to later
                // frames.
                if (pies.size() == 0) {
                    fillPaint.setColor(Color.argb(100, 0, 0, 0));
                    canvas.drawArc(tempRect, 0, 360, false, fillPaint);
                } else {
                    // A single arc is drawn as a full 360-degree ring, so its gap and border inset
                    // do not show.
                    boolean single = (pies.size() == 1);
                    for (Pie p : pies) {

                        fillPaint.setColor(p.color);


                        outLinePaint.setColor(p.color);


                        // the selected pie gets an outline arc outside the ring
                        if (p == selectedPie) {
                            // scale grows from 0 to 1 after a tap, so the outline moves from the
                            // ring's centre line out to four outline widths beyond it. It is drawn
                            // before the fill, so the fill covers any overlap.
                            float paddingMax = outLinePaint.getStrokeWidth() * 4 * scale;

                            tempRect3.set(tempRect);
                            tempRect3.inset(-paddingMax, -paddingMax);

                            canvas.drawArc(tempRect3, p.startAngle, p.angle, false, outLinePaint);
                        }

                        if (single) {
                            canvas.drawArc(tempRect, 0, 360, false, fillPaint);
                            canvas.drawArc(tempRect2, 0, 360, false, borderPaint);
                        } else {
                            canvas.drawArc(tempRect, p.startAngle, p.angle, false, fillPaint);
                            // The border arc is shortened by insetAngle at each end, leaving the
                            // plain fill colour along the arc boundaries.
                            canvas.drawArc(tempRect2, p.startAngle + insetAngle, p.angle - insetAngle - insetAngle, false, borderPaint);
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        // Ring thickness is a fourteenth of the width, so 700px gives 50px.
        updatePieChartSizes(width / 14);

        padding = (int) fillPaint.getStrokeWidth() / 2;

        center = new Point(width / 2, height / 2);

        // For 700 x 700: padding 25, centre 350, radius 350 - 50 - 11 = 289.
        radius = Math.min(center.x, center.y) - padding * 2 - (int) outLinePaint.getStrokeWidth();

        tempRect.left = center.x - radius;
        tempRect.right = center.x + radius;
        tempRect.top = center.y - radius;
        tempRect.bottom = center.y + radius;


        tempRect2.left = tempRect.left;
        tempRect2.right = tempRect.right;
        tempRect2.top = tempRect.top;
        tempRect2.bottom = tempRect.bottom;


        // onDraw recomputes tempRect3 with the current scale before using it.
        float paddingMax = outLinePaint.getStrokeWidth() * 4;
        tempRect3.set(tempRect);
        tempRect3.inset(-paddingMax, -paddingMax);

        // angle that the inset covers on the ring, used to shrink the border arcs
        insetAngle = (float) Math.toDegrees(Math.atan((float) inset / (float) radius));

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Forces a square by using the smaller measured side.
        int desired = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(desired, desired);
    }

    CategorySelectionListener selectionListener;

    @Override
    public void setCategorySelectionListener(CategorySelectionListener listener) {
        selectionListener = listener;
    }


    float x = 0;
    float y = 0;


    Pie selectedPie;
    Pie lastSelectedPie;


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (selectionListener == null) {
            return super.onTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();

            // atan2 returns -180..180 degrees measured from three o'clock, clockwise on screen
            // because y grows downward. Adding 90 and wrapping negative values makes 0 mean twelve
            // o'clock.
            int angle = (int) (Math.toDegrees(Math.atan2(y - center.y, x - center.x))) + 90;


            if (angle < 0)
                angle += 360;

            // find the first pie whose end angle reaches the touched angle
            synchronized (pies) {
                for (Pie p : pies) {
                    // Arc ends are moved into the same frame by adding 90. With sum 100 and values
                    // 25 and 75 the ends are 88 and 358, so a tap at three o'clock (angle 90)
                    // selects the second arc. A tap in a gap picks the following arc.
                    if (p.startAngle + p.angle + 90.0f >= angle) {


                        // lastSelectedPie is only set here, so a repeated tap on the same arc does
                        // nothing even if onCategorySelected has moved selectedPie since.
                        if (lastSelectedPie != p) {

                            selectionListener.onCategorySelected(p.categoryData);


                            selectedPie = p;
                            lastSelectedPie = p;


                            invalidate();

                            // Restarts scale at 0 so the outline grows outward over the platform's
                            // short animation time.
                            ObjectAnimator ani = ObjectAnimator.ofFloat(this, "scale", 0, 1);
                            ani.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                            ani.start();
                        }


                        break;

                    }
                }
                // Returning false from ACTION_DOWN means this view receives no further events from
                // that gesture.
                return false;
            }
        }


        return super.onTouchEvent(event);

    }

    float scale;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }


    private void compile() {
        synchronized (pies) {
            pies.clear();

            // -90 is twelve o'clock on the canvas, so the first arc starts at the top.
            float startAngle = -90;

            for (CategoryData c : data.items) {
                // Zero and negative values get no arc.
                if (c.value > 0) {


                    // The sweep is the value's share of 360 degrees minus 2, while the next start
                    // moves on by the full share. For sum 100 with values 25 and 75 this gives
                    // (-90, 88) and (0, 268).
                    float a = (float) (c.value / data.sum) * (float) 360;

                    a -= gap / 2;

                    int color = c.color;

                    pies.add(new Pie(startAngle, a, color, c));

                    startAngle += gap / 2 + a;
                }
            }
        }
    }

    @Override
    public void onCategorySelected(CategoryData d) {
        synchronized (pies) {
            for (Pie p : pies) {
                // The match is by reference. compile builds new Pie objects, so a selectedPie kept
                // from before new data matches nothing that onDraw iterates.
                if (p.categoryData == d) {
                    selectedPie = p;
                    invalidate();
                    break;
                }

            }
        }
    }

    @Override
    public void setSaturation(float value) {

    }
}
