package com.google.android.gms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.content.ContextCompat;

import at.markushi.expensemanager.R;

/**
 * Runnable posted by TransactionFragment; kind 2 opens a new entry: the numpad is shown at its
 * place, a circle grows over it from the fab, and the real fab takes the fake one's place.
 */
public final class lPt4 implements Runnable {
    public final int kind;
    public final Object target;

    public lPt4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final po views = (po) target;
        views.aUx.show(false);
        views.AUX.animate().alpha(1f);
        views.AUx.setAlpha(0f);
        views.Aux.setBackgroundColor(0);

        // The circle starts at the fab's centre, in the reveal group's coordinates.
        int[] fab = new int[2];
        int[] reveal = new int[2];
        views.auX.getLocationInWindow(fab);
        views.Aux.getLocationInWindow(reveal);
        int x = fab[0] + views.auX.getWidth() / 2 - reveal[0];
        int y = fab[1] + views.auX.getHeight() / 2 - reveal[1];
        views.Aux.reveal(x, y, ContextCompat.getColor(views.AuX, R.color.secondary), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                views.AUx.animate().alpha(1f);
                views.aux.setVisibility(View.GONE);
                views.auX.setVisibility(View.VISIBLE);
            }
        });
    }
}
