/*
 * Spinner whose two-argument constructor applies the theme's actionDropDownStyle as its default
 * style, so spinners inflated from XML take that style.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.util.AttributeSet;

import at.markushi.expensemanager.R;

import android.widget.Spinner;

/**
 * Modernized Holo Spinner.
 */
public class ModernSpinner extends Spinner {

    public ModernSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.actionDropDownStyle);
    }

    public ModernSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
