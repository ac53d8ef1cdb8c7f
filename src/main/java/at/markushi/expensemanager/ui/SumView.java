/*
 * Draws an orange bracket: a band across the top 60% of the view with a triangle in its middle
 * pointing down to the bottom edge. The shape is filled and then outlined in the same color with
 * rounded corners. onSizeChanged rebuilds the shared path for each new size, and onDraw paints it
 * only after that has happened at least once.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class SumView extends View {
    Paint paint, borderPaint;
    Path path;
    float strokeWidth = 2;
    float gap = 40;

    public SumView(Context context) {
        super(context);
        init(context);
    }

    public SumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // One CornerPathEffect is shared by the fill and the border, so both round the same
        // corners with radius 10.
        PathEffect effect = new CornerPathEffect(10);
        paint = new Paint();
        paint.setColor(0xFFFF9C30);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setPathEffect(effect);

        borderPaint = new Paint();
        borderPaint.setColor(0xFFFF9C30);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setPathEffect(effect);
        borderPaint.setStrokeWidth(3);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path != null) {
            canvas.drawPath(path, paint);
            canvas.drawPath(path, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }

        // For w 200 and h 50, the band ends at y 30 and triangleHeight is 10. The triangle base
        // then runs from x 89 to 111, and its tip is at (100, 50).
        float heightPercent = 0.4f;

        float sideHeightPercent = 1f - heightPercent;
        float triangleHeight = h * heightPercent / 2;

        // Points are inset by strokeWidth / 2 to keep the border inside the view. w / 2 is integer
        // division, so an odd width puts the tip half a pixel left of center.
        path.moveTo(strokeWidth / 2, 0); // left upper corner
        path.lineTo(strokeWidth / 2, h * sideHeightPercent); // left lower corner
        path.lineTo(strokeWidth / 2 + h * heightPercent, h * sideHeightPercent); // after left arrow
        path.lineTo(w / 2 - strokeWidth / 2 - triangleHeight, h * sideHeightPercent); // before left arrow
        path.lineTo(w / 2, h - strokeWidth / 2 + 1); // top of arrows
        path.lineTo(w / 2, h - strokeWidth / 2); // top of arrows
        path.lineTo(w / 2 + strokeWidth / 2 + triangleHeight, h * sideHeightPercent); // before right arrow
        path.lineTo(w - strokeWidth / 2 - h * heightPercent, h * sideHeightPercent); // after right arrows
        path.lineTo(w - strokeWidth / 2, h * sideHeightPercent); // right lower corner
        path.lineTo(w - strokeWidth / 2, strokeWidth / 2 - 1); // right upper corner
        path.lineTo(w - strokeWidth / 2, 0); // right upper corner
        // The path is never closed. The fill closes it implicitly, but the border has no segment
        // running back along the top edge to the start point.
        path.lineTo(w - strokeWidth / 2 + 0.001f, 0.001f); // upper corner
    }
}
