/*
 * Shades the area left of a position given as a fraction of the padded width, and marks that
 * position with a text label and a drawable below it. setProgress and onSizeChanged both call
 * updateX, so a progress set before layout is placed once the width is known. Nothing is drawn
 * until a progress of 0 or more is set. The label's text bounds are measured once in init and
 * reused for placement.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import at.markushi.expensemanager.R;
import android.graphics.Typeface;

/**
 * This view marks today's position with a shaded area and a label.
 */
public class TodayIndicator extends View {
    private Paint paint, textPaint;
    private Rect todayBounds;
    private Drawable todayIndicator;
    private String today;
    private float x;
    private float progress = -1;
    private int width;

    public TodayIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public TodayIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TodayIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x10000000);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_medium));
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (!isInEditMode()) {
            textPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        }

        todayBounds = new Rect();
        today = context.getString(R.string.today);
        textPaint.getTextBounds(today, 0, today.length(), todayBounds);

        todayIndicator = context.getResources().getDrawable(R.drawable.today_indicator);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        updateX();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the layout editor the marker is always shown at the middle.
        if (isInEditMode()) {
            progress = 0.5f;
            x = getWidth() * progress;
        }
        if (progress >= 0) {
            canvas.drawRect(0, 0, x, getHeight(), paint);

            int hSpace = todayBounds.width() / 2;

            // The label is centered on x unless that would cut it off. Near the left edge it
            // starts at x, and near the right edge it ends at x; with a 60-wide label and x 20,
            // its center goes to 50.
            if (hSpace > x) {
                canvas.drawText(today, x + hSpace, todayBounds.height() + getPaddingTop(), textPaint);
            } else if (x + hSpace > width - getPaddingRight()) {
                canvas.drawText(today, x - hSpace, todayBounds.height() + getPaddingTop(), textPaint);
            } else {
                canvas.drawText(today, x, todayBounds.height() + getPaddingTop(), textPaint);
            }

            // The drawable stays centered on x even when the label is shifted. It spans the label
            // width plus 8 pixels on each side, starts 8 pixels below the text baseline and is 24
            // pixels tall.
            todayIndicator.setBounds((int) (x - hSpace - 8), todayBounds.height() + getPaddingTop() + 8, (int) (x + hSpace + 8), todayBounds.height() + getPaddingTop() + 8 + 24);
            todayIndicator.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        updateX();
    }

    private void updateX() {
        if (width > 0) {
            // For width 300, padding 10 on each side and progress 0.5, x is 10 + 280 * 0.5 = 150.
            x = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) * progress;
        }
    }
}
