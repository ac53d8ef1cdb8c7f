/*
 * Draws a row of filled vertical bars, one per entry of values, centred horizontally and anchored
 * to the bottom edge. Each entry's aux value gives the bar colour and its Aux value gives the bar
 * height as a fraction of the view height. While drawing it also records the average top edge of
 * the bars in topY, which getTopY() returns.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.Mm;

import java.util.ArrayList;
import java.util.List;

public class StatisticsLinesView extends View {

    /**
     * Pixel sizes converted once in the constructor from 2, 24 and 6 dp.
     */
    public final int bottomInset, barWidth, barSpacing;

    public final Paint paint;

    public List values;
    public float maxHeight;
    public int topY;

    public StatisticsLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        barWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        barSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // Sample bars so the layout editor has something to draw.
        if (isInEditMode()) {
            values = new ArrayList(2);
            values.add(new Mm(0xFFAB47BC, 0.5f));
            values.add(new Mm(0xFF388E3C, 0.45f));
        }
    }

    /**
     * Reflects only the last onDraw; before the first draw it is 0.
     */
    public int getTopY() {
        return topY;
    }

    public void setValues(List<Mm> values) {
        this.values = values;
        postInvalidateOnAnimation();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxHeight = h;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values == null) {
            return;
        }

        int count = values.size();
        // There is one gap fewer than there are bars; an empty list gives zero width and draws
        // nothing.
        int bars = Math.max(0, count - 1);

        int width = count * barWidth + bars * barSpacing;
        // Holds the left x of the current bar; e.g. 2 bars of 24 dp with a 6 dp gap span 54 dp and
        // start half the leftover width in.
        int startY = (getWidth() - width) / 2;

        topY = 0;

        for (Object mm: values) {
            paint.setColor(((Mm) mm).aux);

            int endX = startY + barWidth;
            // On a 200 px view, a fraction of 0.5 puts the top at 100. A fraction of 0 gives 200,
            // which is clamped to the height minus the 2 dp inset, so an empty bar still shows a
            // sliver.
            float top = maxHeight * (1f - ((Mm) mm).Aux);
            top = Math.min(getHeight() - bottomInset, top);
            float bottom = getHeight();
            canvas.drawRect(startY,
                            top,
                            endX,
                            bottom,
                            paint);

            startY = endX + barSpacing;
            // Summed into an int, so each top is truncated as it is added.
            topY += top;
        }

        // average top of all bars
        if (count > 0) {
            topY /= values.size();
        }
    }
}
