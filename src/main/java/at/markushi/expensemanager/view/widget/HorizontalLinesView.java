/*
 * Draws horizontal lines at heights given by values from 0 at the bottom to 1 at the top, each
 * optionally ending in a rounded label pill at the right edge. addLine keeps one Fa entry per
 * priority and remembers its previous value, so setScale can move lines from old to new positions
 * as scale runs from 0 to 1. onSizeChanged sets the vertical band and width that onDraw maps
 * values into.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import at.markushi.expensemanager.R;

import androidx.core.content.ContextCompat;

import com.google.android.gms.Fa;
import com.google.android.gms.Yo;

import java.util.ArrayList;

public class HorizontalLinesView extends View {

    /**
     * Raw list of Fa entries, searched by priority in addLine and drawn in insertion order by
     * onDraw.
     */
    public final ArrayList lines;

    public final Paint linePaint;
    public final Rect textBounds;
    public final RectF labelBounds;
    public final TextPaint labelPaint;

    public final int labelPaddingX;
    public final int labelPaddingY;

    public float scaleOffset;
    public float strokeWidth;
    public float usableHeight;
    public float firstLineY;
    public float scale;
    public int viewWidth;

    public boolean showLabels;

    public HorizontalLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lines = new ArrayList();
        this.showLabels = true;
        this.scale = 1;
        this.scaleOffset = 0;
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        labelPaddingX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        labelPaddingY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());

        // A width with a nonzero remainder mod 2 gains 1 px: 3.0 becomes 4.0, and 4.0 stays.
        if (strokeWidth % 2 != 0) {
            strokeWidth += 1;
        }

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(context.getResources().getDimension(R.dimen.abc_text_size_small_material));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTypeface(Yo.aux(context));

        // Sample lines for the layout editor preview.
        if(isInEditMode()) {
            addLine(0, 0f, ContextCompat.getColor(context, R.color.red_500_primary), "A");
            addLine(1, 0.5f, ContextCompat.getColor(context, R.color.orange_500_primary), "B");
            addLine(2, 1f, ContextCompat.getColor(context, R.color.light_green_500_primary), "C");
        }

        textBounds = new Rect();
        labelBounds = new RectF();
    }

    public final void addLine(int priority, float scale, int color, String label) {
        boolean toAdd = true;
        for (Object o : lines) {
            Fa line = (Fa) o;
            if (line.aux == priority) {
                // The old value moves to Aux so onDraw can blend from it.
                line.Aux = line.aUx;
                line.aUx = scale;
                line.AUx = color;
                line.auX = label;
                line.AuX = true;
                toAdd = false;
                break;
            }
        }

        if (toAdd) {
            Fa line = new Fa();
            line.aux = priority;
            // New entries start from 1, the top, so with scale at 0 they appear at the top and
            // slide down to their value.
            line.Aux = 1;
            line.aUx = scale;
            line.AUx = color;
            line.auX = label;
            line.AuX = true;
            lines.add(line);
        }

        invalidate();
    }

    public float getScale() {
        return scale;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < lines.size(); i++) {
            Fa line = (Fa) lines.get(i);

            // Entries whose AuX flag is false are skipped.
            if (!line.AuX) continue;

            linePaint.setColor(line.AUx);
            // Blend between the previous and the current value of the line
            float y = usableHeight - usableHeight * (scaleOffset * line.Aux + scale * line.aUx) + firstLineY;
            String label = line.auX;
            if (label != null && showLabels) {
                int length = label.length();
                Rect bounds = textBounds;
                labelPaint.getTextBounds(label, 0, length, bounds);
                labelBounds.set(textBounds);
                // Negative insets grow the text box by the padding on each side.
                labelBounds.inset(-labelPaddingX, -labelPaddingY);
                float labelHeight = labelBounds.height();
                // Right-aligns the pill to the view edge and centers it on the line.
                labelBounds.offsetTo(viewWidth - labelBounds.width(), y - labelHeight / 2);
                // The pill is a round-capped line as thick as the label box; pulling the endpoints
                // in by half that thickness keeps the caps inside the box.
                linePaint.setStrokeWidth(labelHeight);
                linePaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(labelBounds.left + labelHeight / 2, y,
                                labelBounds.right - labelHeight / 2, y,
                        linePaint);
                // Restores the thin stroke for the plain line drawn next.
                linePaint.setStrokeWidth(strokeWidth);

                // A baseline at centerY minus half of descent plus ascent centers the glyphs
                // vertically in the pill.
                canvas.drawText(line.auX,
                        labelBounds.left + labelBounds.width() / 2,
                        labelBounds.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2,
                        labelPaint);

                canvas.drawLine(0, y, labelBounds.left, y, linePaint);
            } else {
                canvas.drawLine(0, y, viewWidth, y, linePaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With h 200, paddings of 10 and stroke 4, usableHeight is 176 and firstLineY is 12, so
        // value 1 draws at 12 and value 0 at 188, keeping the whole stroke inside the padding.
        usableHeight = h - getPaddingTop() - getPaddingBottom() - strokeWidth;
        firstLineY = getPaddingTop() + strokeWidth / 2;
        viewWidth = w;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // The offset carries the old value's weight, so the two weights always sum to 1.
        this.scaleOffset = 1 - scale;
        invalidate();
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        invalidate();
    }
}
