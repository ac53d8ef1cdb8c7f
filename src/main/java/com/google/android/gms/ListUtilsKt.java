/*
 * Removes, in place, every list element the predicate accepts, keeping the order of the rest.
 */
package com.google.android.gms;

import java.util.ArrayList;

public abstract class ListUtilsKt extends ListUtilsBase {
  public static void removeWhere(ArrayList arg, Predicate filter) {
    Logger2.checkParameter(arg, "<this>");

    // Kept elements are shifted down to index j; after the last index, entries from j onward are
    // removed from the end.
    for (int i = 0, j = 0, size = arg.size() - 1; i <= size; i++) {
      if (!(Boolean) filter.test(arg.get(i))) {
        if (j != i) {
          arg.set(j, arg.get(i));
        }
        j++;
      }
      if (i == size) {
        for (size = arg.size() - 1; size >= j; size--) {
          arg.remove(size);
        }
        return;
      }
    }
  }
}
