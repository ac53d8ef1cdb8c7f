/*
 * Keeps a table of sixty emblem drawable ids in positions 0 to 59, plus a static helper that hides
 * the soft keyboard. Nothing here holds state, and an emblem index outside 0 to 59 throws
 * ArrayIndexOutOfBoundsException when the table is read.
 */
package com.google.android.gms;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import at.markushi.expensemanager.R;

/**
 * Keyboard helper and the category emblems.
 */
public final class Mt {
    /** Emblem drawables, indexed by Category.getEmblem(). */
    public static final int[] aUx = {
            R.drawable.ic_emblem_0, R.drawable.ic_emblem_1, R.drawable.ic_emblem_2, R.drawable.ic_emblem_3,
            R.drawable.ic_emblem_4, R.drawable.ic_emblem_5, R.drawable.ic_emblem_6, R.drawable.ic_emblem_7,
            R.drawable.ic_emblem_8, R.drawable.ic_emblem_9, R.drawable.ic_emblem_10, R.drawable.ic_emblem_11,
            R.drawable.ic_emblem_12, R.drawable.ic_emblem_13, R.drawable.ic_emblem_14, R.drawable.ic_emblem_15,
            R.drawable.ic_emblem_16, R.drawable.ic_emblem_17, R.drawable.ic_emblem_18, R.drawable.ic_emblem_19,
            R.drawable.ic_emblem_20, R.drawable.ic_emblem_21, R.drawable.ic_emblem_22, R.drawable.ic_emblem_23,
            R.drawable.ic_emblem_24, R.drawable.ic_emblem_25, R.drawable.ic_emblem_26, R.drawable.ic_emblem_27,
            R.drawable.ic_emblem_28, R.drawable.ic_emblem_29, R.drawable.ic_emblem_30, R.drawable.ic_emblem_31,
            R.drawable.ic_emblem_32, R.drawable.ic_emblem_33, R.drawable.ic_emblem_34, R.drawable.ic_emblem_35,
            R.drawable.ic_emblem_36, R.drawable.ic_emblem_37, R.drawable.ic_emblem_38, R.drawable.ic_emblem_39,
            R.drawable.ic_emblem_40, R.drawable.ic_emblem_41, R.drawable.ic_emblem_42, R.drawable.ic_emblem_43,
            R.drawable.ic_emblem_44, R.drawable.ic_emblem_45, R.drawable.ic_emblem_46, R.drawable.ic_emblem_47,
            R.drawable.ic_emblem_48, R.drawable.ic_emblem_49, R.drawable.ic_emblem_50, R.drawable.ic_emblem_51,
            R.drawable.ic_emblem_52, R.drawable.ic_emblem_53, R.drawable.ic_emblem_54, R.drawable.ic_emblem_55,
            R.drawable.ic_emblem_56, R.drawable.ic_emblem_57, R.drawable.ic_emblem_58, R.drawable.ic_emblem_59
    };

    /**
     * Private, so the class is reached only through its static members.
     */
    private Mt() {
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void pRN(Context context, View view) {
        // getSystemService returns a plain Object, hence the cast, and it may give null.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input service or a null view turns the call into a no-op rather than a
        // NullPointerException.
        if (manager != null && view != null) {
            // The window token ties the request to the window the view is attached to; flag 0 asks
            // for no special hide behaviour.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
