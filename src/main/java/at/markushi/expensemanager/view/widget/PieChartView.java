/*
 * Draws a ring, or with setFill a pie, of coloured arcs and animates each change of data as a
 * morph. segments holds one entry per arc with a starting sweep and colour (aux, aUx) and a target
 * sweep and colour (Aux, AUx). setChartData moves each target to the start and loads new targets
 * from the slices, and onDraw blends the two by progress. onSizeChanged sets the bounds and stroke
 * width that onDraw uses, and setProgress is the property the animator drives.
 */
package at.markushi.expensemanager.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.gms.Vh;
import com.google.android.gms.Wh;
import com.google.android.gms.X1;
import com.google.android.gms.e2;

import java.util.ArrayList;
import java.util.Iterator;

public class PieChartView extends View {

    public e2 chartData = new e2();
    public final RectF bounds;
    public final Paint arcPaint;
    /**
     * Kept across setChartData calls so a new data set starts from what was last shown.
     */
    public final ArrayList<Wh> segments = new ArrayList<>();
    /**
     * At 1 the targets show as they are; the animator runs it from 0 to 1.
     */
    public float progress = 1.0f;
    /**
     * False until the first setChartData, so the first data appears at once and later data
     * animates.
     */
    public boolean animated = false;
    public boolean filled = false;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Style.STROKE);

        bounds = new RectF();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            canvas.drawArc(this.bounds, 0, 360.0f, true, this.arcPaint);
            return;
        }

        // Angles run clockwise from 3 o'clock, so -90 starts the first arc at the top; each later
        // arc starts where the previous one ended.
        float start = -90.0f;
        float reverseProgress = (1.0f - this.progress);
        for (Wh segment : segments) {
            int color;
            // Blends start and target sweep: aux 90 and Aux 180 at progress 0.5 give 45 + 90 = 135
            // degrees.
            float sweep = segment.aux * reverseProgress;
            float end = sweep + (segment.Aux * progress);
            // blend from the previous color to the new one
            if (segment.aUx != segment.AUx) {
                // Each channel is mixed the same way; at progress 0.25 a red channel going from
                // 200 to 0 gives 200 * 0.75 = 150.
                float last = 1.0f - reverseProgress;
                int a = (int) ((((float) Color.alpha(segment.aUx)) * reverseProgress) + (((float) Color.alpha(segment.AUx)) * last));
                int r = (int) ((((float) Color.red(segment.aUx)) * reverseProgress) + (((float) Color.red(segment.AUx)) * last));
                int g = (int) ((((float) Color.green(segment.aUx)) * reverseProgress) + (((float) Color.green(segment.AUx)) * last));
                color = Color.argb(a, r, g, (int) ((((float) Color.blue(segment.aUx)) * reverseProgress) + (((float) Color.blue(segment.AUx)) * last)));
            } else {
                color = segment.aUx;
            }
            this.arcPaint.setColor(color);
            // The filled flag is passed as useCenter, so filled arcs become wedges reaching the
            // centre.
            canvas.drawArc(this.bounds, start, end, this.filled, this.arcPaint);
            start += end;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square view of the smaller measured side.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Point center = new Point(w / 2, h / 2);
        // The largest of the four paddings is applied on every side so the circle stays centred.
        int padding = Math.max(Math.max(getPaddingLeft(), getPaddingRight()), Math.max(getPaddingTop(), getPaddingBottom()));
        int radius = (Math.min(center.x, center.y) - padding);
        // Stroke width is a sixth of the radius, and the radius is then cut by half the stroke and
        // 2 px so the stroke stays inside: a 300 px square without padding gives radius 150, width
        // 25, and 150 - 12 - 2 = 136.
        int width = radius / 6;

        radius = (radius - width / 2) - 2;

        this.arcPaint.setStrokeWidth(width);
        this.bounds.left = (float) (center.x - radius);
        this.bounds.right = (float) (center.x + radius);
        this.bounds.top = (float) (center.y - radius);
        this.bounds.bottom = (float) (center.y + radius);

        setOutlineProvider(new Vh(center, radius));
    }

    public void setChartData(e2 data) {
        this.chartData = data;
        // With no slices every sweep is kept and each colour moves from its current target to one
        // fixed colour value.
        if (this.chartData.aux.isEmpty()) {
            for (Wh segment : segments) {
                segment.aux = segment.Aux;
                segment.aUx = segment.AUx;
                segment.AUx = 570425344;
            }
        } else {
            Iterator<X1> dataIter = this.chartData.aux.iterator();
            Iterator<Wh> measureIter = segments.iterator();
            Wh segment = null;
            ArrayList<Wh> added = new ArrayList<>();
            // Existing segments are paired with slices in order, and each segment's current target
            // becomes its starting point. Surplus segments shrink to 0. Surplus slices add new
            // segments, added after the loop so that measureIter stays valid.
            while (dataIter.hasNext() || measureIter.hasNext()) {
                if (measureIter.hasNext()) {
                    segment = measureIter.next();
                    segment.aUx = segment.AUx;
                    segment.aux = segment.Aux;
                    if (dataIter.hasNext()) {
                        X1 slice = dataIter.next();
                        // AuX is scaled by 360, so it is read as a share of the circle: 0.25 gives
                        // 90 degrees.
                        segment.Aux = ((float) slice.AuX) * 360.0f;
                        segment.AUx = slice.auX;
                    } else {
                        segment.Aux = 0.0f;
                    }

                    // A segment that was empty and stays empty is dropped, while one shrinking to
                    // 0 is kept so it can animate out.
                    if (segment.aux == 0.0f && segment.Aux == 0.0f) {
                        measureIter.remove();
                    }
                } else if (dataIter.hasNext()) {
                    X1 slice = dataIter.next();
                    float fraction = ((float) slice.AuX) * 360.0f;
                    int c = slice.auX;
                    segment = new Wh();
                    segment.Aux = fraction;
                    segment.AUx = c;
                    added.add(segment);
                }
            }
            // New segments go to the end so their arcs follow the existing ones around the circle.
            segments.addAll(added);
        }

        if (animated) {
            // Runs progress from 0 to 1 through setProgress; without animation the view redraws
            // with progress as it stands.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0.0f, 1.0f);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.setDuration(420L);
            animator.start();
        } else {
            postInvalidateOnAnimation();
        }
        animated = true;
    }

    public void setFill(boolean filled) {
        this.filled = filled;
        // FILL together with useCenter draws solid wedges, STROKE draws the ring.
        arcPaint.setStyle(filled ? Style.FILL : Style.STROKE);
        postInvalidateOnAnimation();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate works from any thread; each animator frame redraws here.
        postInvalidate();
    }
}
