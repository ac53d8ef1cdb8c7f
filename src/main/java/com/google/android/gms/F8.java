/*
 * Transition listener that, once the transition ends, hides one view and makes each view in a list
 * visible; start, pause, resume and cancel do nothing.
 */
package com.google.android.gms;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class F8 implements Transition.TransitionListener {
    public final View hiddenView;
    public final ArrayList shownViews;

    public F8(View view, ArrayList arrayList) {
        this.hiddenView = view;
        this.shownViews = arrayList;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        // Detaching first means a later run of the same transition will not repeat the swap.
        transition.removeListener(this);
        // 8 is View.GONE and the 0 below is View.VISIBLE; if the transition is cancelled instead
        // of ending, neither change is made.
        this.hiddenView.setVisibility(8);
        ArrayList arrayList = this.shownViews;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(0);
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
    }
}
