/*
 * Keeps a calculator-style expression typed on the numpad keys and turns it into an Amount.
 * onCalculatorClicked appends or replaces characters in inputBuffer under the entry rules and
 * passes the text to the listener's aUX after each key. onSumClicked and onDragClosed evaluate it
 * through applyInput, which reports both the formatted result and the Amount. decimalSeparator is
 * set in onFinishInflate and read by the input and evaluation paths, so those rely on inflation
 * having finished.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.Amount;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;
import com.google.android.gms.tg;
import com.udojava.evalex.Expression;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;

public class NumpadView extends FrameLayout {

    /**
     * Raw expression as typed, e.g. "12,5+3" with a comma separator; setAmount resets it.
     */
    public final StringBuilder inputBuffer = new StringBuilder(200);
    public String decimalSeparator;

    @BindView(R.id.decimal)
    protected TextView decimalTextView;

    public Amount currentAmount;

    /**
     * Starts as tg.NONE so the listener is called without null checks; setListener must not be
     * given null.
     */
    public tg listener = tg.NONE;

    public NumpadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        addView(LayoutInflater.from(context)
                .inflate(R.layout.view_numpad, this, false), 0,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (isInEditMode()) return;
        // Starts from a fresh Amount; the layout preview skips it.
        setAmount(new Amount(context));
    }

    public final void applyInput() {
        BigDecimal d = null;
        try {
            String input = inputBuffer.toString();
            // Skipped when the currency has no decimals: String.replace with an empty target would
            // insert a dot between every character.
            if (this.decimalSeparator.length() > 0) {
                input = input.replace(this.decimalSeparator, ".");
            }

            // Any exception from parsing or evaluating leaves d null.
            d = new Expression(input, MathContext.DECIMAL64).eval();
        } catch (Exception e) {
            // an expression that cannot be evaluated counts as no amount
        }

        if (d == null) {
            // On failure only a zero Amount is reported; the text callback is not called, so the
            // shown expression stays.
            this.listener.AUX(new Amount(getContext(), 0L));
            return;
        }

        // Results under one cent or below zero count as zero: 0.004 times 100 is 0.4, whose long
        // value is 0; -5 gives -500.
        if (BigDecimal.valueOf(100).multiply(d).longValue() <= 0L) {
            d = BigDecimal.ZERO;
        }

        Amount fmt = new Amount(getContext());
        // Cents are rounded half up: 12.345 becomes 1234.5 and then 1235.
        fmt.cents = d.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        currentAmount = fmt;
        this.listener.aUX(currentAmount.format(false, true));
        this.listener.AUX(currentAmount);
    }

    public String getInput() {
        return inputBuffer.toString();
    }

    /**
     * Tells whether the number being typed already has a separator, walking back over digits until
     * it meets the separator (true) or an operator or the start (false); for "12.5+3" it stops at
     * "+" and returns false.
     */
    private boolean currentNumberHasSeparator() {
        // A non-digit at the end is overwritten by the key, so the number before it counts.
        int end = inputBuffer.length() - 1;
        if (end >= 0 && !"0123456789".contains(String.valueOf(inputBuffer.charAt(end)))) end--;
        for (int i = end; i >= 0; i--) {
            String c = String.valueOf(inputBuffer.charAt(i));
            if (c.equals(this.decimalSeparator)) return true;
            if (!"0123456789".contains(c)) return false;
        }
        return false;
    }

    @OnClick({R.id.digit_8, R.id.digit_9, R.id.operator_divide, R.id.operator_minus, R.id.operator_multiply, R.id.operator_plus,
            R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6, R.id.digit_7,
            R.id.decimal})
    public void onCalculatorClicked(View view) {
        if (!(view instanceof TextView)) return;
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

        String input = ((TextView) view).getText().toString();
        boolean isDigitEntered = "0123456789".contains(input);
        boolean isDecimalEntered = this.decimalSeparator.equals(input);

        boolean valid = false;
        char lastChar;
        // An empty buffer accepts only a digit or the separator, and a leading separator is stored
        // as "0" followed by it; an operator as first key adds nothing.
        if (inputBuffer.length() == 0) {
            valid = isDigitEntered || isDecimalEntered;
            if (isDecimalEntered) {
                input = "0" + input;
            }
        } else {
            // A second separator in the same number is dropped without a callback.
            if (isDecimalEntered && currentNumberHasSeparator()) {
                return;
            }
            lastChar = inputBuffer.charAt(inputBuffer.length() - 1);
            // Digits always append, and any key appends after a digit.
            valid = isDigitEntered || "0123456789".contains(String.valueOf(lastChar));
        }

        // two operators in a row: the new one replaces the previous one
        if (valid) {
            inputBuffer.append(input);
        } else if (inputBuffer.length() > 0) {
            inputBuffer.setCharAt(inputBuffer.length() - 1, input.charAt(0));
        }
        // The listener sees the text after every key that gets this far, including a replaced
        // operator.
        this.listener.aUX(inputBuffer.toString());
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) return;
        ButterKnife.bind(this, this);
        dm prefs = dm.Aux(getContext());
        // With decimals the locale's separator is used and shown on the key; otherwise the key is
        // hidden but keeps its place in the layout, and the empty separator never matches in the
        // separator checks.
        if ((Boolean) prefs.aux(PreferenceKeys.CURRENCY_USES_DECIMALS)) {
            this.decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
            this.decimalTextView.setText(this.decimalSeparator);
            return;
        }
        this.decimalSeparator = "";
        this.decimalTextView.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.operator_sum})
    public void onSumClicked() {
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        applyInput();
    }

    public void setAmount(Amount amount) {
        inputBuffer.setLength(0);
        // A zero amount leaves the input empty rather than showing a formatted zero.
        if (amount.cents != 0L) {
            inputBuffer.append(amount.format(false, false));
        }
    }

    /**
     * Called when the numpad is dragged or slid shut: the typed expression becomes the amount.
     */
    public void onDragClosed() {
        applyInput();
    }

    public void setListener(tg listener) {
        this.listener = listener;
    }

}
