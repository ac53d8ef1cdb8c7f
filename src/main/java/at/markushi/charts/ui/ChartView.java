/*
 * Base view for charts that turns touches into clicks: it consumes each down, move and up event,
 * records the time of the down and calls onClick with the up position when less than 200 ms
 * passed. Subclasses override onClick, and can return true from interceptTouch to stop the parent
 * from taking the gesture between down and up.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class ChartView extends View implements CategorSeriesRenderer,CategorySelectionListener{
    /**
     * Time of the last down event, compared when the finger lifts.
     */
    long actionDown;

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context) {
        super(context);
    }

    public void onClick(float x, float y) {

    }

    public boolean interceptTouch()
    {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(interceptTouch())
                    getParent().requestDisallowInterceptTouchEvent(true);
                actionDown = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                if(interceptTouch())
                    getParent().requestDisallowInterceptTouchEvent(false);
                // a short press counts as a click
                if (System.currentTimeMillis() - actionDown < 200) {
                    onClick(event.getX(), event.getY());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public abstract void setSaturation(float value);
}
