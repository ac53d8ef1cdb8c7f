/*
 * RecyclerView decoration and touch listener that draws vertical and horizontal scrollbars and
 * lets the user drag their thumbs to scroll. drawOver paints tracks and thumbs from the cached
 * view size and the thumb size and center fields. onInterceptTouchEvent claims a press on a thumb,
 * and onTouchEvent turns moves into scrollBy calls through getScrollDelta. setState moves between
 * 0, 1 and 2 (dragging): it sets the pressed drawable state, calls show and schedules
 * hideRunnable. These methods share scrollState, dragState and animationState.
 */
package com.google.android.gms;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class FastScroller extends DecorationBase implements ItemTouchListener {

    /**
     * Drawable state put on the vertical thumb when a drag starts; EMPTY_STATE_SET is put back
     * when it ends.
     */
    public static final int[] PRESSED_STATE_SET = {16842919};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public final int verticalThumbWidth;
    public int verticalThumbHeight;
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final int verticalTrackWidth;
    public int lastViewWidth = 0;
    public int lastViewHeight = 0;
    public RecyclerView recyclerView;
    public boolean isVerticalBarVisible = false;
    public boolean isHorizontalBarVisible = false;
    /**
     * 0, 1 or 2 as set by setState; in 2 a thumb is being dragged and every touch is intercepted.
     */
    public int scrollState = 0;

    /**
     * Which thumb the current drag moves: 1 horizontal, 2 vertical, 0 none.
     */
    public int dragState = 0;

    /**
     * Reused on every move event to hold the drag range [margin, size - margin] passed to
     * getScrollDelta.
     */
    public final int[] verticalDragBounds = new int[2];
    public final int[] horizontalDragBounds = new int[2];
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    /**
     * drawOver paints only when this is not 0; show starts the animator only from 0 or 3 and sets
     * it to 1.
     */
    public int animationState = 0;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public int horizontalThumbWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeightPx;
    public final int verticalTrackX;
    public final int horizontalTrackY;
    public float verticalDragPos;
    public float horizontalDragPos;

    /**
     * Read by drawOver and the hit tests to place the thumb and its touch zone.
     */
    public int verticalThumbCenterY;

    public int horizontalThumbCenterX;

    /**
     * Posted with a delay by setState and removed before each repost, so at most one is pending
     * from those calls.
     */
    public final DelayedAction hideRunnable = new DelayedAction(10, this);

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMargin, int padding) {
        ScrollListener scrollListener = new ScrollListener(0, this);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each size is at least defaultWidth, growing to the drawable's intrinsic width when that
        // is larger.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeightPx = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.verticalTrackX = scrollbarMargin;
        this.horizontalTrackY = padding;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        this.showHideAnimator.addListener(new AnimatorStateListener(this));
        this.showHideAnimator.addUpdateListener(new AnimatorUpdateHandler(1, this));
        RecyclerView previousView = this.recyclerView;
        if (previousView == recyclerView) return;
        if (previousView != null) {
            previousView.cOm3(this);
            RecyclerView attachedView = this.recyclerView;
            attachedView.nul.remove(this);
            if (attachedView.Nul == this) {
                attachedView.Nul = null;
            }
            ArrayList list = this.recyclerView.com4;
            if (list != null) {
                list.remove(scrollListener);
            }
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        this.recyclerView = recyclerView;
        recyclerView.AUX(this, -1);
        this.recyclerView.nul.add(this);
        this.recyclerView.con(scrollListener);
    }

    /**
     * Maps a thumb move to a content scroll. Bounds [10, 410] give a range of 400, and size 2000
     * with view 500 gives a scrollable range of 1500. A drag from 100 to 140 yields 40/400*1500 =
     * 150, returned if the offset 300+150 stays in [0, 1500).
     */
    public static int getScrollDelta(float oldDragPos, float newDragPos, int[] bounds, int recyclerViewSize, int recyclerViewScroll, int viewLength) {
        int boundsRange = bounds[1] - bounds[0];
        // A zero-length drag range would divide by zero, so no scroll is produced.
        if (boundsRange == 0) return 0;
        int scrollableRange = recyclerViewSize - viewLength;
        int delta = (int) (((newDragPos - oldDragPos) / ((float) boundsRange)) * ((float) scrollableRange));
        int newScroll = recyclerViewScroll + delta;
        // A delta that would put the offset below 0 or at or past the scrollable range is dropped
        // entirely rather than clamped.
        if (newScroll < scrollableRange && newScroll >= 0) {
            return delta;
        }
        return 0;
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        WeakHashMap animators = ViewCompatState.animatorMap;
        // Layout direction 1 is right-to-left: the bar sits at the left edge and the hit zone is
        // half the thumb width. Otherwise the zone is the full thumb width at the right edge.
        // Vertically the point must lie within half the thumb height of its center.
        if (this.recyclerView.getLayoutDirection() == 1 ? x <= this.verticalThumbWidth / 2 : x >= this.lastViewWidth - this.verticalThumbWidth) {
            if (y >= this.verticalThumbCenterY - (this.verticalThumbHeight / 2) && y <= (this.verticalThumbHeight / 2) + this.verticalThumbCenterY) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView parent) {
        // A size change only records the new size and calls setState(0), so nothing is drawn in
        // that frame.
        if (this.lastViewWidth != this.recyclerView.getWidth() || this.lastViewHeight != this.recyclerView.getHeight()) {
            this.lastViewWidth = this.recyclerView.getWidth();
            this.lastViewHeight = this.recyclerView.getHeight();
            setState(0);
        } else if (this.animationState != 0) {
            if (this.isVerticalBarVisible) {
                int width = this.lastViewWidth - this.verticalThumbWidth;
                int height = this.verticalThumbCenterY - (this.verticalThumbHeight / 2);
                this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
                this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.lastViewHeight);
                WeakHashMap animators = ViewCompatState.animatorMap;
                // In right-to-left layout the track is drawn at the left edge. The thumb is
                // mirrored with scale(-1, 1) after shifting by its width, so it still covers 0 to
                // verticalThumbWidth. Every translate and scale is undone to leave the canvas as
                // received.
                if (this.recyclerView.getLayoutDirection() == 1) {
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate((float) this.verticalThumbWidth, (float) height);
                    canvas.scale(-1.0f, 1.0f);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate(-((float) this.verticalThumbWidth), -((float) height));
                } else {
                    canvas.translate((float) width, 0.0f);
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(0.0f, (float) height);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.translate(-((float) width), -((float) height));
                }
            }
            // The horizontal track spans the full width along the bottom, with the thumb centered
            // on horizontalThumbCenterX.
            if (this.isHorizontalBarVisible) {
                int top = this.lastViewHeight - this.horizontalThumbHeight;
                int left = this.horizontalThumbCenterX - (this.horizontalThumbWidth / 2);
                this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
                this.horizontalTrackDrawable.setBounds(0, 0, this.lastViewWidth, this.horizontalTrackHeightPx);
                canvas.translate(0.0f, (float) top);
                this.horizontalTrackDrawable.draw(canvas);
                canvas.translate((float) left, 0.0f);
                this.horizontalThumbDrawable.draw(canvas);
                canvas.translate(-((float) left), -((float) top));
            }
        }
    }

    @Override
    public final void onTouchEvent(RecyclerView parent, MotionEvent motionEvent) {
        // Actions 0, 1 and 2 are MotionEvent down, up and move; in state 0 every event is ignored.
        if (this.scrollState != 0) {
            if (motionEvent.getAction() == 0) {
                boolean onVerticalThumb = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
                boolean onHorizontalThumb = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
                // When a point hits both thumbs, the horizontal drag wins.
                if (onVerticalThumb || onHorizontalThumb) {
                    if (onHorizontalThumb) {
                        this.dragState = 1;
                        this.horizontalDragPos = (float) ((int) motionEvent.getX());
                    } else if (onVerticalThumb) {
                        this.dragState = 2;
                        this.verticalDragPos = (float) ((int) motionEvent.getY());
                    }
                    setState(2);
                }
            } else if (motionEvent.getAction() == 1 && this.scrollState == 2) {
                // Releasing ends the drag: positions reset, and setState(1) leaves state 2, which
                // posts the hide after 1200 ms.
                this.verticalDragPos = 0.0f;
                this.horizontalDragPos = 0.0f;
                setState(1);
                this.dragState = 0;
            } else if (motionEvent.getAction() == 2 && this.scrollState == 2) {
                show();
                // The padding constructor argument is the margin on both axes. For example, margin
                // 8 and height 800 give bounds [8, 792], and a y of 900 clamps to 792.
                int margin = this.horizontalTrackY;
                if (this.dragState == 1) {
                    float x = motionEvent.getX();
                    int[] bounds = this.horizontalDragBounds;
                    bounds[0] = margin;
                    bounds[1] = this.lastViewWidth - margin;
                    float clamped = Math.max(margin, Math.min(bounds[1], x));
                    // Moves within 2 px of the thumb center return early and keep the old drag
                    // position.
                    if (Math.abs(this.horizontalThumbCenterX - clamped) < 2.0f) {
                        return;
                    }
                    int scrollDelta = getScrollDelta(this.horizontalDragPos, clamped, bounds, this.recyclerView.computeHorizontalScrollRange(), this.recyclerView.computeHorizontalScrollOffset(), this.lastViewWidth);
                    if (scrollDelta != 0) {
                        this.recyclerView.scrollBy(scrollDelta, 0);
                    }
                    this.horizontalDragPos = clamped;
                }
                if (this.dragState == 2) {
                    float y = motionEvent.getY();
                    int[] bounds = this.verticalDragBounds;
                    bounds[0] = margin;
                    bounds[1] = this.lastViewHeight - margin;
                    float clamped = Math.max(margin, Math.min(bounds[1], y));
                    if (Math.abs(this.verticalThumbCenterY - clamped) < 2.0f) {
                        return;
                    }
                    int scrollDelta = getScrollDelta(this.verticalDragPos, clamped, bounds, this.recyclerView.computeVerticalScrollRange(), this.recyclerView.computeVerticalScrollOffset(), this.lastViewHeight);
                    if (scrollDelta != 0) {
                        this.recyclerView.scrollBy(0, scrollDelta);
                    }
                    this.verticalDragPos = clamped;
                }
            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent motionEvent) {
        int state = this.scrollState;
        // In state 1 only a down on a thumb is intercepted, and it starts a drag. In state 2 every
        // event is intercepted so the rest of the gesture reaches onTouchEvent. In state 0 nothing
        // is intercepted.
        if (state == 1) {
            boolean onVerticalThumb = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
            boolean onHorizontalThumb = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
            if (motionEvent.getAction() != 0 || (!onVerticalThumb && !onHorizontalThumb)) {
                return false;
            }
            if (onHorizontalThumb) {
                this.dragState = 1;
                this.horizontalDragPos = (float) ((int) motionEvent.getX());
            } else if (onVerticalThumb) {
                this.dragState = 2;
                this.verticalDragPos = (float) ((int) motionEvent.getY());
            }
            setState(2);
            return true;
        } else if (state == 2) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // The hit zone is the bottom strip of thumb height, horizontally within half the thumb
        // width of its center; there is no right-to-left handling here.
        if (y >= ((float) (this.lastViewHeight - this.horizontalThumbHeight)) && x >= ((float) (this.horizontalThumbCenterX - (this.horizontalThumbWidth / 2))) && x <= ((float) ((this.horizontalThumbWidth / 2) + this.horizontalThumbCenterX))) {
            return true;
        }
        return false;
    }

    public final void setState(int state) {
        // Entering 2 from another state applies the pressed drawable state and cancels any pending
        // hide.
        if (!(state != 2 || this.scrollState == 2)) {
            this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        // State 0 only redraws; states 1 and 2 also call show.
        if (state == 0) {
            this.recyclerView.invalidate();
        } else {
            show();
        }
        // Leaving a drag posts the hide after 1200 ms, and this branch takes precedence over the
        // 1500 ms delay for state 1. For example, going from 2 to 1 waits 1200 ms.
        if (this.scrollState == 2 && state != 2) {
            this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
            this.recyclerView.removeCallbacks(this.hideRunnable);
            this.recyclerView.postDelayed(this.hideRunnable, 1200);
        } else if (state == 1) {
            this.recyclerView.removeCallbacks(this.hideRunnable);
            this.recyclerView.postDelayed(this.hideRunnable, 1500);
        }
        this.scrollState = state;
    }

    public final void show() {
        int state = this.animationState;
        ValueAnimator valueAnimator = this.showHideAnimator;
        // From 3 the running animation is cancelled and restarted toward 1.0; any state other than
        // 0 and 3 leaves the animator alone.
        if (state != 0) {
            if (state != 3) {
                return;
            }
            valueAnimator.cancel();
        }
        this.animationState = 1;
        // Starting from the current animated value lets a partly faded bar continue from where it
        // is instead of jumping back to 0.
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setStartDelay(0);
        valueAnimator.start();
    }
}
