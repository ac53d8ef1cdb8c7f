/*
 * Finishes a fragment view's animation. When the animator ends, it closes the view transition on
 * the container, detaches itself from the animator, and sets the fragment's view to GONE if the
 * fragment is hidden.
 */
package com.google.android.gms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionListener
extends AnimatorListenerAdapter {
    public final View view;
    public final ViewGroup container;
    public final Fragment fragment;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, Fragment fragment) {
        this.container = viewGroup;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.container.endViewTransition(this.view);
        // Removing itself stops a reused animator from calling this listener again.
        animator.removeListener(this);
        Fragment fragment = this.fragment;
        View view = fragment.getView();
        // The fragment's current view may be null, and only a hidden fragment's view is collapsed.
        if (view != null && fragment.isHidden()) {
            view.setVisibility(8);
        }
    }
}
