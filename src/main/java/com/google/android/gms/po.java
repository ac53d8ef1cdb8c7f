package com.google.android.gms;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import at.markushi.expensemanager.view.widget.DragLayout;
import at.markushi.expensemanager.view.widget.RevealColorViewGroup;

/**
 * Bundles a context, several views, an ImageView, a RevealColorViewGroup, a DragLayout and a
 * boolean into final fields, all set once by the constructor. The object lets these be passed
 * together and has no behavior of its own.
 */
public final class po {
    public final Context AuX;
    public final View aUX;
    public final View AUX;
    public final ImageView aux;
    public final View auX;
    public final View AUx;
    public final RevealColorViewGroup Aux;
    public final DragLayout aUx;
    /**
     * Taken as given from the isExpanded argument; nothing here changes it after construction.
     */
    public final boolean con;

    /**
     * The activity argument is stored as a Context.
     */
    public po(FragmentActivity context, View iconView, View labelView, View backgroundView, ImageView imageView, View overlayView, RevealColorViewGroup revealView, DragLayout dragLayout, boolean isExpanded) {
        this.AuX = context;
        this.aUX = iconView;
        this.AUX = labelView;
        this.auX = backgroundView;
        this.aux = imageView;
        this.AUx = overlayView;
        this.Aux = revealView;
        this.aUx = dragLayout;
        this.con = isExpanded;
    }
}
