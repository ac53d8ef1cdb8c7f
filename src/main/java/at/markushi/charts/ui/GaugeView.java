/*
 * Draws a half-circle gauge: a thin gray track, a colored arc whose sweep is progress times 180
 * degrees, and optionally a needle turned to the progress. onMeasure makes the height half the
 * width plus room for half the stroke and a top offset. onSizeChanged then fits a square around
 * the full circle so that only its upper half shows, and builds the needle from the circle center
 * up to the view top. setProgress and setProgressVisible store state and redraw.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import at.markushi.charts.util.ColorUtil;
import com.google.android.gms.Yo;

public class GaugeView extends View {

    private Paint gaugePaint;
    private RectF bounds;
    private int strokeWidth = 10;
    /**
     * Half the stroke width, 5 px: the needle's half-width and extra measured height.
     */
    private int strokeOverhead = strokeWidth / 2;
    private Paint gaugeInactivePaint;
    private Paint gaugeHighlightPaint;
    /**
     * Pixels the circle is pushed down inside the view.
     */
    private int gaugeBackgroundOffset = 20;
    private float progress = 0.0f;
    private Paint arrowPaint;
    private Path arrowPath;
    private int arrowCenterX;
    private int arrowCenterY;
    private boolean progressVisible = false;
    private Paint textPaint;
    private int circleOffsetDegress = 0;

    public GaugeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GaugeView(Context context) {
        super(context);
        init();
    }

    private void init() {
        gaugePaint = new Paint();
        gaugePaint.setStyle(Paint.Style.STROKE);
        gaugePaint.setColor(Color.parseColor("#83b600"));
        gaugePaint.setStrokeWidth(strokeWidth);
        gaugePaint.setAntiAlias(true);

        gaugeInactivePaint = new Paint();
        gaugeInactivePaint.setStyle(Paint.Style.STROKE);
        gaugeInactivePaint.setStrokeWidth(1);
        gaugeInactivePaint.setAntiAlias(true);
        gaugeInactivePaint.setColor(Color.parseColor("#aaaaaa"));

        gaugeHighlightPaint = new Paint();
        gaugeHighlightPaint.setStyle(Paint.Style.STROKE);
        gaugeHighlightPaint.setColor(Color.argb(100, 255, 255, 255));
        gaugeHighlightPaint.setStrokeWidth(strokeWidth - 4);
        gaugeHighlightPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(60);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Yo.aux(getContext()));

        arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(Color.argb(220, 0, 0, 0));

        arrowPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: 400 wide and 225 high gives size max(400, 205) - 10 = 390, offsets 5 and -82.
        int size = Math.max(getWidth(), getHeight() - gaugeBackgroundOffset) - strokeWidth;

        int xOffset = (getWidth() - size) / 2;
        int yOffset = (getHeight() - size) / 2;

        bounds = new RectF(xOffset, yOffset, xOffset + size, yOffset + size);

        // Continuing the example: the square is moved down by 82 + 5 and then by 20, so its top is
        // at 25 and its center at 220, putting the upper half of the circle inside the 225 px
        // view.
        if (size > getHeight()) {
            int yTop = (size - getHeight()) / 2;
            bounds.offset(0, yTop + strokeOverhead);
        }

        bounds.offset(0, gaugeBackgroundOffset);

        arrowPath.reset();
        arrowCenterX = (int) (bounds.left + bounds.width() / 2);
        arrowCenterY = (int) (bounds.top + bounds.height() / 2);
        arrowPath.moveTo(arrowCenterX - strokeOverhead, arrowCenterY);
        arrowPath.lineTo(arrowCenterX + strokeOverhead, arrowCenterY);
        // Triangle 10 px wide at the circle center with its tip at the view top, pointing straight
        // up before rotation.
        arrowPath.lineTo(arrowCenterX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Angles count clockwise from 3 o'clock, so -180 starts at 9 o'clock and the positive
        // sweep runs over the top; with offset 0 the track covers 180 degrees.
        float degreeFrom = circleOffsetDegress - 180;
        float degrees = 180 - circleOffsetDegress * 2;

        // Up to 0.5 the color is fixed; in the two bands above, the mix factor runs 0 to 1 across
        // the band, e.g. progress 0.625 gives (0.625 - 0.5) * 4 = 0.5.
        if (progress <= 0.5f)
            gaugePaint.setColor(0xff8ad12b);
        else if (progress > 0.75f)
            gaugePaint.setColor(ColorUtil.mixColor(0xffff1424, 0xffffa300, (progress - 0.75f) * 4));
        else
            gaugePaint.setColor(ColorUtil.mixColor(0xffffa300, 0xff8ad12b, (progress - 0.5f) * 4));

        canvas.drawArc(bounds, degreeFrom, degrees, false, gaugeInactivePaint);
        canvas.drawArc(bounds, degreeFrom, degrees * progress, false, gaugePaint);

        if (progressVisible) {
            // At progress 0 the rotation is -90, turning the upward needle to the arc start; at
            // 0.5 it is 0 and the needle stays upright.
            canvas.rotate(degrees * progress - 90 + circleOffsetDegress, arrowCenterX, arrowCenterY);
            canvas.drawPath(arrowPath, arrowPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height that super.onMeasure sets replaces the one set just above: 400 px wide gives
        // 200 + 20 + 5 = 225.
        setMeasuredDimension(width, width / 2);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width / 2 + gaugeBackgroundOffset + strokeOverhead, MeasureSpec.EXACTLY));
    }

    public void setProgress(float progress) {
        // Values below 1.1 are kept, so a slight overshoot past a full gauge still draws; 1.5
        // wraps to about 0.4.
        this.progress = progress % 1.1f;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressVisible(boolean visible) {
        this.progressVisible = visible;
        invalidate();
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }
}
