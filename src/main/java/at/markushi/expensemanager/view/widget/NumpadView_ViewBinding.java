/*
 * Binds NumpadView to the views of its inflated layout in the manner of ButterKnife's generated
 * binders. The constructor looks up each required key view in source, hands the decimal key to
 * target.decimalTextView and attaches a NumpadClickListener carrying a distinct number from 0 to
 * 15. The View fields keep those views so unbind can detach the listeners later, and unbind may
 * run only once.
 */
package at.markushi.expensemanager.view.widget;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.NumpadClickListener;

/**
 * Each View field refers to one numpad key; they are kept only so unbind can remove the click
 * listeners.
 */
public class NumpadView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a second call.
     */
    public NumpadView target;
    public View viewDecimal;
    public View viewDigit0;
    public View viewDigit1;
    public View viewDigit2;
    public View viewDigit3;
    public View viewDigit4;
    public View viewDigit5;
    public View viewDigit6;
    public View viewDigit7;
    public View viewDigit8;
    public View viewDigit9;
    public View viewOperatorDivide;
    public View viewOperatorMinus;
    public View viewOperatorMultiply;
    public View viewOperatorPlus;
    public View viewOperatorSum;

    /**
     * source is the view tree to search, the NumpadView itself when bound as
     * ButterKnife.bind(this, this). Each lookup throws if its id is missing, naming the field or
     * method from the description string, so a layout lacking any of these 16 keys fails here
     * rather than on a later click.
     */
    public NumpadView_ViewBinding(NumpadView target, View source) {
        this.target = target;
        View view;
        // Looks up and casts in one step; castView also fails with the description if the decimal
        // key is not a TextView, which onFinishInflate needs for setText.
        target.decimalTextView = Utils.castView(view = Utils.findRequiredView(source, R.id.decimal, "field 'decimalTextView' and method 'onCalculatorClicked'"), R.id.decimal, "field 'decimalTextView'", TextView.class);
        this.viewDecimal = view;
        // The number given to each listener differs per key, 0 to 15 with no repeats, so the
        // listener can tell the keys apart; only the sum key is described as bound to
        // onSumClicked.
        view.setOnClickListener(new NumpadClickListener(target, 7));
        (this.viewDigit0 = Utils.findRequiredView(source, R.id.digit_0, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 8));
        (this.viewDigit1 = Utils.findRequiredView(source, R.id.digit_1, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 9));
        (this.viewDigit2 = Utils.findRequiredView(source, R.id.digit_2, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 10));
        (this.viewDigit3 = Utils.findRequiredView(source, R.id.digit_3, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 11));
        (this.viewDigit4 = Utils.findRequiredView(source, R.id.digit_4, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 12));
        (this.viewDigit5 = Utils.findRequiredView(source, R.id.digit_5, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 13));
        (this.viewDigit6 = Utils.findRequiredView(source, R.id.digit_6, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 14));
        (this.viewDigit7 = Utils.findRequiredView(source, R.id.digit_7, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 15));
        (this.viewDigit8 = Utils.findRequiredView(source, R.id.digit_8, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 0));
        (this.viewDigit9 = Utils.findRequiredView(source, R.id.digit_9, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 1));
        (this.viewOperatorDivide = Utils.findRequiredView(source, R.id.operator_divide, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 2));
        (this.viewOperatorMinus = Utils.findRequiredView(source, R.id.operator_minus, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 3));
        (this.viewOperatorMultiply = Utils.findRequiredView(source, R.id.operator_multiply, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 4));
        (this.viewOperatorPlus = Utils.findRequiredView(source, R.id.operator_plus, "method 'onCalculatorClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 5));
        (this.viewOperatorSum = Utils.findRequiredView(source, R.id.operator_sum, "method 'onSumClicked'"))
                .setOnClickListener(new NumpadClickListener(target, 6));
    }

    @Override
    public final void unbind() {
        NumpadView target = this.target;
        // A second unbind throws instead of touching fields already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so the check above fails on any later call.
        this.target = null;
        // The target's field is nulled too, so the NumpadView keeps no reference to the bound
        // TextView.
        target.decimalTextView = null;
        // Each key drops its listener before its reference is dropped, so clicks after unbind
        // reach no listener.
        this.viewDecimal.setOnClickListener(null);
        this.viewDecimal = null;
        this.viewDigit0.setOnClickListener(null);
        this.viewDigit0 = null;
        this.viewDigit1.setOnClickListener(null);
        this.viewDigit1 = null;
        this.viewDigit2.setOnClickListener(null);
        this.viewDigit2 = null;
        this.viewDigit3.setOnClickListener(null);
        this.viewDigit3 = null;
        this.viewDigit4.setOnClickListener(null);
        this.viewDigit4 = null;
        this.viewDigit5.setOnClickListener(null);
        this.viewDigit5 = null;
        this.viewDigit6.setOnClickListener(null);
        this.viewDigit6 = null;
        this.viewDigit7.setOnClickListener(null);
        this.viewDigit7 = null;
        this.viewDigit8.setOnClickListener(null);
        this.viewDigit8 = null;
        this.viewDigit9.setOnClickListener(null);
        this.viewDigit9 = null;
        this.viewOperatorDivide.setOnClickListener(null);
        this.viewOperatorDivide = null;
        this.viewOperatorMinus.setOnClickListener(null);
        this.viewOperatorMinus = null;
        this.viewOperatorMultiply.setOnClickListener(null);
        this.viewOperatorMultiply = null;
        this.viewOperatorPlus.setOnClickListener(null);
        this.viewOperatorPlus = null;
        // Last key cleared; after this target and all sixteen View fields are null.
        this.viewOperatorSum.setOnClickListener(null);
        this.viewOperatorSum = null;
    }
}
