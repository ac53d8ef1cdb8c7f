/*
 * Mutable record of one item animation: holders, view, payload, animator, start and end
 * coordinates, and a removed flag.
 */
package com.google.android.gms;

import android.animation.Animator;
import android.view.View;

public final class ItemAnimationInfo {

    public Object newHolder;

    public Object oldHolder;

    public View view;

    public Object payload;

    public Animator animator;

    public int fromLeft;

    public int fromTop;

    public int toLeft;

    public int toTop;

    public boolean isRemoved;
}
