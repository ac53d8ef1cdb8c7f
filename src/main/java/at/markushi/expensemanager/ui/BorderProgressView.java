/*
 * Custom view that draws a horizontal bar. A filled rectangle starts at the left edge, and its
 * width is progress times scale times the view width. An optional second color fills the rest, and
 * a translucent black outline frames the filled part. fillWidth is the cached pixel width that
 * onDraw uses; onSizeChanged, setProgress and setScale each recompute it, so a value set before
 * layout is applied again once the real width is known.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import at.markushi.expensemanager.R;

public class BorderProgressView extends View {
    private Paint fillPaint;
    private Paint paint;
    private int fillColor;
    private int borderColor;

    /**
     * Fraction of the width to fill; 0.75 holds only when no XML attributes are given, because
     * init falls back to 0.5 otherwise.
     */
    private float fillProgress = 0.75f;

    /**
     * Pixel width of the fill, derived from fillProgress, scale and the view width; overAllWidth
     * is the last width seen in onSizeChanged.
     */
    private int fillWidth = 0;
    private int overAllWidth = 0;
    private int strokeWidth = 2;
    /**
     * Alpha out of 255 for the black border color, so 30 gives a faint outline.
     */
    private int alpha = 30; // border alpha

    /**
     * Extra multiplier on the fill width; scale 0.5 halves the bar without changing the stored
     * progress.
     */
    private float scale = 1f;

    private boolean showBorders = true;

    /**
     * Color for the unfilled remainder; 0 means the remainder is not painted.
     */
    private int fillUpColor = 0;

    public BorderProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public BorderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BorderProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        borderColor = Color.argb(alpha, 0, 0, 0);
        paint.setColor(borderColor); // border color

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.BorderProgressView, 0, 0);

            // Attributes are read by index, so the styleable must declare fill color, fill-up
            // color, progress and show borders in that order. Without attributes fillColor stays
            // 0, which is fully transparent, until setBackgroundColor is called.
            fillColor = a.getColor(0, 0);
            fillUpColor = a.getColor(1, 0);
            fillProgress = a.getFloat(2, 0.5f);
            showBorders = a.getBoolean(3, true);

            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fillUpColor != 0 && fillWidth < overAllWidth) {
            fillPaint.setColor(fillUpColor);
            // Painted from the fill's right edge to the full width, so it never overlaps the fill.
            canvas.drawRect(fillWidth, 0f, overAllWidth, getHeight(), fillPaint);
        }

        if (fillWidth > 0) {
            fillPaint.setColor(fillColor);
            canvas.drawRect(0f, 0f, fillWidth, getHeight(), fillPaint);

            // Insetting the rectangle by half the stroke keeps the stroke, which is centered on
            // the rectangle edge, fully inside the filled area.
            int halfWidth = strokeWidth / 2;
            // With the 2px stroke the fill must be wider than 4px.
            if (showBorders && fillWidth > strokeWidth * 2) { // only draw the border when the fill is wide enough
                canvas.drawRect(halfWidth, halfWidth, fillWidth - halfWidth, getHeight()
                        - halfWidth, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Scale is applied. Progress 0.75 and scale 1 at w 400 give fillWidth 300.
        fillWidth = (int) (fillProgress * scale * w);
        overAllWidth = w;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Does not call super, so the view's real background stays as it is; the color becomes the
        // fill color and is used on the next draw.
        this.fillColor = color;
        fillPaint.setColor(color);
    }

    public int getBackgroundColor() {
        return fillColor;
    }

    public void setShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
    }

    public void setProgress(float progress) {
        // Values above 1 are clamped, so 1.5 at width 400 and scale 1 gives fillWidth 400. Before
        // layout getWidth() is 0, so fillWidth stays 0 until onSizeChanged recomputes it from
        // fillProgress.
        if (progress > 1f) progress = 1f;
        this.fillProgress = progress;

        fillWidth = (int) (progress * scale * getWidth());
        invalidate();
    }

    public float getProgress() {
        return fillProgress;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Recomputes from the stored progress; progress 0.75 with scale 0.5 at width 400 gives
        // 150.
        fillWidth = (int)(fillProgress*scale*(float)getWidth());
        invalidate();
    }

}
