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
    public long auX;
    /** The currency symbol. */
    public final String aUx;
    public final boolean symbolBefore;
    public final boolean usesDecimals;

    public Amount(Context context) {
        this(context, 0L);
    }

    public Amount(Context context, long amount) {
        dm settings = dm.Aux(context);
        this.aUx = (String) settings.aux(PreferenceKeys.CURRENCY);
        this.symbolBefore = (Boolean) settings.aux(PreferenceKeys.CURRENCY_SYMBOL_BEFORE_AMOUNT);
        this.usesDecimals = (Boolean) settings.aux(PreferenceKeys.CURRENCY_USES_DECIMALS);
        this.auX = amount;
    }

    /**
     * The amount as text, e.g. "1,234.50" or with the symbol "$1,234.50"; without grouping
     * "1234.50", the form the numpad edits.
     */
    public String Aux(boolean withSymbol, boolean grouping) {
        DecimalFormat format = new DecimalFormat(usesDecimals ? "#,##0.00" : "#,##0", DecimalFormatSymbols.getInstance());
        format.setGroupingUsed(grouping);
        if (!withSymbol) {
            return format.format(BigDecimal.valueOf(auX, 2));
        }
        String text = format.format(BigDecimal.valueOf(Math.abs(auX), 2));
        return (auX < 0 ? "-" : "") + (symbolBefore ? aUx + text : text + " " + aUx);
    }
}
