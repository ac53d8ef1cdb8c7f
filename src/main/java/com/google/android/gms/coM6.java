/*
 * Declares abstract accessors for two CharSequences, a View, a MenuInflater and an Se, plus
 * setters that take text, a view, ints and a boolean, and keeps a boolean and an Object field for
 * subclasses. Three nested static classes hold switch-dispatched behaviour: a click handler that
 * forwards a synthetic menu item to a window callback, a runnable whose int id selects one of many
 * library actions, and a click listener whose id selects between calling aux on a coM6, sending
 * dialog button messages and collapsing a toolbar action view. In each, the id and the target are
 * plain fields, so the id must match the target's type or the cast throws when the action runs.
 */
package com.google.android.gms;

import android.view.MenuInflater;
import android.view.View;

public abstract class coM6 {
    public boolean AUx;
    public Object aUx;

    public abstract CharSequence AUX();

    public abstract View AUx();

    public abstract MenuInflater AuX();

    public abstract void CON(boolean value);

    public abstract void COn(int value);

    public abstract void CoN(int value);

    public abstract boolean Con();

    public abstract CharSequence aUX();

    public abstract Se auX();

    public abstract void aux();

    public abstract void cON(CharSequence text);

    public abstract void cOn(View view);

    public abstract void coN(CharSequence text);

    public abstract void con();

    // Moved from Z1: its appcompat ToolbarWidgetWrapper case (home-button click forwarding), verbatim.
    public static final class Z1ToolbarCase {
        /**
         * Every value takes the single default branch of onClick; the constructor sets it to 4.
         */
        public int aUx;
        public Object auX;
        public Object AUx;

        public final void onClick(View view) {
            switch (aUx) {
            default:
                {
                    // The item is forwarded only when the toolbar has a callback and its COn flag
                    // is set; otherwise the click does nothing.
                    io_2 toolbar = (io_2) auX;
                    Window.Callback callback = toolbar.cOn;
                    if (callback != null && toolbar.COn) {
                        callback.onMenuItemSelected(0, (Com5) AUx);
                    }
                    return;
                }
            }
        }

    public Z1ToolbarCase(io_2 toolbar) {
        aUx = 4;
        this.auX = toolbar;
        // The item takes the context and the title the toolbar holds at construction; it is kept
        // in AUx and passed unchanged on every click.
        Context context = toolbar.aux.getContext();
        CharSequence title = toolbar.AUX;
        Com5 menuItem = new Com5();
        menuItem.auX = 4096;
        menuItem.aUX = 4096;
        menuItem.COn = null;
        menuItem.coN = null;
        menuItem.CoN = false;
        menuItem.cON = false;
        menuItem.CON = 16;
        menuItem.con = context;
        menuItem.aux = title;
        AUx = menuItem;
    }
    }

    // Moved from UiActionRunnable: its library cases (AHBottomNavigation, appcompat, viewpager, recyclerview,
    // activity, fragment, lifecycle, Play services, billing and RxJava runnables), verbatim.
    public static final class UiActionRunnableLibraryCases {
        public int actionId;
        public Object target;

    /**
     * The read and the reset to the sentinel cOn happen under the same lock on aux, so this run
     * takes the value once; AUX is called only after the lock is released.
     */
    private final void dispatchPendingValue() {
        Object value;
        synchronized (((androidx.lifecycle.Aux) this.target).aux) {
            value = ((androidx.lifecycle.Aux) this.target).AuX;
            ((androidx.lifecycle.Aux) this.target).AuX = androidx.lifecycle.Aux.cOn;
        }
        ((androidx.lifecycle.Aux) this.target).AUX(value);
    }

        /**
         * Ids without a case of their own, such as 3, 14, 16 and 28, reach the default branch,
         * which casts target to U0.
         */
        public final void run() {
            switch (this.actionId) {
            case 0:
                ((AHBottomNavigation) this.target).requestLayout();
                return;
            case 1:
                {
                    Activity activity = (Activity) this.target;
                    // Recreates the activity only when it is not finishing and COm7.aux returns
                    // false for it.
                    if (!activity.isFinishing() && !COm7.aux(activity)) {
                        activity.recreate();
                    }
                    return;
                }
            case 2:
                {
                    Td fling = (Td) this.target;
                    l6 popup = fling.auX;
                    T scroller = fling.aUx;
                    // nul marks the scroll as running. cON marks the first frame, which sets the
                    // scroller's start times to now, aUX to -1 and AUX to 0.5.
                    if (fling.nul) {
                        if (fling.cON) {
                            fling.cON = false;
                            long startTime = scroller.auX = AnimationUtils.currentAnimationTimeMillis();
                            scroller.aUX = -1L;
                            scroller.AuX = startTime;
                            scroller.AUX = 0.5F;
                        }
                        // Scrolling stops when aUX has been set and more than con milliseconds
                        // have passed since then, or when fling.auX() returns false; nothing is
                        // re-posted then, so the loop ends.
                        if (scroller.aUX > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.aUX + scroller.con || !fling.auX()) {
                            fling.nul = false;
                        } else {
                            if (fling.CON) {
                                fling.CON = false;
                                long uptimeMillis;
                                // Sends one ACTION_CANCEL (3) event to the popup while CON is set,
                                // then recycles it so the pooled event can be reused.
                                MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                        uptimeMillis, 3, 0.0F, 0.0F, 0);
                                popup.onTouchEvent(event);
                                event.recycle();
                            }
                            // AuX is set on the first frame above, so zero here means that
                            // start-up step never ran.
                            if (scroller.AuX == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float progress = scroller.aux(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - scroller.AuX;
                            scroller.AuX = currentAnimationTimeMillis;
                            // The factor 4p - 4p² is 0 at p = 0 and p = 1 and peaks at 1 when p =
                            // 0.5; for example, 16 ms elapsed, p = 0.5 and AUx = 2 give a scroll
                            // of 16 × 1 × 2 = 32, truncated to int.
                            int delta = (int) (elapsed * (progress * 4.0F + -4.0F * progress * progress) * scroller.AUx);
                            fling.nUl.scrollListBy(delta);
                            WeakHashMap tracker = lq.aux;
                            // Re-posting this same runnable for the next animation frame keeps the
                            // scroll going until the stop condition above is met.
                            popup.postOnAnimation(this);
                        }
                    }
                    return;
                }
            case 4:
                {
                    F1 scheduler = (F1) this.target;
                    ConcurrentLinkedQueue pendingTasks = scheduler.aUx;
                    if (!pendingTasks.isEmpty()) {
                        long nanoTime = System.nanoTime();
                        Iterator iterator = pendingTasks.iterator();
                        // Tasks are ordered by due time; stop at the first one not yet due.
                        while (iterator.hasNext()) {
                            I1 task = (I1) iterator.next();
                            if (task.cOn <= nanoTime) {
                                // remove returns true for only one caller, so a task is handed to
                                // AUx.AuX at most once even when another thread removes it at the
                                // same time.
                                if (pendingTasks.remove(task)) {
                                    scheduler.AUx.AuX(task);
                                }
                                continue;
                            }
                            return;
                        }
                    }
                    return;
                }
            case 5:
                try {
                    androidx.activity.aux.auX((androidx.activity.aux) this.target);
                } catch (IllegalStateException e) {
                    String message = e.getMessage();
                    // Only the IllegalStateException carrying exactly this message is swallowed;
                    // any other one is rethrown.
                    if (!TextUtils.equals(message, "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            case 6:
                // Wait until the next task is due, until there is nothing left to wait for.
                while (true) {
                    // aux returns the nanoseconds to wait before the next due item, or -1 when
                    // nothing is left; 0 loops again at once.
                    long waitNanos = ((E3) this.target).aux(System.nanoTime());
                    if (waitNanos != -1) {
                        if (waitNanos > 0) {
                            // Object.wait takes milliseconds plus 0 to 999,999 extra nanoseconds,
                            // so 2,500,000 ns becomes 2 ms and 500,000 ns.
                            long waitMillis = waitNanos / 1000000L;
                            long waitRemainderNanos = waitNanos - 1000000 * waitMillis;
                            E3 waiter = (E3) this.target;
                            // wait needs the waiter's monitor; an interrupt just ends the wait,
                            // and the loop asks aux again.
                            synchronized(waiter) {
                                try {
                                    ((E3) this.target).wait(waitMillis, (int) waitRemainderNanos);
                                } catch (InterruptedException ex) {}
                            }
                        }
                    } else {
                        return;
                    }
                }
            case 7:
                {
                    H5 dialog = (H5) this.target;
                    Dialog current = dialog.cOM3;
                    if (current != null) {
                        // Passes the current dialog to onDismiss only when one exists.
                        dialog.onDismiss(current);
                    }
                    return;
                }
            case 8:
                {
                    lPt3 drawable = (lPt3) this.target;
                    // A redraw is requested right after aux(true).
                    drawable.aux(true);
                    drawable.invalidateSelf();
                    return;
                }
            case 9:
                {
                    l6 popup = (l6) this.target;
                    // cON is cleared before drawableStateChanged runs, so the state refresh
                    // happens without that reference.
                    popup.cON = null;
                    popup.drawableStateChanged();
                    return;
                }
            case 10:
                {
                    y7 fastScroller = (y7) this.target;
                    ValueAnimator animator = fastScroller.Prn;
                    int animationState = fastScroller.pRn;
                    // State 1 cancels the running animation first and state 2 fades straight away;
                    // any other state returns unchanged. Both fading paths set state 3.
                    if (animationState != 1) {
                        if (animationState != 2) return;
                    } else {
                        animator.cancel();
                    }
                    fastScroller.pRn = 3;
                    // Fades from the animator's current value down to 0 over 500 ms, so an
                    // interrupted animation continues from where it stopped.
                    animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                    animator.setDuration(500);
                    animator.start();
                    return;
                }
            case 11:
                ((androidx.fragment.app.AUx) this.target).Com1();
                return;
            case 12:
                {
                    o8 entry = (o8) this.target;
                    androidx.fragment.app.Aux fragment = entry.Aux;
                    // Only when Nul() returns non-null does this clear CON().aux and call com3
                    // with the fragment and info's aUx, or 0 when coM1 is null.
                    if (fragment.Nul() != null) {
                        fragment.CON().aux = null;
                        androidx.fragment.app.AUx manager = entry.aUx;
                        j8 info = fragment.coM1;
                        manager.com3(fragment, info == null ? 0 : info.aUx, 0, 0, false);
                    }
                    return;
                }
            case 13:
                D8.con(4, (ArrayList) this.target);
                return;
            case 15:
                dispatchPendingValue();
                return;
            case 17:
                {
                    Uj pending = (Uj) this.target;
                    if (pending.nuL != null) {
                        pending.Aux(pending.aux);
                    }
                    return;
                }
            case 18:
                {
                    ((the) this.target).getClass();
                    return;
                }
            case 19:
                try {
                    ((Runnable) this.target).run();
                } catch (Exception e) {
                    Kl.CoN("Executor", "Background execution failure.", e);
                }
                return;
            case 20:
                {
                    ((StaggeredGridLayoutManager) this.target).CoM5();
                    return;
                }
            case 21:
                {
                    // Calls COn on the menu view's presenter only when both the menu view and its
                    // presenter exist.
                    ActionMenuView menuView = ((Toolbar) this.target).aUx;
                    if (menuView != null) {
                        com6 presenter = menuView.NuL;
                        if (presenter != null) {
                            presenter.COn();
                        }
                    }
                    return;
                }
            case 22:
                ((nq) this.target).CoN(0);
                return;
            case 23:
                {
                    ViewPager pager = (ViewPager) this.target;
                    // The scroll state is set to 0 before CON is called.
                    pager.setScrollState(0);
                    pager.CON();
                    return;
                }
            case 24:
                ((Or) this.target).AUX();
                return;
            case 25:
                {
                    lpt5 client = ((Or) ((kx) this.target).aUx).Aux;
                    // The reason names the client's runtime class; a client of class X gets "X
                    // disconnecting because it was signed out."
                    String name = client.getClass().getName();
                    client.AUx(name.concat(" disconnecting because it was signed out."));
                    return;
                }
            case 26:
                ((Yr) this.target).AUX.aUx(new ConnectionResult(4));
                return;
            case 27:
                {
                    ot ot1 = (ot) this.target;
                    // Resets two fields on AUx before reporting, then passes the same cause to
                    // AUx.AUX, wrapped by Ft.aux(24, 6, ...), and to ot1.aux.
                    ot1.AUx.aux = 0;
                    ot1.AUx.aUX = null;
                    c1 cause = It.cOn;
                    ot1.AUx.AUX(Ft.aux(24, 6, cause));
                    ot1.aux(cause);
                    return;
                }
            default:
                {
                    U0 client = (U0) this.target;
                    // getClass throws NullPointerException on a null target before anything is
                    // reported. The cause then goes to client.AUX, wrapped by Ft.aux(24, 3, ...),
                    // and to lPt5.con.
                    client.getClass();
                    c1 cause = It.cOn;
                    client.AUX(Ft.aux(24, 3, cause));
                    lPt5.con(cause);
                    return;
                }
            }
        }

    public UiActionRunnableLibraryCases(U0 client, lPt5 listener) {
        // Id 28 has no case in run, so this action takes the default branch; only client is kept.
        this.actionId = 28;
        this.target = client;
    }

    public UiActionRunnableLibraryCases(the target, int flag) {
        // Only target is kept, and id 18 runs the getClass-only case.
        this.actionId = 18;
        this.target = target;
    }
    }

    // Moved from coM4: its appcompat click cases (action mode close, AlertController buttons, Toolbar
    // collapse), verbatim.
    public static final class CoM4LibraryCases {
        /**
         * 0 calls aux on a coM6 target, 1 handles dialog button views, and any other value
         * collapses a Toolbar's expanded action view.
         */
        public int aUx;
        public Object AUx;

        public final void onClick(View view) {
            Message obtainMessage;
            Ve expandedItem;
            Object obj = this.AUx;
            switch (this.aUx) {
            case 0:
                ((coM6) obj).aux();
                return;
            case 1:
                CoM9 controller = (CoM9) obj;
                // Views are checked in order against the three buttons, and each button has its
                // own template message. Message.obtain copies the template so it can be reused on
                // later clicks, and a button without a template sends nothing.
                if (view == controller.AUX && controller.Con != null) {
                    obtainMessage = Message.obtain(controller.Con);
                } else if (view == controller.cOn && controller.coN != null) {
                    obtainMessage = Message.obtain(controller.coN);
                } else if (view != controller.CoN || controller.CON == null) {
                    obtainMessage = null;
                } else {
                    obtainMessage = Message.obtain(controller.CON);
                }
                if (obtainMessage != null) {
                    obtainMessage.sendToTarget();
                }
                // Sent after every click, whichever view it came from, as message 1 with Aux as
                // its object on the PrN handler.
                controller.PrN.obtainMessage(1, controller.Aux).sendToTarget();
                return;
            default:
                eo menuPresenter = ((Toolbar) obj).cOM1;
                // Nothing happens when the toolbar has no presenter or no item is expanded.
                if (menuPresenter == null) {
                    expandedItem = null;
                } else {
                    expandedItem = menuPresenter.AUx;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            }
        }
    }
}
