/*
 * Applies a binary comparison or logical operator to two BigDecimal operands and encodes the
 * boolean result as ONE or ZERO. The kind code stored in AUx picks the operator, and the other
 * three constructor arguments go to k7.
 */
package com.google.android.gms;

import java.math.BigDecimal;

public final class f7 extends k7 {
    /**
     * Operator code: 0 is >=, 1 is <, 2 is <=, 3 is ==, 4 is !=, 5 is logical and, 6 is logical
     * or, and any other value is >.
     */
    public final int AUx;

    public f7(boolean flag, String name, int value, int kind) {
        super(value, name, flag);
        this.AUx = kind;
    }

    // Evaluates the comparison or logical operation, returning ONE for true and ZERO for false
    @Override
    public final BigDecimal aux(BigDecimal left, BigDecimal right) {
        BigDecimal result;
        switch (this.AUx) {
            case 0:
                int cmp = left.compareTo(right);
                result = BigDecimal.ZERO;
                if (cmp >= 0) {
                    result = BigDecimal.ONE;
                }
                break;
            case 1: {
                // BigDecimal.compareTo returns only -1, 0 or 1, so == -1 is a plain less-than
                // test; for example, 2 vs 3 gives ONE.
                boolean bl = left.compareTo(right) == -1;
                result = BigDecimal.ZERO;
                if (bl) {
                    result = BigDecimal.ONE;
                }
                break;
            }
            case 2: {
                boolean bl = left.compareTo(right) <= 0;
                result = BigDecimal.ZERO;
                if (bl) {
                    result = BigDecimal.ONE;
                }
                break;
            }
            case 3: {
                // compareTo ignores scale, so 2.0 and 2.00 count as equal here.
                boolean bl = left.compareTo(right) == 0;
                result = BigDecimal.ZERO;
                if (bl) {
                    result = BigDecimal.ONE;
                }
                break;
            }
            case 4: {
                boolean bl = left.compareTo(right) != 0;
                result = BigDecimal.ZERO;
                if (bl) {
                    result = BigDecimal.ONE;
                }
                break;
            }
            case 5: {
                // equals also compares scale, so a zero written as 0.00 is not equal to
                // BigDecimal.ZERO and counts as true; for example, left 0.00 and right 1 give ONE.
                boolean bl = !left.equals(BigDecimal.ZERO) && !right.equals(BigDecimal.ZERO);
                result = BigDecimal.ZERO;
                if (bl) {
                    result = BigDecimal.ONE;
                }
                break;
            }
            case 6: {
                boolean bl = !left.equals(BigDecimal.ZERO) || !right.equals(BigDecimal.ZERO);
                result = BigDecimal.ZERO;
                if (bl) {
                    result = BigDecimal.ONE;
                }
                break;
            }
            default: {
                // Reached for every code outside 0 to 6; for example, 5 vs 3 gives ONE.
                boolean bl = left.compareTo(right) == 1;
                result = BigDecimal.ZERO;
                if (bl) {
                    result = BigDecimal.ONE;
                }
                break;
            }
        }
        return result;
    }
}
