/*
 * Read-only list view over an ArrayBackedMap that exposes each key/value pair as an immutable map
 * entry. get reads one pair from the map's interleaved array, size mirrors the map's size, and
 * isPartialView reports true.
 */
package com.google.android.gms;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends FrozenList {
  public final ArrayBackedMap source;

  public ImmutableEntryList(ArrayBackedMap source) {
    this.source = source;
  }

  @Override
  public Object get(int index) {
    ArrayBackedMap map = this.source;
    IndexChecks.checkElementIndex(index, map.size);
    // Keys and values alternate in the backing array.
    Object[] keysAndValues = map.keysAndValues;
    // Example: entry 2 reads the key from slot 4 and the value from slot 5.
    int keyIndex = index + index;
    Object key = keysAndValues[keyIndex];
    Objects.requireNonNull(key);
    Object value = keysAndValues[keyIndex + 1];
    Objects.requireNonNull(value);
    return new AbstractMap.SimpleImmutableEntry<>(key, value);
  }

  @Override
  public boolean isPartialView() {
    return true;
  }

  @Override
  public int size() {
    return source.size;
  }
}
