/*
 * Draws a marker for today across the view's width, at a position set by fraction. When mode is 1
 * the marker is a shaded bar from the left edge. Otherwise it is a label with a small downward
 * triangle beneath it. fraction starts at -1, which draws nothing. indicatorX is recomputed only
 * on a size change or a call to updateIndicatorPosition, so a new fraction needs such a call
 * before it takes effect.
 */
package at.markushi.expensemanager.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import at.markushi.expensemanager.R;

import com.google.android.gms.Kl;

/**
 * An horizontal indicator to indicate todays date.
 */
public class TodayIndicatorView extends View {
    public final String label;
    public final Path arrowPath;
    public final Paint fillPaint;
    public final Paint textPaint;
    public final Rect textBounds;
    /**
     * A negative value means no position is known, and onDraw skips drawing until the value is at
     * least 0.
     */
    public float fraction = -1f;
    public float indicatorX;
    public int width;
    public int mode;

    public TodayIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int textColor = Kl.pRN(context, android.R.attr.textColorPrimary);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // The fill uses the primary text color at alpha 16 out of 255, giving a faint shade.
        fillPaint.setColor(ColorUtils.setAlphaComponent(textColor, 16));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.keyline1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        textBounds = new Rect();
        label = context.getString(R.string.today);
        // The label's bounds are measured once here. onDraw uses them to keep the label inside the
        // view.
        textPaint.getTextBounds(label, 0, label.length(), textBounds);

        arrowPath = new Path();
        
        if (isInEditMode()) {
            fraction = 0.5f;
        }
    }

    public final void updateIndicatorPosition() {
        if (width > 0) {
            // fraction maps onto the area between the paddings. With width 1000, paddings of 20
            // and 20 and fraction 0.25, the result is 20 + 960 × 0.25 = 260. Before the first
            // layout width is 0 and nothing is computed.
            indicatorX = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) * fraction;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In the layout editor a fixed half-width position is used, so the marker shows in the
        // preview.
        if (isInEditMode()) {
            fraction = 0.5f;
            indicatorX = getWidth() * fraction;
        }

        if (fraction >= 0) {
            if (mode == 1) {
                canvas.drawRect(0, 0, indicatorX, getHeight(), fillPaint);
            } else {
                // shift the label so it does not go off the screen on the left/right
                if (textBounds.width() / 2 > indicatorX) {
                    // For a label 80 px wide at indicatorX 30, half the width exceeds 30. The
                    // centered text is then drawn at 70, so it spans 30 to 110.
                    canvas.drawText(label, indicatorX + textBounds.width() / 2, textBounds.height() + getPaddingTop(), textPaint);
                } else if (indicatorX + textBounds.width() / 2 > (width - getPaddingRight())) {
                    canvas.drawText(label, indicatorX - textBounds.width() / 2, textBounds.height() + getPaddingTop(), textPaint);
                } else {
                    canvas.drawText(label, indicatorX, textBounds.height() + getPaddingTop(), textPaint);
                }

                // draw the arrow below the text
                canvas.save();
                // The arrow path's coordinates are relative to the indicator. The canvas is
                // therefore moved to indicatorX at the text baseline, then restored afterwards.
                canvas.translate(indicatorX, textBounds.height() + getPaddingTop());
                canvas.drawPath(arrowPath, textPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final float size = 10;
        final float separator = 8;
        // The arrow is a triangle 10 dp wide. Its top edge sits 8 dp below the baseline and its
        // point is 18 dp below it.
        final float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
        final float dp1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, separator, getResources().getDisplayMetrics());
        arrowPath.reset();
        arrowPath.moveTo(-dp / 2, dp1);
        arrowPath.lineTo(dp / 2, dp1);
        arrowPath.lineTo(0, dp + dp1);

        // Width is stored before the recompute, since updateIndicatorPosition does nothing while
        // width is 0.
        this.width = w;
        updateIndicatorPosition();
    }
}
