/*
 * Iterable wrapper over an ArrayList. It equals another xc whose list holds equal elements in the
 * same order, and its hash matches that rule.
 */
package com.google.android.gms;

import java.util.ArrayList;
import java.util.Iterator;

public final class xc extends Dc implements Iterable {
    public final ArrayList aUx = new ArrayList();

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof xc) && ((xc) obj).aUx.equals(this.aUx));
    }

    @Override
    public final int hashCode() {
        return this.aUx.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.aUx.iterator();
    }
}
