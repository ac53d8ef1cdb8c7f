/*
 * Checks how the numpad builds and evaluates an expression. Each test presses key ids inside the
 * inflated add-entry layout and records what the numpad reports. Every test first calls start,
 * which inflates the layout and installs a listener. press then clicks the keys one at a time and
 * idles the main looper after each click. The listener's aUX keeps the last text in input and its
 * AUX keeps the last Amount in amount, whose cents are compared with worked arithmetic. Settings
 * written before start, such as the decimals flag, are already in place when the view is built.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import at.markushi.expensemanager.R;

import com.google.android.gms.Amount;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;
import com.google.android.gms.tg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NumpadViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private NumpadView numpad;
    /**
     * Last string passed to aUX; a test sets it to null to prove that no later call came.
     */
    private String input;
    /**
     * Last Amount passed to AUX; it keeps its value across presses within a test.
     */
    private Amount amount;

    @Test
    public void keysBuildTheExpression() {
        start();
        // a leading operator is dropped, a leading separator gets a 0
        press(R.id.operator_plus);
        assertEquals("", numpad.getInput());
        press(R.id.decimal, R.id.digit_5);
        assertEquals("0.5", input);
        // an operator after an operator, or after the separator, replaces it
        press(R.id.operator_plus, R.id.operator_multiply);
        assertEquals("0.5*", input);
        // Trace: 0.5*2 gives 1, the divide operator replaces the separator typed after 2, and 1/4
        // gives 0.25, that is 25 cents; the expression text keeps no trailing operator.
        press(R.id.digit_2, R.id.decimal, R.id.operator_divide, R.id.digit_4, R.id.operator_sum);
        assertEquals("0.5*2/4", numpad.getInput());
        assertEquals(25L, amount.cents);
        assertEquals("0.25", input);

        // an amount being edited goes on from its plain text
        numpad.setAmount(new Amount(context, 123450L));
        // The edited 123450 cents is 1234.50; adding 1 gives 1235.50, or 123550 cents, and the
        // shown text is grouped again.
        press(R.id.operator_plus, R.id.digit_1, R.id.operator_sum);
        assertEquals(123550L, amount.cents);
        assertEquals("1,235.50", input);
    }

    @Test
    public void resultIsRoundedToCentsAndNeverBelowZero() {
        start();
        // 2/3 is 0.666…, expected as 67 cents; truncating would give 66.
        press(R.id.digit_2, R.id.operator_divide, R.id.digit_3, R.id.operator_sum);
        assertEquals(67L, amount.cents);

        numpad.setAmount(new Amount(context));
        // 3-5 is -2, which is expected to come out as 0 cents and "0.00".
        press(R.id.digit_3, R.id.operator_minus, R.id.digit_5, R.id.operator_sum);
        assertEquals(0L, amount.cents);
        assertEquals("0.00", input);
    }

    @Test
    public void largeAmountKeepsEveryDigit() {
        start();
        // 1234567.89 is 123456789 cents, above 2^24, so any pass through float would turn it into
        // 123456792 and lose the last digit.
        press(R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6, R.id.digit_7,
                R.id.decimal, R.id.digit_8, R.id.digit_9, R.id.operator_sum);
        assertEquals(123456789L, amount.cents);
    }

    @Test
    public void expressionThatCannotBeEvaluatedGivesZero() {
        start();
        press(R.id.digit_4, R.id.operator_sum);
        // Saved so the failed evaluation below can be shown to leave currentAmount as this very
        // object.
        Amount last = numpad.currentAmount;
        numpad.setAmount(new Amount(context));

        press(R.id.digit_1, R.id.operator_divide, R.id.digit_0);
        // 1/0 has no finite result; clearing input lets assertNull prove that the equals key sent
        // no text.
        input = null;
        press(R.id.operator_sum);
        assertEquals(0L, amount.cents);
        assertNull(input);
        // assertSame, not assertEquals: the earlier instance must be kept, not replaced by an
        // equal one.
        assertSame(last, numpad.currentAmount);

        // a second separator in one number
        numpad.setAmount(new Amount(context));
        // The second separator press leaves no trace, so the digits after it join the first
        // fraction: 1.55, or 155 cents.
        press(R.id.digit_1, R.id.decimal, R.id.digit_5, R.id.decimal, R.id.digit_5, R.id.operator_sum);
        assertEquals("1.55", numpad.getInput());
        assertEquals(155L, amount.cents);
    }

    @Test
    public void currencyWithoutDecimalsHidesTheSeparatorKey() {
        // Written before start, so the flag is in place when the numpad is inflated.
        dm.Aux(context).aUx(PreferenceKeys.CURRENCY_USES_DECIMALS, false);
        start();
        assertEquals(View.INVISIBLE, numpad.findViewById(R.id.decimal).getVisibility());
        press(R.id.digit_1, R.id.digit_2, R.id.operator_sum);
        // Without decimals, 12 means 12 whole units, still held as 1200 cents.
        assertEquals(1200L, amount.cents);
        assertEquals("12", input);
    }

    /** The numpad as the add-entry screen inflates it, with a listener that keeps what it is told. */
    private void start() {
        // The theme is applied by wrapping the context, because LayoutInflater takes its theme
        // from the context it was created from.
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        // A null parent inflates the whole screen detached; only the numpad inside it is kept.
        View screen = LayoutInflater.from(themed).inflate(R.layout.fragment_transaction, null);
        numpad = (NumpadView) screen.findViewById(R.id.numpad);
        numpad.setListener(new tg() {
            @Override
            public void aUX(String text) {
                input = text;
            }

            @Override
            public void AUX(Amount value) {
                amount = value;
            }
        });
    }

    private void press(int... keys) {
        for (int key : keys) {
            // performClick returns true only when a click listener ran, so a key without a handler
            // fails here.
            assertTrue(numpad.findViewById(key).performClick());
            // ButterKnife lets the next click through once the main looper has run
            shadowOf(getMainLooper()).idle();
        }
    }
}
