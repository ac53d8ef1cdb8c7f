/*
 * Debounced click listener tied to one NumpadView key by index, and doClick forwards the click to
 * that numpad. Index 6 calls onSumClicked without the view. Every other index, including negative
 * ones and those above 14, passes the clicked view to onCalculatorClicked.
 */
package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.widget.NumpadView;

import butterknife.internal.DebouncingOnClickListener;

public final class NumpadClickListener extends DebouncingOnClickListener {
    public final int index;
    public final NumpadView numpad;

    /**
     * The index is fixed at construction, so each instance serves a single key.
     */
    public NumpadClickListener(NumpadView numpad, int index) {
        this.index = index;
        this.numpad = numpad;
    }

    @Override
    public final void doClick(View v) {
        switch (index) {
            case 0:
                numpad.onCalculatorClicked(v);
                break;
            case 1:
                numpad.onCalculatorClicked(v);
                break;
            case 2:
                numpad.onCalculatorClicked(v);
                break;
            case 3:
                numpad.onCalculatorClicked(v);
                break;
            case 4:
                numpad.onCalculatorClicked(v);
                break;
            case 5:
                numpad.onCalculatorClicked(v);
                break;
            // The only case that does not pass the clicked view on.
            case 6:
                numpad.onSumClicked();
                break;
            case 7:
                numpad.onCalculatorClicked(v);
                break;
            case 8:
                numpad.onCalculatorClicked(v);
                break;
            case 9:
                numpad.onCalculatorClicked(v);
                break;
            case 10:
                numpad.onCalculatorClicked(v);
                break;
            case 11:
                numpad.onCalculatorClicked(v);
                break;
            case 12:
                numpad.onCalculatorClicked(v);
                break;
            case 13:
                numpad.onCalculatorClicked(v);
                break;
            case 14:
                numpad.onCalculatorClicked(v);
                break;
            default:
                numpad.onCalculatorClicked(v);
                break;
        }
    }
}
