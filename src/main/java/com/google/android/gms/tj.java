/*
 * Registered as an item touch listener on the swatch RecyclerView. Each touch over a row goes to a
 * GestureDetector that calls back into this object. The fragment is told, and the event consumed,
 * only when the detector reports a single tap-up over a row that still has an adapter position.
 */
package com.google.android.gms;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.view.settings.PickColorFragment;

/**
 * Turns a tap on a row of the swatch grid into PickColorFragment.onSwatchPicked(position).
 */
public final class tj extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerView list;
    public final PickColorFragment fragment;
    public final GestureDetector detector;

    public tj(Context context, RecyclerView list, PickColorFragment fragment) {
        this.list = list;
        this.fragment = fragment;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes detector.onTouchEvent report true on a tap's ACTION_UP, which is
        // the condition onInterceptTouchEvent tests.
        return true;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(child);
            // A row being removed or not yet bound gives NO_POSITION, so a tap on it is ignored
            // and left unconsumed.
            if (position != RecyclerView.NO_POSITION) {
                fragment.onSwatchPicked(position);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
