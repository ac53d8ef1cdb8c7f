/*
 * Runnable that completes a fragment transition's view setup when it runs. It gathers the views
 * D8.aUx captures for the transition and adds them, with the container view, to the passed-in
 * transitioning-views list. When a transition object exists, it hands that list and the shared
 * elements to the K8 implementation. It then passes the epicenter Rect, with a view chosen by
 * D8.aUX, to K8.con. Every input is fixed at construction.
 */
package com.google.android.gms;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public final class B8 implements Runnable {
    public final K8 aUx;
    public final q AUx;
    public final Object auX;
    public final C8 AuX;
    public final ArrayList aUX;
    public final View AUX;
    public final androidx.fragment.app.Aux con;
    public final androidx.fragment.app.Aux Con;
    public final boolean cOn;
    public final ArrayList COn;
    public final Object coN;
    public final Rect CoN;

    public B8(K8 transitionImpl, q namedViews,
              Object transition, C8 fragmentInfo, ArrayList transitioningViews,
              View containerView, androidx.fragment.app.Aux exitFragment, androidx.fragment.app.Aux enterFragment,
              boolean isPop, ArrayList sharedElements, Object overlayTransition,
              Rect epicenter) {
        this.aUx = transitionImpl;
        this.AUx = namedViews;
        this.auX = transition;
        this.AuX = fragmentInfo;
        this.aUX = transitioningViews;
        this.AUX = containerView;
        this.con = exitFragment;
        this.Con = enterFragment;
        this.cOn = isPop;
        this.COn = sharedElements;
        this.coN = overlayTransition;
        this.CoN = epicenter;
    }

    @Override
    public final void run() {
        q namedViews = this.AUx;
        Object transition = this.auX;
        C8 fragmentInfo = this.AuX;
        q capturedViews = D8.aUx(namedViews, transition, fragmentInfo);
        ArrayList transitioningViews = this.aUX;
        // With no captured views, neither they nor the container view are added, so the list keeps
        // only what the caller put in it.
        if (capturedViews != null) {
            transitioningViews.addAll(capturedViews.values());
            transitioningViews.add(this.AUX);
        }
        boolean isPop = this.cOn;
        // getClass() here only checks that the chosen fragment is not null: the entering one on a
        // pop, the exiting one otherwise. A null fragment throws NullPointerException before any
        // transition work starts.
        if (isPop) {
            androidx.fragment.app.Aux enterFragment = this.Con;
            enterFragment.getClass();
        } else {
            androidx.fragment.app.Aux exitFragment = this.con;
            exitFragment.getClass();
        }
        // Without a transition object, nothing is handed to the implementation and the epicenter
        // is never set.
        if (transition != null) {
            K8 transitionImpl = this.aUx;
            ArrayList sharedElements = this.COn;
            transitionImpl.nUl(transition, sharedElements, transitioningViews);
            View view = D8.aUX(capturedViews, fragmentInfo, this.coN, isPop);
            // When D8.aUX returns no view, K8.con is not called with the Rect.
            if (view != null) {
                K8.con(this.CoN, view);
            }
        }
    }
}
