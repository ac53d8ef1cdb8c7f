/*
 * Bottom sheet whose first child, dragView, slides up on show until its bottom meets the layout's
 * bottom, and slides below the layout on hide. ViewDragHelper drives the slides; computeScroll
 * steps them each frame and makes the child invisible once a close settles. Touches are handled
 * only while open: the helper processes them, and on release after moving past the touch slop an
 * upward velocity reopens the sheet while any other closes it. onFinishInflate must run before
 * show or hide, which use dragView.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.gms.DragStateCallback;
import com.google.android.gms.T5;

public class DragLayout extends FrameLayout {

    public View dragView;

    public T5 listener;

    public float downX;
    public float downY;

    public VelocityTracker velocityTracker;
    public final ViewDragHelper dragHelper;
    public boolean open = false;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        DragStateCallback callback = new DragStateCallback(2, this);

        // A factor of 1 leaves the touch slop unchanged. onTouchEvent also uses that value as its
        // drag distance threshold.
        dragHelper = ViewDragHelper.create(this, 1f, callback);
    }

    public final void show(boolean animated) {
        dragView.setVisibility(VISIBLE);
        if (animated) {
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) dragView.getLayoutParams());
            // When closed and at its laid-out top, the child is pushed down by its own height so
            // the slide starts below its resting position; a 300 px child at top 0 starts at 300.
            if(!open && dragView.getTop() == layoutParams.topMargin) {
                // Position the view 'outside' if it hasn't been opened already
                dragView.offsetTopAndBottom(dragView.getHeight());
            }
            // The target top aligns the bottoms: a 1000 px layout and a 300 px child give top 700.
            dragHelper.smoothSlideViewTo(dragView, 0, getHeight() - dragView.getHeight());
        } else {
            dragView.offsetTopAndBottom(0);
        }
        // Set before settling ends so computeScroll does not hide the child mid-slide.
        open = true;
        postInvalidateOnAnimation();
    }

    public final void hide() {
        dragHelper.smoothSlideViewTo(dragView, 0, getHeight());
        open = false;
        postInvalidateOnAnimation();
    }

    @Override
    public final void computeScroll() {
        // Keeps requesting frames while dragHelper.continueSettling(true) is true. The view is hidden only after
        // that, so the closing slide stays visible.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else {
            if (!open) {
                dragView.setVisibility(INVISIBLE);
            }
        }
    }

    public void setListener(T5 listener) {
        this.listener = listener;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        dragView = getChildAt(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While closed, the helper ignores touches and they reach children normally.
        if (open) {
            final int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP)) {
                // Ends any helper drag on release so the next gesture starts fresh.
                dragHelper.cancel();
                return false;
            }

            return dragHelper.shouldInterceptTouchEvent(event);
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (open) {
            dragHelper.processTouchEvent(event);
            // Obtained lazily and recycled on up, cancel or detach.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);

            final int action = event.getAction();
            // Distances are measured from the last ACTION_DOWN point.
            final float absScrollX = Math.abs(event.getX() - downX);
            final float absScrollY = Math.abs(event.getY() - downY);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    // Only a drag past the touch slop opens or closes the view
                    if (absScrollX * absScrollX + absScrollY * absScrollY > dragHelper.getTouchSlop() * dragHelper.getTouchSlop()) {
                        // Velocity in pixels per second, capped at 1000.
                        velocityTracker.computeCurrentVelocity(1000, 1000);
                        float yVel = velocityTracker.getYVelocity();
                        // Negative y velocity is upward; zero counts as downward and closes.
                        if (yVel < 0) {
                            show(true);
                        } else {
                            hide();
                        }
                    }
                    break;
            }

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                velocityTracker.recycle();
                velocityTracker = null;
            }

            // Consumes every event while open.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
