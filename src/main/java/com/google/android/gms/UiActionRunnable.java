/*
 * Runs one of three UI actions chosen by actionId, casting target to the type that action needs:
 * sliding a bottom sheet into view, pulsing the FAB intro view, or resetting a PIN view. Any other
 * actionId does nothing.
 */
package com.google.android.gms;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import at.markushi.expensemanager.view.main.HomeFragment;
import at.markushi.expensemanager.view.widget.PinView;
import at.markushi.expensemanager.view.widget.bottomsheet.BottomSheet;

public final class UiActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    /**
     * target must match the type that the chosen actionId casts to, or run throws
     * ClassCastException.
     */
    public UiActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 3:
                {
                    BottomSheet sheet = (BottomSheet) this.target;
                    sheet.sheetView.setVisibility(0);
                    // The sheet is first shifted down by its own full height, so the slide to the
                    // peek top moves up from below its laid-out place.
                    sheet.sheetView.offsetTopAndBottom(sheet.getHeight());
                    int peekHeight = BottomSheet.getPeekTop(sheet);
                    sheet.dragHelper.smoothSlideViewTo(sheet.sheetView, 0, peekHeight);
                    // Posting an invalidation asks for the next frame, so the slide started above
                    // gets drawn.
                    sheet.postInvalidateOnAnimation();
                    return;
                }
            case 14:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    View fabIntro = fragment.fabIntro;
                    if (fabIntro != null) {
                        // Each pass starts again from alpha 0.57 and normal scale; a gone view (8)
                        // ends the loop by canceling its animator.
                        fabIntro.setAlpha(0.57F);
                        fragment.fabIntro.setScaleX(1.0F);
                        fragment.fabIntro.setScaleY(1.0F);
                        if (fragment.fabIntro.getVisibility() == 8) {
                            fragment.fabIntro.animate().cancel();
                        } else {
                            // Pulse animation that restarts itself when it ends.
                            ViewPropertyAnimator animation = fragment.fabIntro.animate();
                            animation.scaleX(3.0F);
                            animation.scaleY(3.0F);
                            animation.alpha(0.0F);
                            animation.setStartDelay(400L);
                            animation.setInterpolator(new FastOutSlowInInterpolator());
                            animation.setDuration(1200L);
                            // With this runnable as the end action, the case runs again after 1600
                            // ms in all (400 delay plus 1200 duration), so the pulse repeats until
                            // the view is gone or fabIntro is null.
                            animation.withEndAction(this);
                        }
                    }
                    return;
                }
            case 16:
                {
                    PinView view = (PinView) this.target;
                    // The view is made invisible (4); if it was highlighted, its text is restored
                    // and show() is called, and the highlight flag is cleared in either case.
                    view.setVisibility(4);
                    if (view.highlighted) {
                        view.setText(view.text);
                        view.show();
                    }
                    view.highlighted = false;
                    return;
                }
        }
    }
}
