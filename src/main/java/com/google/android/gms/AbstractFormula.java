/*
 * Abstract base for formulas: a name stored upper-cased, an int order, and calculate, which turns
 * an argument list into a BigDecimal.
 */
package com.google.android.gms;

import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class AbstractFormula {
    public final String name;
    public final int order;

    public AbstractFormula(String name, int order) {
        this.name = name.toUpperCase();
        this.order = order;
    }

    public abstract BigDecimal calculate(ArrayList args);
}
