/*
 * Draws one month as a seven-column grid of day numbers and lets the user tap a day to select it.
 * setMonth must run first: it works out the blank leading cells, the month length and the row
 * count, and onMeasure sizes the view from that row count. Touches go through the platform's press
 * and click handling. onTouchEvent stores the touch position, then setPressed turns it into a
 * focus circle and performClick turns it into a selection, both through checkDay, which maps
 * pixels to grid cells. Today, focus and selection are grid Points where x of -1 means none, and
 * their circle radii are animated by animators built in onSizeChanged.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.TypefaceManager;

import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;

import java.util.Calendar;

public class MonthView extends View {

    /**
     * First day of the shown month; this is the same Calendar object that was passed to setMonth.
     */
    private Calendar startDay;
    /**
     * Blank cells before day 1 in the first row. cells is offset plus the month length, and
     * lastDay is the month length.
     */
    private int offset;
    private int cells;
    private int lastDay;
    /**
     * Half the height of a digit, added to the row center to get a baseline that centers the
     * numbers vertically.
     */
    private int textOffset;
    /**
     * Rows actually needed, from 4 to 6; it keeps the default of 6 only until setMonth runs.
     */
    private int numberOfWeeks = 6;

    private Paint dayLabelsPaint;
    private Paint dayNumbersPaint;

    private int width;
    private int offsetY;
    private int dayCellWidth;
    private int dayCellHeight;
    private int dayCellHeightHalf;
    /**
     * Radii in pixels: focusRadius and selectionRadius hold the animated values, and
     * dayCellSelectionRadius is the resting size.
     */
    private int focusRadius;
    private int dayCellSelectionRadius;
    private int selectionRadius = 0;

    private Paint todayPaint;
    private Paint selectedDayPaint;

    /**
     * Grid positions as (column, row); x of -1 means nothing to draw.
     */
    private final Point focusedDay = new Point(-1, -1);
    private final Point selectedDay = new Point(-1, -1);
    private final Point todayDay = new Point(-1, -1);

    private ObjectAnimator focusAnimator;
    private ObjectAnimator selectionAnimator;
    private ObjectAnimator initialSelectionAnimator;

    /**
     * Last touch point, with y taken relative to the top padding; both are -1 until the first down
     * or up event.
     */
    private int lastX = -1;
    private int lastY = -1;

    private DaySelectionListener listener;
    /**
     * Last pressed state seen, so setPressed reacts only to changes.
     */
    private boolean isPressed = false;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        // Each row is 36dp, converted to pixels for this screen.
        dayCellHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());

        dayCellHeightHalf = dayCellHeight / 2;

        dayLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayLabelsPaint.setStyle(Paint.Style.FILL);
        dayLabelsPaint.setTextAlign(Paint.Align.CENTER);
        dayLabelsPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_small) + 2);
        dayLabelsPaint.setTypeface(TypefaceManager.getLightTypeface(getContext()));
        dayLabelsPaint.setColor(Color.GRAY);

        // Copies the size, alignment and typeface of dayLabelsPaint and changes only the color.
        dayNumbersPaint = new Paint(dayLabelsPaint);
        dayNumbersPaint.setColor(Color.BLACK);

        Rect rect = new Rect();
        // Measures the digit 8 to get a typical digit height.
        dayNumbersPaint.getTextBounds("8", 0, 1, rect);

        textOffset = rect.height() / 2;

        selectedDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedDayPaint.setStyle(Paint.Style.FILL);
        selectedDayPaint.setColor(0xff0099cc); // base color

        todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayPaint.setStyle(Paint.Style.STROKE);
        todayPaint.setColor(0xff99cc00);
        todayPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                context.getResources().getDisplayMetrics()));

    }

    /**
     * Sets the current month.
     *
     * @param month The current month.
     * @param today The current day.
     */
    public void setMonth(Calendar month, Calendar today) {
        // The caller's Calendar is kept, not copied, and moved to day 1 of its month, so the
        // caller sees that change too.
        startDay = month;
        startDay.set(Calendar.DAY_OF_MONTH, 1);

        Calendar tmpDay = (Calendar) startDay.clone();
        int firstDayOfWeek = tmpDay.get(Calendar.DAY_OF_WEEK);
        // With Sunday as the first weekday (1), a month starting on Wednesday (4) gives 1 - 4 =
        // -3, so offset 3. With Monday first (2) and a Sunday start (1), 2 - 1 = 1 is positive,
        // becomes -6, and gives offset 6.
        offset = tmpDay.getFirstDayOfWeek() - firstDayOfWeek;
        if (offset > 0) offset -= 7;
        offset = Math.abs(offset);

        // Going to day 1 of the next month and then back one day yields the month length.
        tmpDay.add(Calendar.MONTH, 1);
        tmpDay.set(Calendar.DAY_OF_MONTH, 1);
        tmpDay.add(Calendar.DAY_OF_MONTH, -1); // last day
        lastDay = tmpDay.get(Calendar.DAY_OF_MONTH);

        cells = offset + lastDay;
        // Rounds up to whole weeks: offset 3 and 31 days give 34 cells, which is 4 full weeks plus
        // a partial one, so 5 rows.
        numberOfWeeks = cells / 7 + (cells % 7 != 0 ? 1 : 0);
        // The row count changes the measured height, so a new layout pass is needed.
        requestLayout();

        if (month.get(Calendar.YEAR) == today.get(Calendar.YEAR) && month.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            // Today is marked only when it falls in the shown month; otherwise x of -1 hides the
            // ring.
            setDayPoint(this.todayDay, today);
        } else {
            this.todayDay.x = -1;
        }
    }

    /**
     * Sets the selected date.
     *
     * @param currentSelection The new selected date.
     */
    public void setSelectedDay(Calendar currentSelection) {
        if (currentSelection == null) {
            selectedDay.x = -1;
            invalidate();
        } else {
            // Shows the selection at full size with no animation. Before the first onSizeChanged
            // the resting radius is still 0, and onSizeChanged then grows it with
            // initialSelectionAnimator.
            setDayPoint(this.selectedDay, currentSelection);
            setSelectionRadius(dayCellSelectionRadius);
        }
    }

    /**
     * Retrieves the grid position of a day from a Calendar instance.
     *
     * @param p   The grid-cell position of the specified day.
     * @param day The day to retrieve the position of.
     */
    private void setDayPoint(final Point p, Calendar day) {
        int currentDay = day.get(Calendar.DAY_OF_MONTH);
        // Depends on the offset from setMonth; offset 3 and day 10 give index 12, which is row 1,
        // column 5.
        final int index = offset + currentDay - 1;
        p.y = index / 7;
        p.x = index % 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode()) {
            // In the layout editor, shows the current month on every draw.
            setMonth(Calendar.getInstance(), Calendar.getInstance());
        }

        // draw today
        if (todayDay.x != -1 && (todayDay.x != selectedDay.x || todayDay.y != selectedDay.y)) { // don't draw circle behind selection circle
            // Cell center: column 5 with 100px cells gives 6 * 100 - 50 = 550.
            int centerX = (todayDay.x + 1) * dayCellWidth - dayCellWidth / 2;
            int centerY = offsetY + (todayDay.y + 1) * dayCellHeight - dayCellHeightHalf;
            // Shrinking the radius by half the stroke keeps the ring's outer edge at the selection
            // radius.
            canvas.drawCircle(centerX, centerY, dayCellSelectionRadius - todayPaint.getStrokeWidth() / 2f, todayPaint);
        }

        // draw touch focus
        if (focusedDay.x != -1) {
            int centerX = (focusedDay.x + 1) * dayCellWidth - dayCellWidth / 2;
            int centerY = offsetY + (focusedDay.y + 1) * dayCellHeight - dayCellHeightHalf;
            // One paint serves both focus and selection, so its alpha is set before each circle.
            selectedDayPaint.setAlpha(40);
            canvas.drawCircle(centerX, centerY, focusRadius, selectedDayPaint);
        }

        // draw selection
        if (selectedDay.x != -1) {
            int centerX = (selectedDay.x + 1) * dayCellWidth - dayCellWidth / 2;
            int centerY = offsetY + (selectedDay.y + 1) * dayCellHeight - dayCellHeightHalf;
            selectedDayPaint.setAlpha(120);
            canvas.drawCircle(centerX, centerY, selectionRadius, selectedDayPaint);
        }

        // draw days
        int currentDay = 1;
        // Walks the grid row by row. currentDay advances only from cell offset onward and stops
        // after lastDay.
        for (int cell = 0; cell < numberOfWeeks; cell++) {
            for (int day = 0; day < 7; day++) {
                int index = cell * 7 + day;
                if (index >= offset && currentDay <= lastDay) {
                    canvas.drawText(String.valueOf(currentDay), (day + 1) * dayCellWidth - dayCellWidth / 2,
                            (cell + 1) * dayCellHeight - dayCellHeightHalf + textOffset + offsetY,
                            dayNumbersPaint);

                    currentDay++;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            lastX = (int) event.getX();
            // Only y is shifted by the top padding, which matches offsetY in drawing; x is used as
            // reported.
            lastY = (int) event.getY() - getPaddingTop();
        }

        // The superclass handling is what later calls setPressed and performClick.
        return super.onTouchEvent(event);
    }

    public void setDaySelectionListener(DaySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // Does nothing before a touch has been recorded, or when the pressed state has not
        // changed.
        if (lastX != -1 && pressed != this.isPressed) {
            this.isPressed = pressed;

            if (isPressed) {
                // The focus circle grows only when the touch hit a real day; focusAnimator is null
                // before the first onSizeChanged.
                if (checkDay(focusedDay, lastX, lastY)) {
                    if (focusAnimator != null) focusAnimator.start();
                }
            } else {
                focusedDay.x = -1;
                invalidate();
            }
        }
    }

    @Override
    public boolean performClick() {
        if (lastX != -1) {
            // checkDay overwrites selectedDay only when the touch hits a day; otherwise the old
            // selection stays and nothing is reported.
            boolean daySelected = checkDay(selectedDay, lastX, lastY);

            if (daySelected && selectionAnimator != null) {

                selectionAnimator.start();

                focusedDay.x = -1;

                if (listener != null) {
                    Calendar day = (Calendar) startDay.clone();
                    // startDay is day 1, so cell index minus offset is the number of days to add.
                    // Row 1, column 5 and offset 3 give 12 - 3 = 9, which is day 10.
                    day.add(Calendar.DAY_OF_MONTH, selectedDay.y * 7 + selectedDay.x - offset);
                    listener.onDaySelected(this, day);
                }
            }
        }
        // The superclass call still runs click listeners even when no day was hit.
        return super.performClick();
    }

    private boolean checkDay(Point point, int touchX, int touchY) {
        // Converts pixels to a cell, clamped to the last column and to row 6; x 250 with 100px
        // cells is column 2. Row 6 gives an index of at least 42, which is never below cells, so
        // it is rejected.
        int x = Math.min(6, touchX / dayCellWidth);
        int y = Math.min(6, touchY / dayCellHeight);

        int day = y * 7 + x;

        boolean hasDay;
        // Leading blank cells and cells past the last day are not days.
        if (day >= offset && day < cells) {
            point.x = x;
            point.y = y;
            hasDay = true;
        } else {
            hasDay = false;
        }

        return hasDay;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        offsetY = getPaddingTop();
        // Rounded, so seven cells may be slightly wider or narrower in total than the view.
        dayCellWidth = Math.round(width / 7f);
        // Half the smaller cell side, so the circle fits inside its cell.
        dayCellSelectionRadius = Math.min(dayCellHeight, dayCellWidth) / 2;

        // Property names map by reflection to setSelectionRadius and setFocusRadius. This animator
        // shrinks the circle from twice the resting radius back to it, with overshoot, when a day
        // is tapped.
        selectionAnimator = ObjectAnimator.ofInt(this, "selectionRadius", dayCellSelectionRadius * 2, dayCellSelectionRadius);
        selectionAnimator.setDuration(250);
        selectionAnimator.setInterpolator(new OvershootInterpolator(2f));

        // Grows an existing selection from 0 when the view is first laid out.
        initialSelectionAnimator = ObjectAnimator.ofInt(this, "selectionRadius", 0, dayCellSelectionRadius);
        initialSelectionAnimator.setDuration(320);
        initialSelectionAnimator.setInterpolator(new OvershootInterpolator(2f));

        // Grows the focus circle to twice the resting radius while the view is pressed.
        focusAnimator = ObjectAnimator.ofInt(this, "focusRadius", 0, dayCellSelectionRadius * 2);
        focusAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        focusAnimator.setDuration(160);

        if (selectedDay.x != -1) {
            initialSelectionAnimator.start();
        }
    }

    public void setFocusRadius(int focusRadius) {
        this.focusRadius = focusRadius;
        invalidate();
    }

    public int getFocusRadius() {
        return focusRadius;
    }

    public void setSelectionRadius(int selectionRadius) {
        this.selectionRadius = selectionRadius;
        invalidate();
    }

    public int getSelectionRadius() {
        return selectionRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the row count, so 5 rows give 5 * 36dp plus padding. The width is the
        // size the parent offers, and the mode of either spec is not consulted.
        int h = numberOfWeeks * dayCellHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(w, h);
    }

    /**
     * Receives the tapped day as a new Calendar: a copy of the month start, moved forward to that
     * day.
     */
    public interface DaySelectionListener {
        void onDaySelected(MonthView monthView, Calendar day);
    }

}
