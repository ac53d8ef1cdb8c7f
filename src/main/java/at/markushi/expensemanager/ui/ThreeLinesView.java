/*
 * Draws one section of a line chart from three values: a line from the left edge to the center, a
 * line from the center to the right edge, and a ringed dot at the center value. setValue stores
 * the values and their range and requests a redraw. onDraw maps the values to y positions and
 * draws only when exactly three are set.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import at.markushi.expensemanager.R;

public class ThreeLinesView extends View {
    private Paint paint, circlePaint;
    private int circleRadius;

    private double min, max;
    private boolean skipFirst, skipLast;
    private double[] values;

    public ThreeLinesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ThreeLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ThreeLinesView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

        int lineWidth = context.getResources().getDimensionPixelSize(R.dimen.statistics_circle_stroke_width);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);

        circleRadius = context.getResources().getDimensionPixelSize(R.dimen.statistics_circle_size) - lineWidth;
    }

    /**
     * The array is kept by reference, not copied. postInvalidate lets this be called from a thread
     * other than the UI thread.
     */
    public void setValue(double[] values, double min, double max, boolean skipFirst, boolean skipLast) {
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;
        this.values = values;
        this.min = min;
        this.max = max;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(values != null && values.length == 3) {
            // Values are scaled into the height minus a margin of ring radius plus stroke at top
            // and bottom, with min at the bottom and max at the top. With height 100, radius 8 and
            // stroke 2, the padding is 10 and 80 pixels are usable, so value 50 in range 0 to 200
            // lands at y 90 - 20 = 70.
            int paddingY = (int)(circleRadius+paint.getStrokeWidth());
            float height = getHeight() - 2*paddingY;
            double range = max - min;
            int y0 = (int) height + paddingY - (int)((values[0] - min) / range * height);
            int y1 = (int) height + paddingY - (int)((values[1] - min) / range * height);
            int y2 = (int) height + paddingY - (int)((values[2] - min) / range * height);

            int x1 = getWidth() / 2;
            int x2 = getWidth();
            if(!skipFirst) canvas.drawLine(0, y0, getWidth() / 2, y1, paint);
            if(!skipLast) canvas.drawLine(getWidth() / 2, y1, x2, y2, paint);
            // A white disc 1.5 times the ring radius covers the line ends at the center before the
            // ring is stroked; with integer math, a radius of 8 gives 12.
            canvas.drawCircle(x1, y1, circleRadius * 3 / 2, circlePaint);
            canvas.drawCircle(x1, y1, circleRadius, paint);
        }
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Takes the spec sizes whatever the mode, so wrap_content fills the available space.
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
    }
}
