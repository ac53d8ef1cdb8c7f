/*
 * Draws one month as a seven-column grid of day numbers and turns taps into a selected day.
 * updateMonth works out the grid (blank cells before the 1st, day count, row count, today's cell)
 * and must run before measuring and drawing. onSizeChanged derives the cell width, circle radius
 * and the three radius animators from the view width. Touch coordinates recorded in onTouchEvent
 * are read by setPressed for the pressed highlight and by performClick, which stores the chosen
 * cell in selectedDay and hands the date to the adapter behind daySelectionListener.
 */
package at.markushi.expensemanager.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import at.markushi.expensemanager.R;

import com.google.android.gms.Bf;
import com.google.android.gms.Kl;
import com.google.android.gms.MonthAdapter;
import com.google.android.gms.kx;

import java.util.Calendar;

public class MonthView extends View {

    /**
     * Start value only; updateMonth replaces it with the real row count, which drives both the
     * measured height and the drawing loop.
     */
    public int weekRows = 6;
    public int firstDayOffset;
    public int daysInMonth;
    public int cellCount;

    /**
     * Rows have a fixed 36dp height, while cellWidth is taken from the view width.
     */
    public final int cellSize;
    public int cellWidth;
    public final int cellHalf;
    public final int textHalfHeight;
    public int selectionRadius = 0;
    public int maxSelectionRadius;
    public int focusRadius;

    public Calendar month;
    public int viewWidth;
    public int topOffset;

    /**
     * Each Point holds the column in x and the row in y; an x of -1 means no cell, which every
     * draw and reset checks.
     */
    public final Point pressedDay = new Point(-1, -1);
    public final Point selectedDay = new Point(-1, -1);
    public final Point todayPosition = new Point(-1, -1);

    /**
     * Last touch in grid coordinates; while it is -1, setPressed and performClick do nothing.
     */
    public int touchX = -1, touchY = -1;
    public boolean pressed = false;

    public final Paint textPaint;
    public final Paint dayTextPaint;
    public final Paint highlightPaint;
    public final Paint outlinePaint;

    public ObjectAnimator focusAnimator;
    public ObjectAnimator selectAnimator;
    public ObjectAnimator clickAnimator;

    public Bf daySelectionListener;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        cellHalf = cellSize / 2;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Style.FILL);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.abc_text_size_caption_material) + 4);

        int textColor = Kl.pRN(context, android.R.attr.textColorPrimary);

        dayTextPaint = new Paint(textPaint);
        dayTextPaint.setColor(textColor);

        Rect bounds = new Rect();
        // Half the height of the first digit, used to centre each number vertically on its row's
        // middle.
        dayTextPaint.getTextBounds("0123456789", 0, 1, bounds);
        textHalfHeight = bounds.height() / 2;

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Style.FILL);
        highlightPaint.setColor(getResources().getColor(R.color.secondary));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Style.STROKE);
        outlinePaint.setColor(getResources().getColor(R.color.secondary));
        outlinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
    }

    /**
     * Mutates the passed Calendar to the 1st of the month and keeps it, so the caller shares that
     * object with this view.
     */
    public final void updateMonth(Calendar month, Calendar today) {
        this.month = month;
        this.month.set(Calendar.DAY_OF_MONTH, 1);

        Calendar dayCalendar = (Calendar) this.month.clone();
        int firstDayOfWeek = dayCalendar.get(Calendar.DAY_OF_WEEK);

        // Counts the blank cells before the 1st: with weeks starting Sunday (1) and the 1st on
        // Wednesday (4), 1 - 4 = -3 gives 3; with weeks starting Monday (2) and the 1st on Sunday
        // (1), 1 becomes 1 - 7 = -6, giving 6.
        this.firstDayOffset = dayCalendar.getFirstDayOfWeek() - firstDayOfWeek;
        if (this.firstDayOffset > 0) {
            this.firstDayOffset -= 7;
        }
        firstDayOffset = Math.abs(firstDayOffset);

        // Stepping to the 1st of the next month and back one day lands on this month's last day,
        // whose number is the month length.
        dayCalendar.add(Calendar.MONTH, 1);
        dayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        dayCalendar.add(Calendar.DAY_OF_MONTH, -1);

        this.daysInMonth = dayCalendar.get(Calendar.DAY_OF_MONTH);
        this.cellCount = this.firstDayOffset + this.daysInMonth;
        // Rounds up to whole weeks: offset 3 plus 31 days is 34 cells, 4 full rows plus 1, so 5
        // rows.
        this.weekRows = (this.cellCount / 7) + ((this.cellCount % 7) != 0 ? 1 : 0);

        // The row count may have changed, and onMeasure derives the height from it.
        requestLayout();

        if (month.get(Calendar.YEAR) == today.get(Calendar.YEAR) && month.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            // Cell index of today: day 10 with offset 3 is index 12, so row 1, column 5.
            int pos = today.get(Calendar.DAY_OF_MONTH) + this.firstDayOffset - 1;
            todayPosition.y = pos / 7;
            todayPosition.x = pos % 7;
        } else {
            todayPosition.x = -1;
        }
    }

    /**
     * Maps a point in grid coordinates to a cell and writes it into out only when the cell holds a
     * day of this month; blank cells before the 1st or after the last day return false and leave
     * out untouched. Column and row are capped at 6 so points on the far edge still map.
     */
    public final boolean locateDay(Point out, int x, int y) {
        int day = Math.min(6, x / this.cellWidth);
        int row = Math.min(6, y / this.cellSize);
        int selection = (row * 7) + day;
        if (selection >= this.firstDayOffset && selection < this.cellCount) {
            out.x = day;
            out.y = row;
            return true;
        }
        return false;
    }

    public int getFocusRadius() {
        return focusRadius;
    }

    public int getSelectionRadius() {
        return selectionRadius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            updateMonth(Calendar.getInstance(), Calendar.getInstance());
        }

        // current date indicator
        if (todayPosition.x != -1 && (todayPosition.x != selectedDay.x || todayPosition.y != selectedDay.y)) {
            // Centre of the cell: with cellSize 36 and cellHalf 18, row 1 lies at 2*36 - 18 = 54
            // below topOffset; the x formula does the same with cellWidth.
            int cy = ((todayPosition.y + 1) * cellSize) + topOffset - cellHalf;
            // Pulls the ring in by half its stroke so the whole stroke stays within the selection
            // radius.
            float cr = maxSelectionRadius - outlinePaint.getStrokeWidth() / 2;
            canvas.drawCircle(((todayPosition.x + 1) * cellWidth) - (cellWidth / 2), cy, cr, outlinePaint);
        }

        // pressed
        if (pressedDay.x != -1) {
            int cy = ((pressedDay.y + 1) * cellSize) + topOffset - cellHalf;
            // The pressed and selected circles share highlightPaint, so its alpha must be set
            // before each draw.
            highlightPaint.setAlpha(40);
            canvas.drawCircle(((pressedDay.x + 1) * cellWidth) - (cellWidth / 2), cy, focusRadius, highlightPaint);
        }

        // selection
        if (selectedDay.x != -1) {
            int cy = ((selectedDay.y + 1) * cellSize) + topOffset - cellHalf;
            highlightPaint.setAlpha(120);
            canvas.drawCircle(((selectedDay.x + 1) * cellWidth) - (cellWidth / 2), cy, selectionRadius, highlightPaint);
        }

        // numbers
        int monthDay = 1;
        // Numbers are drawn last so they sit above the circles; cells before the offset are
        // skipped and monthDay counts only filled cells.
        for (int row = 0; row < weekRows; row++) {
            for (int col = 0; col < 7; col++) {
                if ((row * 7) + col < this.firstDayOffset || monthDay > daysInMonth) {
                    continue;
                }

                canvas.drawText(String.valueOf(monthDay), ((col + 1) * cellWidth) - (cellWidth / 2), ((row + 1) * cellSize) - cellHalf + textHalfHeight + topOffset, this.dayTextPaint);
                monthDay++;
            }
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec size whatever its mode, while height ignores the spec
        // and fits exactly weekRows rows plus vertical padding.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = (cellSize * weekRows) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        topOffset = getPaddingTop();
        // Each column gets a rounded seventh of the width, and the radius uses the smaller cell
        // side so a circle fits inside its cell.
        cellWidth = Math.round(viewWidth / 7.0f);
        maxSelectionRadius = Math.min(cellSize, cellWidth) / 2;

        // The animators are rebuilt here because their end values depend on the size; each drives
        // a radius setter by property name, so renaming setSelectionRadius or setFocusRadius
        // breaks them. clickAnimator shrinks from twice the radius down to it, selectAnimator
        // grows from 0.
        clickAnimator = ObjectAnimator.ofInt(this, "selectionRadius", maxSelectionRadius * 2, maxSelectionRadius);
        clickAnimator.setDuration(250);
        clickAnimator.setInterpolator(new OvershootInterpolator(2));

        selectAnimator = ObjectAnimator.ofInt(this, "selectionRadius", 0, maxSelectionRadius);
        selectAnimator.setDuration(320);
        selectAnimator.setInterpolator(new OvershootInterpolator(2));

        focusAnimator = ObjectAnimator.ofInt(this, "focusRadius", 0, maxSelectionRadius * 2);
        focusAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        focusAnimator.setDuration(160);

        // Replays the grow animation so a selection made before layout appears at the new size.
        if (selectedDay.x != -1) {
            selectAnimator.start();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            // Subtracting the top padding makes y count from the top of the first row, as
            // locateDay expects; only down and up are recorded, and the superclass call then
            // drives setPressed and performClick.
            touchY = (int) event.getY() - getPaddingTop();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean performClick() {
        if (touchX != -1) {
            // locateDay writes the tapped cell straight into selectedDay; a tap on a blank cell
            // leaves the selection as it was.
            if (locateDay(selectedDay, touchX, touchY)) {
                // Before the first onSizeChanged clickAnimator is null, and the new cell is stored
                // but neither animated nor reported.
                if (clickAnimator != null) {
                    clickAnimator.start();

                    // reset pressed state
                    pressedDay.x = -1;

                    if (daySelectionListener != null) {
                        final Calendar cal = (Calendar) month.clone();
                        // month sits on the 1st, so adding the cell index minus the offset gives
                        // the date: row 1, column 5, offset 3 adds 9 days, giving the 10th.
                        cal.add(Calendar.DAY_OF_MONTH, (selectedDay.y * 7) + selectedDay.x - this.firstDayOffset);

                        // The listener must be a kx whose aUx is a MonthAdapter, or the casts
                        // throw ClassCastException. The adapter remembers one MonthView, so the
                        // previous one loses its highlight and only one month shows a selection.
                        MonthAdapter target = (MonthAdapter) ((kx) daySelectionListener).aUx;
                        MonthView previous = target.monthView;
                        if (previous != null && previous != this) {
                            previous.setSelectedDay(null);
                        }
                        target.monthView = this;
                        target.selectedDate = cal;
                    }
                }
            }
        }
        return super.performClick();
    }

    public void setDaySelectionListener(Bf daySelectionListener) {
        this.daySelectionListener = daySelectionListener;
    }

    /**
     * Called by focusAnimator on each frame; invalidate redraws the pressed circle.
     */
    public void setFocusRadius(int focusRadius) {
        this.focusRadius = focusRadius;
        invalidate();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Acts only on a change of pressed state and only after a touch was recorded, so repeated
        // calls with the same value start no second animation.
        if (touchX != -1 && pressed != this.pressed) {
            this.pressed = pressed;
            if (pressed) {
                // A press on a blank cell starts no focus animation.
                if (locateDay(pressedDay, touchX, touchY)) {
                    if (focusAnimator != null)
                        focusAnimator.start();
                }
            } else {
                pressedDay.x = -1;
                invalidate();
            }
        }
    }

    /**
     * Only the day of month is used, placed with this view's current firstDayOffset, so the date
     * should belong to the month set by updateMonth; null clears the selection. The radius jumps
     * to full size without animation.
     */
    public void setSelectedDay(Calendar date) {
        if (date == null) {
            selectedDay.x = -1;
            invalidate();
            return;
        }
        final int day = date.get(Calendar.DAY_OF_MONTH);
        int pos = day + this.firstDayOffset - 1;
        selectedDay.y = pos / 7;
        selectedDay.x = pos % 7;

        setSelectionRadius(maxSelectionRadius);
    }

    /**
     * Target of clickAnimator and selectAnimator; each call redraws.
     */
    public void setSelectionRadius(int radius) {
        this.selectionRadius = radius;
        invalidate();
    }
}
