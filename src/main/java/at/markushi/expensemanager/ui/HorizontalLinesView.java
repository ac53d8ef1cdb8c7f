/*
 * Draws colored horizontal lines across the view, each at a fraction of the padded height, with an
 * optional label box at the right end. Lines are kept by id in a list. addLine either creates a
 * line or turns an existing line's current target into its start and records a new target. The
 * scale property, which animateToTargets runs from 0 to 1, blends every visible line from its
 * start to its target on each draw. Calling addLine and then animateToTargets therefore slides
 * lines to their new positions.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import at.markushi.expensemanager.R;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

/**
 * This view displays colored horizontal lines at scaled percentages.
 */
public class HorizontalLinesView extends View {

    /**
     * Full view width, and the height between top and bottom padding; both are set in
     * onSizeChanged.
     */
    private int width;
    private float height;

    private final ArrayList<Line> lines = new ArrayList<Line>();

    /**
     * Blend factor between each line's start (0) and its target (1). It starts at 0, so lines sit
     * at their start positions until they are animated.
     */
    private float scale;

    /**
     * Always 1 - scale, cached by setScale; the initial 1 matches the initial scale of 0.
     */
    private float invertScale = 1f;

    private Paint paint;

    private float lineStrokeWidth;

    private Paint textPaint;

    private Rect textBoundsRect;

    private Rect occupiedSpace;

    private boolean showLabels = true;

    public HorizontalLinesView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalLinesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        lineStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics());
        // The modulo works on the float, so only exact even pixel values change: 4px at double
        // density becomes 5, while 3px or 2.66px stay as they are.
        if (lineStrokeWidth % 2 == 0) lineStrokeWidth += 1; // make lineStrokeWidth odd

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineStrokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_small));
        textPaint.setColor(Color.WHITE);

        if (isInEditMode()) {
            // Sample lines so the layout editor preview has something to show.
            addLine(0, 0.5f, Color.RED, "TEST");
            addLine(1, 0.6f, Color.YELLOW, "TEST");
            addLine(2, 0.7f, Color.BLUE, "TEST");
        }

        textBoundsRect = new Rect();
        occupiedSpace = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        occupiedSpace.setEmpty();

        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);

            if (line.visible) {
                paint.setColor(line.color);
                // Linear blend plus top padding. A new line (start 1) with target 0.5, at scale
                // 0.5 and height 200, lands at (0.25 + 0.5) * 200 = 150.
                float y = (line.targetPercent * scale + line.percent * invertScale) * height;
                y += getPaddingTop();

                if (line.label != null && showLabels) {
                    paint.setStyle(Paint.Style.FILL);
                    textPaint.getTextBounds(line.label, 0, line.label.length(), textBoundsRect);
                    // This local height is the label's text height, and it hides the height field
                    // for the rest of this block.
                    int height = textBoundsRect.height();

                    int padding = (int) textPaint.getTextSize() / 2;

                    // Grows the text bounds by half the text size on every side, then pins the box
                    // to the right edge, vertically centered on the line.
                    textBoundsRect.inset(-padding, -padding);
                    textBoundsRect.offsetTo(width - textBoundsRect.width(), (int) y + 1 - textBoundsRect.height() / 2);
                    canvas.drawRect(textBoundsRect, paint);
                    // White text on a box filled with the line color; the baseline sits at the box
                    // top plus the padding plus the text height.
                    canvas.drawText(line.label, width - textBoundsRect.width() + padding, textBoundsRect.top + height + padding, textPaint);

                    paint.setStyle(Paint.Style.STROKE);
                    // The line stops at the label box's left edge instead of running under it.
                    canvas.drawLine(0, y, width - textBoundsRect.width(), y, paint);
                    occupiedSpace.union(textBoundsRect);
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(0, y, width, y, paint);
                }

            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw multiplies fractions by this, so lines stay within the padded area.
        height = h - getPaddingTop() - getPaddingBottom();
        width = w;
    }

    /**
     * @param percent the y percentage of the line (0f - 1f)
     * @param color   the linecolor
     * @param label   the text displayed on the right side
     * @param id      the line id
     */
    public void addLine(int id, float percent, int color, String label) {

        boolean found = false;

        for (Line l : lines) {
            if (l.id == id) {
                found = true;

                // The old target becomes the new start, so the move begins where the line last
                // settled. If scale is still 1 from a finished animation, the line is drawn at its
                // new target at once, until animateToTargets restarts from 0.
                l.percent = l.targetPercent;
                l.targetPercent = percent;
                l.color = color;
                l.label = label;
                l.visible = true;
                break;
            }
        }
        if (!found) {
            // New lines start at percent 1, the bottom of the padded area, and rise to their
            // target when animated.
            lines.add(new Line(id, percent, color, label));
        }

        invalidate();
    }

    public boolean isShowLabels() {
        return showLabels;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        invalidate();
    }

    public void setLineVisibility(int id, boolean visible) {
        for (Line l : lines) {
            // Unknown ids are ignored, and no redraw is requested.
            if (l.id == id) {
                l.visible = visible;
                invalidate();
                return;
            }
        }
    }

    public void animateToTargets() {
        // The property name maps to setScale and getScale by reflection. Each frame calls
        // setScale, which redraws all lines, for 800 ms.
        ObjectAnimator an = ObjectAnimator.ofFloat(this, "scale", 0f, 1f);
        an.setDuration(800);
        an.start();
    }

    public float getScale() {
        return scale;
    }

    /**
     * Progress of the lines from their previous to their target positions { 0f .. 1f }
     */
    public void setScale(float scale) {
        this.scale = scale;
        invertScale = 1f - scale;
        invalidate();
    }

    /**
     * Per-line state: percent is the start position and targetPercent the end position, both
     * fractions of the padded height.
     */
    class Line {

        int id;
        float percent;
        float targetPercent;
        int color;
        String label;
        boolean visible;

        public Line(int id, float percent, int color, String label) {
            this.id = id;
            // The percent argument becomes the target, not the start.
            this.percent = 1f;
            this.targetPercent = percent;
            this.color = color;
            this.label = label;
            this.visible = true;
        }

    }
}
