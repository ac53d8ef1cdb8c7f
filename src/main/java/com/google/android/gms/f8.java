/*
 * Forwards a touch gesture that starts on a view into the list of the popup returned by Aux(). On
 * ACTION_DOWN it posts two e8 runnables at different delays. Leaving the view's bounds, extended
 * by the touch slop, cancels both and asks aUx() whether to start forwarding. While forwarding,
 * each event is moved into the list's coordinates and passed on with the tracked pointer id.
 * Forwarding stops when the list declines the event, when the gesture ends, or when AUx() agrees.
 * The con flag carries this state between onTouch calls.
 */
package com.google.android.gms;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class f8 implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id captured on ACTION_DOWN, used to find the pointer on moves and handed to the list
     * when forwarding; set to -1 on detach.
     */
    public int Con;
    /**
     * e8 built with code 1 and posted after auX; it is created on first use and reused.
     */
    public e8 AUX;
    /**
     * e8 built with code 0 and posted after the tap timeout; it is created on first use and
     * reused.
     */
    public e8 aUX;
    /**
     * True while events are being forwarded; each onTouch overwrites it with that event's result.
     */
    public boolean con;
    /**
     * Scratch buffer for getLocationOnScreen, reused on every forwarded event.
     */
    public final int[] cOn = new int[2];
    public final View AuX;
    public final float aUx;
    public final int AUx;
    public final int auX;

    public f8(View view) {
        this.AuX = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        this.aUx = vc.getScaledTouchSlop();
        this.AUx = ViewConfiguration.getTapTimeout();
        // Delay halfway between the tap and long-press timeouts; for example, 100 ms and 500 ms
        // give 300 ms.
        this.auX = (ViewConfiguration.getLongPressTimeout() + this.AUx) / 2;
    }

    // The popup that touches are forwarded to, or null
    public abstract fm Aux();

    // Called when the pointer leaves the view; true starts forwarding
    public abstract boolean aUx();

    // Called when forwarding stops; returning false keeps forwarding
    public boolean AUx() {
        fm popup = this.Aux();
        if (popup != null && popup.Aux()) {
            popup.dismiss();
        }
        return true;
    }

    /**
     * Cancels both pending runnables so neither fires once the gesture has left the bounds or
     * ended.
     */
    public final void aux() {
        e8 longPressRunnable = this.AUX;
        View srcView = this.AuX;
        if (longPressRunnable != null) {
            srcView.removeCallbacks(longPressRunnable);
        }

        e8 tapRunnable = this.aUX;
        if (tapRunnable != null) {
            srcView.removeCallbacks(tapRunnable);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent e) {
        boolean wasForwarding = this.con;

        View srcView = this.AuX;
        boolean handled = false;
        if (wasForwarding) {
            boolean forwarded = false;
            fm popup = this.Aux();
            if (popup != null && popup.Aux()) {
                l6 listView = popup.AUX();
                if (listView != null && listView.isShown()) {
                    // Translate the event into the list's coordinates
                    MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(e);

                    int[] location = this.cOn;
                    srcView.getLocationOnScreen(location);
                    // Adding the source's screen offset and then subtracting the list's gives
                    // list-local coordinates; for example, a touch at (10,10) on a source at
                    // (100,200) with the list at (80,300) becomes (30,-90).
                    forwardedEvent.offsetLocation(location[0], location[1]);
                    listView.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(-location[0], -location[1]);

                    boolean handledByList = listView.Aux(forwardedEvent, this.Con);
                    forwardedEvent.recycle();

                    int action = e.getActionMasked();
                    // Even when the list accepts it, UP or CANCEL ends forwarding.
                    forwarded = handledByList && action != MotionEvent.ACTION_UP
                            && action != MotionEvent.ACTION_CANCEL;
                }
            }
            // When the list stops taking events, AUx() decides: its default dismisses the popup
            // and returns true, so handled becomes false.
            handled = forwarded || !this.AUx();
        } else {
            if (srcView.isEnabled()) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        this.Con = e.getPointerId(0);

                        if (this.aUX == null) {
                            this.aUX = new e8(this, 0);
                        }
                        // Each ACTION_DOWN reposts both runnables, and aux() removes them again.
                        srcView.postDelayed(this.aUX, this.AUx);
                        if (this.AUX == null) {
                            this.AUX = new e8(this, 1);
                        }
                        srcView.postDelayed(this.AUX, this.auX);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // findPointerIndex gives -1 when the tracked pointer is absent from this
                        // event, so the move is skipped.
                        int pointerIndex = e.findPointerIndex(this.Con);
                        if (pointerIndex >= 0) {
                            float locX = e.getX(pointerIndex);
                            float locY = e.getY(pointerIndex);
                            float touchSlop = this.aUx;
                            // Pointer moved outside the view bounds extended by the touch slop
                            if (!(locX >= -touchSlop) || !(locY >= -touchSlop)
                                    || !(locX < srcView.getRight() - srcView.getLeft() + touchSlop)
                                    || !(locY < srcView.getBottom() - srcView.getTop() + touchSlop)) {
                                this.aux();
                                // Keeps ancestors from intercepting the rest of the gesture once
                                // forwarding may start.
                                srcView.getParent().requestDisallowInterceptTouchEvent(true);
                                handled = this.aUx();
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        this.aux();
                        break;
                    }
                }
            }

            if (handled) {
                // Cancel the source view's own touch handling
                long time = SystemClock.uptimeMillis();
                // A synthetic CANCEL ends the source view's own handling of this gesture, since
                // later events go to the list.
                MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                srcView.onTouchEvent(cancel);
                cancel.recycle();
            }
        }

        this.con = handled;
        // The event that ends forwarding is still reported as consumed, so the source view never
        // receives the rest of a forwarded gesture.
        return handled || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Clears the forwarding state so that a view attached again starts with no active gesture.
        this.con = false;
        this.Con = -1;
        e8 runnable = this.aUX;
        if (runnable != null) {
            this.AuX.removeCallbacks(runnable);
        }
    }
}
