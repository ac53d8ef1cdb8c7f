package com.google.android.gms;

/**
 * Wraps a qm callback. The comparison and sameness checks go straight to the wrapped callback,
 * while the four range notifications pass through a P0 built around that same callback.
 */
public class pm extends qm {
    public final qm aUx;
    public final P0 AUx;

    public pm(qm callback) {
        this.aUx = callback;
        // P0 is given the wrapped callback rather than this object, so range calls reach the
        // callback through P0.
        this.AUx = new P0(callback);
    }

    @Override
    public final void AUx(int position, int count) {
        // AUx is sent to P0.coN with a null payload, so it takes the same path as a change call
        // with no payload.
        this.AUx.coN(position, count, null);
    }

    @Override
    public final boolean Aux(Object oldItem, Object newItem) {
        return this.aUx.Aux(oldItem, newItem);
    }

    @Override
    public final void COn(int position, int count) {
        this.AUx.COn(position, count);
    }

    @Override
    public final void aUX(int position, int count) {
        this.AUx.aUX(position, count);
    }

    @Override
    public final Object aUx(Object prev, Object current) {
        return this.aUx.aUx(prev, current);
    }

    @Override
    public final void auX(int position, int count) {
        this.AUx.auX(position, count);
    }

    @Override
    public final boolean aux(Object prev, Object current) {
        return this.aUx.aux(prev, current);
    }

    @Override
    public final void coN(int position, int count, Object payload) {
        this.AUx.coN(position, count, payload);
    }

    @Override
    public final int compare(Object prev, Object current) {
        return this.aUx.compare(prev, current);
    }
}
