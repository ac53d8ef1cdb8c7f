/*
 * Random-access list type; AUX takes a size and returns another Ut.
 */
package com.google.android.gms;

import java.util.List;
import java.util.RandomAccess;

public interface Ut extends List, RandomAccess {
    Ut AUX(final int size);
}
