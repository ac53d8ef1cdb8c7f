/*
 * Iterates over the lines that reader.aux.readLine() returns, one line ahead of the caller:
 * hasNext fetches a line and caches it in pendingLine, and next hands it out and clears the cache.
 * Once readLine returns null, exhausted stops any further reads.
 */
package com.google.android.gms;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Fd implements Iterator, Uc {
    public boolean exhausted;
    public String pendingLine;
    public final Gd reader;

    public Fd(Gd gd) {
        this.reader = gd;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            // Calling hasNext again before next reads nothing new, because the cached line stays
            // until next clears it.
            if (this.pendingLine == null && !this.exhausted && (this.pendingLine = this.reader.aux.readLine()) == null) {
                this.exhausted = true;
            }
            return this.pendingLine != null;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String str = this.pendingLine;
        this.pendingLine = null;
        gc.cON(str);
        return str;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows any throwable without declaring it, so hasNext needs no throws clause
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
