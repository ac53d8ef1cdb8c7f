/*
 * Implements a Map over one flat array in which each entry takes two adjacent slots. The live
 * entry count is kept separately. Lookups scan the keys linearly with null-aware equals. aUx(key)
 * yields the key's slot or -2, and get, put, containsKey and remove all work out their positions
 * from that result. Removal shifts later pairs down so entries stay packed at the front. put
 * either overwrites a value in place or appends a pair, growing the array when it is full.
 */
package com.google.android.gms;

import java.util.AbstractMap;
import java.util.Set;

public final class p extends AbstractMap implements Cloneable {
    // keys and values stored alternately: key at even index, value right after it
    public Object[] AUx;
    /**
     * Number of live pairs; only the first aUx*2 slots of AUx hold data.
     */
    public int aUx;

    public static p Aux() {
        return new p();
    }

    /**
     * Removes the pair whose key sits at slot index and returns its value, or null when index is
     * outside [0, 2*size); a -2 from a failed lookup therefore returns null. Example: with size 3,
     * removing index 2 copies slots 4..5 down to 2..3 (moveCount 6-2-2 = 2), then nulls slots 4
     * and 5.
     */
    public final Object AUx(int index) {
        int end = this.aUx << 1;
        if (index >= 0 && index < end) {
            int valueIndex = index + 1;
            Object value = valueIndex < 0 ? null : this.AUx[valueIndex];
            Object[] array = this.AUx;
            int moveCount = (end - index) - 2;
            if (moveCount != 0) {
                System.arraycopy(array, index + 2, array, index, moveCount);
            }
            this.aUx--;
            Object[] shifted = this.AUx;
            // Clearing the vacated tail keeps every slot past the live pairs null, which put
            // relies on when it reads the previous value of an appended pair.
            shifted[end - 2] = null;
            shifted[end - 1] = null;
            return value;
        }
        return null;
    }

    /**
     * Returns the even slot of the first matching key, or -2. get adds 1 to this, and a result of
     * -1 counts as missing there; put shifts it right, and -1 means append there.
     */
    public final int aUx(Object key) {
        int end = this.aUx << 1;
        Object[] array = this.AUx;
        for (int index = 0; index < end; index += 2) {
            Object current = array[index];
            if (key == null ? current == null : key.equals(current)) {
                return index;
            }
        }
        return -2;
    }

    @Override
    public final p clone() {
        try {
            // super.clone copies the count; the array is copied next so that the two maps do not
            // share storage.
            p copy = (p) super.clone();
            Object[] array = this.AUx;
            if (array != null) {
                int length = array.length;
                Object[] arrayCopy = new Object[length];
                copy.AUx = arrayCopy;
                System.arraycopy(array, 0, arrayCopy, 0, length);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        // Dropping the array makes the next put allocate from length 0.
        this.aUx = 0;
        this.AUx = null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        return -2 != aUx(key);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object value) {
        int end = this.aUx << 1;
        Object[] array = this.AUx;
        // Values sit at the odd slots, just after their keys.
        for (int index = 1; index < end; index += 2) {
            Object current = array[index];
            if (value == null ? current == null : value.equals(current)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return new o(this, 0);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        int valueIndex = aUx(key) + 1;
        if (valueIndex < 0) {
            return null;
        }
        return this.AUx[valueIndex];
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        // Converts the slot to an entry number; a missing key gives -1, which becomes size, so the
        // new pair is appended.
        int index = aUx(key) >> 1;
        if (index == -1) {
            index = this.aUx;
        }
        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }
        int newSize = index + 1;
        if (newSize < 0) {
            throw new IndexOutOfBoundsException();
        }
        Object[] array = this.AUx;
        int required = newSize << 1;
        int length = array == null ? 0 : array.length;
        if (required > length) {
            // Grows to about 1.5 times the old length, rounded up to even. Example: length 4 needs
            // 6 for a third pair, so grown is 6 and capacity 7, which is odd and becomes 8; 8 >=
            // 6, so the new array has 8 slots.
            int grown = (length / 2) * 3;
            int capacity = grown + 1;
            if (capacity % 2 != 0) {
                capacity = grown + 2;
            }
            if (capacity >= required) {
                required = capacity;
            }
            if (required == 0) {
                this.AUx = null;
            } else {
                int size = this.aUx;
                if (size == 0 || required != array.length) {
                    Object[] newArray = new Object[required];
                    this.AUx = newArray;
                    if (size != 0) {
                        // Only the live slots (size*2) are copied over.
                        System.arraycopy(array, 0, newArray, 0, size << 1);
                    }
                }
            }
        }
        int keyIndex = index << 1;
        int valueIndex = keyIndex + 1;
        Object previous = valueIndex < 0 ? null : this.AUx[valueIndex];
        Object[] entries = this.AUx;
        entries[keyIndex] = key;
        entries[valueIndex] = value;
        // The count rises only on append; overwriting an existing key leaves it unchanged.
        if (newSize > this.aUx) {
            this.aUx = newSize;
        }
        return previous;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        return AUx(aUx(key));
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.aUx;
    }
}
