/*
 * Checks how an Amount of cents becomes text. As the assertions expect, the first format flag adds
 * the currency symbol and the second turns on digit grouping. Settings are written before each
 * Amount is built, and the symbol's side and the use of decimals follow them.
 */
package com.google.android.gms;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AmountFormatTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void centsAsTextWithTheSymbolOnTheSideTheSettingsChoose() {
        dm.Aux(context).aUx(PreferenceKeys.CURRENCY, "€");
        Amount amount = new Amount(context, 123450L);
        // 123450 cents is 1234.50; the symbol goes after the number unless the setting below moves
        // it.
        assertEquals("1,234.50", amount.format(false, true));
        // the form the numpad edits: no grouping
        assertEquals("1234.50", amount.format(false, false));
        assertEquals("1,234.50 €", amount.format(true, true));
        assertEquals("-1,234.50 €", new Amount(context, -123450L).format(true, true));

        dm.Aux(context).aUx(PreferenceKeys.CURRENCY_SYMBOL_BEFORE_AMOUNT, true);
        assertEquals("€1,234.50", new Amount(context, 123450L).format(true, true));
        Amount negative = new Amount(context, -5L);
        // With the symbol in front, the minus sign comes before the symbol: -5 cents gives -€0.05,
        // not €-0.05.
        assertEquals("-€0.05", negative.format(true, true));
        assertEquals("-0.05", negative.format(false, true));
    }

    @Test
    public void currencyWithoutDecimalsShowsWholeUnits() {
        dm.Aux(context).aUx(PreferenceKeys.CURRENCY_USES_DECIMALS, false);
        Amount amount = new Amount(context, 123400L);
        // 123400 cents is 1234 units; the cents part is dropped entirely rather than shown as .00.
        assertEquals("1,234", amount.format(false, true));
        assertEquals("1234", amount.format(false, false));
        // No currency is written in this test, so the expected "$" after the number is the default
        // symbol on the default side.
        assertEquals("1,234 $", amount.format(true, true));
    }
}
