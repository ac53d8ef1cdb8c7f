/*
 * Gives one interface to either a q (mode 0, an array of two-slot entries that can also be viewed
 * as a Map) or an r (any other mode, a set). It covers size, lookup, element access, removal by
 * index and clearing, and each call switches on the mode fixed at construction. The static helpers
 * supply the equality and retain-all logic shared by such collection views.
 */
package com.google.android.gms;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class l {
    public Ce Aux;
    public Ee aUx;
    public Ce aux;
    public final int AUx;
    public final Object auX;

    public l(int i, Object obj) {
        this.AUx = i;
        this.auX = obj;
    }

    /**
     * Set equality in the java.util.Set sense: the same object, or another Set of equal size that
     * contains every element. A NullPointerException or ClassCastException from containsAll counts
     * as not equal.
     */
    public static boolean AUX(Set set, Object obj) {
        if (set != obj) {
            if (obj instanceof Set) {
                Set set2 = (Set) obj;
                try {
                    if (set.size() == set2.size()) {
                        if (set.containsAll(set2)) {
                            return true;
                        }
                    }
                    return false;
                } catch (NullPointerException unused) {
                    return false;
                } catch (ClassCastException unused2) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Keeps only the map keys found in the collection, removing the rest through the key-set
     * iterator, and reports a change by comparing sizes. For example, keys {a, b, c} with
     * collection [a] leave {a} and return true.
     */
    public static boolean con(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return size != map.size();
    }

    public final int AUx() {
        switch (this.AUx) {
            case 0:
                return ((q) this.auX).auX;
            default:
                return ((r) this.auX).auX;
        }
    }

    public final int AuX(Object obj) {
        switch (this.AUx) {
            case 0:
                return ((q) this.auX).aUX(obj);
            default:
                r set = (r) this.auX;
                // null has no hashCode, so the set looks it up through AUx, while other objects
                // are looked up by their hash code together with the object.
                return obj == null ? set.AUx() : set.aUx(obj.hashCode(), obj);
        }
    }

    /**
     * i is the entry index and i2 picks the slot within a map entry, so entry 3, slot 1 reads
     * q.AUx[7]. Sets ignore i2.
     */
    public final Object Aux(int i, int i2) {
        switch (this.AUx) {
            case 0:
                return ((q) this.auX).AUx[(i << 1) + i2];
            default:
                return ((r) this.auX).AUx[i];
        }
    }

    /**
     * Works like Collection.toArray(T[]) for slot i of every entry. A too-short array is replaced
     * by a new one of the same component type, and a longer one gets null just past the last
     * element, so 3 entries copied into a length-5 array leave index 3 null.
     */
    public final Object[] Con(Object[] array, int i) {
        int size = AUx();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i2 = 0; i2 < size; i2++) {
            array[i2] = Aux(i2, i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public final void aUX(int i) {
        switch (this.AUx) {
            case 0:
                ((q) this.auX).con(i);
                return;
            default:
                ((r) this.auX).auX(i);
                return;
        }
    }

    /**
     * Only mode 0 can be viewed as a Map; sets throw.
     */
    public final Map aUx() {
        switch (this.AUx) {
            case 0:
                return (q) this.auX;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    public final int auX(Object obj) {
        switch (this.AUx) {
            case 0:
                return ((q) this.auX).auX(obj);
            default:
                r set = (r) this.auX;
                return obj == null ? set.AUx() : set.aUx(obj.hashCode(), obj);
        }
    }

    public final void aux() {
        switch (this.AUx) {
            case 0:
                ((q) this.auX).clear();
                return;
            default:
                ((r) this.auX).clear();
                return;
        }
    }
}
