/*
 * Paints a ribbon-shaped band with a translucent black drop shadow behind the TextView's own text.
 * init reads the color and notch side and sets up the paints. onSizeChanged rebuilds ribbonPath
 * for the new size, and onDraw draws the shadow, then the shifted ribbon and the text. Before the
 * first size change the path is empty, so only the text shows.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import android.graphics.Typeface;

public class RibbonTextView extends TextView {

    int color;
    int shadowAlpha = 70;
    float shadowOffset = 0.1f;
    private float offsetX;
    float sliceSize = 0.5f;
    Path ribbonPath, shadowPath;
    private Paint paint, shadowPaint;
    private boolean ribbonIsLeft = true;

    public RibbonTextView(Context context) {
        super(context);
        color = 0xFFFF0000;
        init(context, null);
    }

    public RibbonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = 0xFFFF0000;
        init(context, attrs);
    }

    public RibbonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        color = 0xFFFF0000;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (!isInEditMode()) {
            setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.RibbonTextView, 0, 0);
            // When attributes are present, a missing color falls back to black and replaces the
            // red set by the constructors; index 1 picks the notch side, defaulting to the left.
            color = a.getColor(0, Color.BLACK);
            ribbonIsLeft = a.getBoolean(1, true);
            a.recycle();
        }
        ribbonPath = new Path();
        shadowPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setAlpha(shadowAlpha);
    }


    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // For height 40, offsetX is 4 and offsetY is 36, so a 200-wide view gives a 196-wide
        // shape. Shifted by 4 in onDraw, the ribbon then ends exactly at 200 and 40.
        offsetX = height * shadowOffset;
        float offsetY = height * (1f - shadowOffset);
        float widthWithOffset = width - offsetX;
        ribbonPath.reset();
        ribbonPath.moveTo(0, 0);
        ribbonPath.lineTo(widthWithOffset, 0);
        // The V notch is cut half the ribbon height deep, so its tip forms a right angle; it goes
        // on the right edge here or on the left edge below.
        if (!ribbonIsLeft) {
            ribbonPath.lineTo(widthWithOffset - offsetY / 2, offsetY / 2);
        }
        ribbonPath.lineTo(widthWithOffset, offsetY);
        ribbonPath.lineTo(0, offsetY);
        if (ribbonIsLeft) {
            ribbonPath.lineTo(offsetY /2, offsetY /2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(ribbonPath, shadowPaint);
        // Translating before super.onDraw moves the text along with the ribbon and leaves the
        // unshifted shadow showing along the top and left.
        canvas.translate(offsetX, offsetX);
        canvas.drawPath(ribbonPath, paint);
        super.onDraw(canvas);
    }
}
