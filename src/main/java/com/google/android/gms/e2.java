package com.google.android.gms;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices of the pie chart, in drawing order. Empty means no data.
 */
public final class e2 {
    public final List<X1> aux = new ArrayList<>();
}
