/*
 * Extends the raw List interface with three abstract methods that implementations define.
 */
package com.google.android.gms;

import java.util.List;

public interface ChainedList extends List {
    ChainedList copy();

    List asList();

    Object getItem(int index);
}
