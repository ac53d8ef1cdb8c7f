package com.google.android.gms;

/**
 * Holds an int tag and a byte array: aUx passes both to the given u1 through pRN, aux returns the
 * tag widened to long, and Aux always returns null.
 */
public final class lk extends mk {

    public final int aux;
    public final byte[] Aux;

    public lk(int i, byte[] bArr) {
        this.aux = i;
        this.Aux = bArr;
    }

    @Override
    public final Ne Aux() {
        return null;
    }

    @Override
    public final void aUx(u1 u) {
        u.pRN(this.aux, this.Aux);
    }

    @Override
    public final long aux() {
        return this.aux;
    }
}
