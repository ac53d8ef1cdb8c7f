package com.google.android.gms;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * An amount in cents and its text in the currency the settings choose (symbol, its side, and
 * whether the currency uses decimals).
 */
public final class Amount {
    /** The amount in cents. */
    public long cents;
    /** The currency symbol. */
    public final String currencySymbol;
    public final boolean symbolBefore;
    public final boolean usesDecimals;

    public Amount(Context context) {
        this(context, 0L);
    }

    public Amount(Context context, long amount) {
        dm settings = dm.Aux(context);
        this.currencySymbol = (String) settings.aux(PreferenceKeys.CURRENCY);
        this.symbolBefore = (Boolean) settings.aux(PreferenceKeys.CURRENCY_SYMBOL_BEFORE_AMOUNT);
        this.usesDecimals = (Boolean) settings.aux(PreferenceKeys.CURRENCY_USES_DECIMALS);
        this.cents = amount;
    }

    /**
     * The amount as text, e.g. "1,234.50" or with the symbol "$1,234.50"; without grouping
     * "1234.50", the form the numpad edits.
     */
    public String format(boolean withSymbol, boolean grouping) {
        DecimalFormat format = new DecimalFormat(usesDecimals ? "#,##0.00" : "#,##0", DecimalFormatSymbols.getInstance());
        format.setGroupingUsed(grouping);
        if (!withSymbol) {
            return format.format(BigDecimal.valueOf(cents, 2));
        }
        String text = format.format(BigDecimal.valueOf(Math.abs(cents), 2));
        return (cents < 0 ? "-" : "") + (symbolBefore ? currencySymbol + text : text + " " + currencySymbol);
    }
}
